/*
 * Each list entry is a FujianShiPinInfo whose getUrl returns a MyVideo list, so the videos sit one
 * level below this reply.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of an attachment's video details. */
public class FujianShiPinResultInfo {
    private String code;
    private String message;
    private List<FujianShiPinInfo> list;

    public String getCode() { return code; }

    public String getMessage() { return message; }

    public List<FujianShiPinInfo> getList() { return list; }
}
