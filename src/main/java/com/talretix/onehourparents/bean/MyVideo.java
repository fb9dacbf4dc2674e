package com.talretix.onehourparents.bean;

import java.util.List;

/** One video made of segments. */
public class MyVideo {
    private List<VideoUrl> segment;

    public List<VideoUrl> getSegment() { return segment; }
}
