/*
 * Holds a code and a list of campaigns; each campaign carries four strings: biaoTi, zhaiYao and
 * two URLs, fenXiangTuBiaoUrl and lingQuanUrl.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Share-a-voucher campaigns. */
public class ShareVoucherBean {
    public String code;
    public List<VoucherBean> list;

    public static class VoucherBean {
        public String biaoTi;
        public String zhaiYao;
        public String fenXiangTuBiaoUrl;
        public String lingQuanUrl;
    }
}
