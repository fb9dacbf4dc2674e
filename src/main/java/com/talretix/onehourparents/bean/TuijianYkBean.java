/*
 * Holds an int code and one DataBean with two lists: list feeds the large card and listSmart feeds
 * the grid.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Recommended film courses: the large card (list) and the grid (listSmart). */
public class TuijianYkBean {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public List<ListSmartBean> listSmart;

        public static class ListBean {
            public String coverUrl;
            public String name;
            public String price;
            public String parent_nums;
            public String classId;
        }

        /**
         * Adds no fields, so grid items carry exactly the large card's five strings, and a
         * ListSmartBean can be passed wherever a ListBean is expected.
         */
        public static class ListSmartBean extends ListBean {
        }
    }
}
