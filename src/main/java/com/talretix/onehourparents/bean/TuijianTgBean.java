/*
 * Holds a data list of course entries with public fields; price is a String and disCount a double,
 * the reverse of TuiJianKeChengListBean.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Recommended after-school care courses. */
public class TuijianTgBean {
    public List<DataBean> data;

    public static class DataBean {
        public String nums;
        public String name;
        public String price;
        public double disCount;
        public String coverUrl;
        public String id;
    }
}
