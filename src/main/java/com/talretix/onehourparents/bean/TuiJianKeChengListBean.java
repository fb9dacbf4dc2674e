/*
 * Holds the reply code and a list of course entries, all read-only through getters; price is the
 * only non-string field.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Recommended courses of the home page. */
public class TuiJianKeChengListBean {
    private String code;
    private List<ListEntity> list;

    public String getCode() { return code; }

    public List<ListEntity> getList() { return list; }

    public static class ListEntity {
        private String nums;
        private String coverUrl;
        private String name;
        /**
         * A double defaulting to 0.0. TuijianTgBean types price and disCount the other way round,
         * so values can't be copied between the two beans without converting them.
         */
        private double price;
        private String disCount;
        private String id;

        public String getNums() { return nums; }
        public String getCoverUrl() { return coverUrl; }
        public String getName() { return name; }
        public double getPrice() { return price; }
        public String getDisCount() { return disCount; }
        public String getId() { return id; }
    }
}
