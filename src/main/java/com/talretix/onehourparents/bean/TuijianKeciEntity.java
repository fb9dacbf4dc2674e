/*
 * Holds a reply with an int code, a status string and a list of lesson entries, all read through
 * getters. Unlike most replies in this package, the code here is an int, so it is compared as a
 * number, not as the text "1".
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** The parent's next lesson. */
public class TuijianKeciEntity {
    private int code;
    private String status;
    private int i;
    private List<ListEntity> list;

    public int getCode() { return code; }

    public String getStatus() { return status; }

    public int getI() { return i; }

    public List<ListEntity> getList() { return list; }

    /**
     * Every entry field is a string except yeWuLeiXingV2. The date and time fields nianYueRi,
     * qiShiShiJian and jieZhiShiJian are kept as text, so sorting them or doing arithmetic on them
     * needs parsing first.
     */
    public static class ListEntity {
        private String keCiId;
        private String oid;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int yeWuLeiXingV2;
        private String nianYueRi;
        private String qiShiShiJian;
        private String jieZhiShiJian;
        private String zhenShiXingMing;
        private String jiGouMingCheng;
        private String erpBanJiId;

        public String getKeCiId() { return keCiId; }
        public String getOid() { return oid; }
        public int getYeWuLeiXingV2() { return yeWuLeiXingV2; }
        public String getNianYueRi() { return nianYueRi; }
        public String getQiShiShiJian() { return qiShiShiJian; }
        public String getJieZhiShiJian() { return jieZhiShiJian; }
        public String getZhenShiXingMing() { return zhenShiXingMing; }
        public String getJiGouMingCheng() { return jiGouMingCheng; }
        public String getErpBanJiId() { return erpBanJiId; }
    }
}
