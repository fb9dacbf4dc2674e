/*
 * Holds the Me-tab reply: code, message and a list of records with counters as ints, jiFenNew as a
 * double, and haiZiXingMing and haiZiId as strings. Unset ints read 0 and jiFenNew reads 0.0.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** The Me tab: points, membership, sign-in and the default child. */
public class MeBean {
    public String code;
    public String message;
    public List<ListBean> list;

    public static class ListBean {
        public int huiYuanBiaoZhi;
        public int huiYuanDengJi;
        public int huiYuanDengJiShu;
        public double jiFenNew;
        public int qianDao;
        public String haiZiXingMing;
        public String haiZiId;
        public int xueWei;
        public int ziYuanXueXi;
        public int xianXiaKeShi;
    }
}
