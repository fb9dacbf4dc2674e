package com.talretix.onehourparents.bean;

import java.util.List;

/** One attachment with its videos. */
public class FujianShiPinInfo {
    private List<MyVideo> url;

    public List<MyVideo> getUrl() { return url; }
}
