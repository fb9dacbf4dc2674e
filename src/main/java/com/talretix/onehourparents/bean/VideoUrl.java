package com.talretix.onehourparents.bean;

/** One video segment. */
public class VideoUrl {
    private String url;

    public String getUrl() { return url; }
}
