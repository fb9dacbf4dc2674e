/*
 * Holds an int code, msg and a DataBean whose cuList entries carry an id and two time strings;
 * only the entries are Serializable, so a single one can be handed on by itself.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;
import java.util.List;

/** The sessions of a film course to pick from. */
public class YKSelectKeCIBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<CuListBean> cuList;

        public static class CuListBean implements Serializable {
            public String id;
            public String startTime2;
            public String endTime2;
        }
    }
}
