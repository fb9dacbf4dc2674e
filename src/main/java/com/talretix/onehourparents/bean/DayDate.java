/*
 * Reply made of code, message and a list of ListEntity rows. Each row mixes private fields, read
 * through getters, with four public fields that are read directly. Several fields share names with
 * KeCiDetailBean.ListEntity but not types.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** The lessons of one day of the timetable. */
public class DayDate {
    public String code;
    public String message;
    public List<ListEntity> list;

    public static class ListEntity {
        /**
         * shouKeLeiXing is a String here but an int in KeCiDetailBean.ListEntity, so a value
         * cannot be copied between the two without converting it.
         */
        private String shouKeLeiXing;
        /**
         * An unset int field stays 0, so a real 0 cannot be told apart from a missing value.
         */
        private int shiJianDuan;
        private String keCiId;
        private String qiShiShiJian;
        private String jieZhiShiJian;
        private String zhiBoZhuangTai;
        private String keTangMingCheng;
        private String jiGouMingCheng;
        private String haiZiXingMing;
        /**
         * yeWuLeiXingV2 here, while KeCiDetailBean.ListEntity names its field yeWuLeiXing.
         */
        private int yeWuLeiXingV2;
        private String zhenShiXingMing;
        private String xueDuan;
        private String nianJi;
        private String xueKe;
        private int dingDanLaiYuan;
        /**
         * shangKeBiaoZhi is an int here but a String in KeCiDetailBean.ListEntity.
         */
        private int shangKeBiaoZhi;
        private int keCiZhuangTai;
        private String primecourseName;
        /**
         * These four are public with no getters, and callers read the fields directly.
         */
        public String erpDaKeBiaoUuid;
        public int laoShiRuanKoId;
        public String keChengMingCheng;
        public String banJiMingCheng;

        public String getShouKeLeiXing() { return shouKeLeiXing; }
        public int getShiJianDuan() { return shiJianDuan; }
        public String getKeCiId() { return keCiId; }
        public String getQiShiShiJian() { return qiShiShiJian; }
        public String getJieZhiShiJian() { return jieZhiShiJian; }
        public String getZhiBoZhuangTai() { return zhiBoZhuangTai; }
        public String getKeTangMingCheng() { return keTangMingCheng; }
        public String getJiGouMingCheng() { return jiGouMingCheng; }
        public String getHaiZiXingMing() { return haiZiXingMing; }
        public int getYeWuLeiXingV2() { return yeWuLeiXingV2; }
        public String getZhenShiXingMing() { return zhenShiXingMing; }
        public String getXueDuan() { return xueDuan; }
        public String getNianJi() { return nianJi; }
        public String getXueKe() { return xueKe; }
        public int getDingDanLaiYuan() { return dingDanLaiYuan; }
        public int getShangKeBiaoZhi() { return shangKeBiaoZhi; }
        public int getKeCiZhuangTai() { return keCiZhuangTai; }
        public String getPrimecourseName() { return primecourseName; }
    }
}
