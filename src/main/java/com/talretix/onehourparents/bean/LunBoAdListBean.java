package com.talretix.onehourparents.bean;

import java.util.List;

/** The banner ads of the recommend page. */
public class LunBoAdListBean {
    public String code;
    public List<ListBean> list;

    public static class ListBean {
        public String tuPianUrl;
        public String url;
        public String biaoTi;
    }
}
