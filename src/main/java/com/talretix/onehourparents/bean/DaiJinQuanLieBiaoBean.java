/*
 * Each voucher keeps its mianZhi, youXiaoQi and zhuangTai as strings, so any numeric use needs
 * parsing first.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** The parent's vouchers. */
public class DaiJinQuanLieBiaoBean {
    public String code;
    public String message;
    public List<ListBean> list;

    public static class ListBean {
        public String daiJinQuanId;
        public String mianZhi;
        public String youXiaoQi;
        public String zhuangTai;
    }
}
