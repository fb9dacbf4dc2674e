/*
 * Wraps a code, a message and a list of entries, each holding biaoTi and url strings.
 */
package com.talretix.beibei.bean;

import java.util.List;

public class TouTiaoBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String biaoTi;
        public String url;
    }
}
