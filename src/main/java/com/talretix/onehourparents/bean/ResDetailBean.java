package com.talretix.onehourparents.bean;

import java.util.List;

/** Type and title of a pushed resource. */
public class ResDetailBean {
    public List<ListBean> list;

    public static class ListBean {
        public int leiXing;
        public String biaoTi;
    }
}
