package com.talretix.onehourparents.bean;

/** Reply of the version check. */
public class ZuiXinVersionBean {
    public String code;
    public String status;
    public String zuiXinAppDiZhi;
}
