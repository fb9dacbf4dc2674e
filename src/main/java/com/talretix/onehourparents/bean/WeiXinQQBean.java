package com.talretix.onehourparents.bean;

import java.util.List;

/** The account's WeChat and QQ bindings. */
public class WeiXinQQBean {
    public String code;
    public List<WQ> list;

    public static class WQ {
        public String weiXingBangDing;
        public String qqBangDing;
    }
}
