/*
 * Reply for one lesson. list holds lesson rows and laoShiList the teachers. xueXiZiLiaoList holds
 * the materials shown by KeCiZiYuanAdapter, and huiFangList the replays listed by
 * KeCiHuiFangAdapter. huiFuBiaoZhi and the two pingJia ids sit beside them. Every field is private
 * with a getter and no setter, so the class never changes a value once it is filled. A list the
 * reply leaves out stays null; the two adapters treat null as empty.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;
import java.util.List;

/** Details of one lesson with its teachers, materials and replays. */
public class KeCiDetailBean {
    private String code;
    private String message;
    private List<ListEntity> list;
    private List<LaoShiListEntity> laoShiList;
    /**
     * These three values are kept at the top level as strings, once per reply rather than once per
     * row.
     */
    private String huiFuBiaoZhi;
    private String pingJiaLaoShiId;
    private String pingJiaKeTangId;
    private List<XueXiZiLiaoListBean> xueXiZiLiaoList;
    private List<HuiFangListBean> huiFangList;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public List<ListEntity> getList() { return list; }
    public List<LaoShiListEntity> getLaoShiList() { return laoShiList; }
    public String getHuiFuBiaoZhi() { return huiFuBiaoZhi; }
    public String getPingJiaLaoShiId() { return pingJiaLaoShiId; }
    public String getPingJiaKeTangId() { return pingJiaKeTangId; }
    public List<XueXiZiLiaoListBean> getXueXiZiLiaoList() { return xueXiZiLiaoList; }
    public List<HuiFangListBean> getHuiFangList() { return huiFangList; }

    /**
     * Many fields overlap DayDate.ListEntity, but some differ in type. shouKeLeiXing is an int
     * here and a String there, shangKeBiaoZhi is the other way round, and the business type is
     * named yeWuLeiXing here and yeWuLeiXingV2 there.
     */
    public static class ListEntity {
        private String keTangId;
        private String touXiangUrl;
        /**
         * jingDu and weiDu are doubles that stay 0.0 when unset, which cannot be told apart from a
         * real zero.
         */
        private double jingDu;
        private double weiDu;
        /**
         * shouKeLeiXing is stored as an int, with shouKeLeiXingStr as a separate String; nothing
         * here keeps the two in step.
         */
        private int shouKeLeiXing;
        private int dingDanLaiYuan;
        private int keCiZhuangTai;
        private String dingDanId;
        private String keCiId;
        private String laoShiId;
        /**
         * shangKeBiaoZhi is a String here, so a comparison against DayDate's int value needs a
         * conversion.
         */
        private String shangKeBiaoZhi;
        private int pinKeLeiXing;
        private String dingDanBianHao;
        private String haiZiXingMing;
        private int yeWuLeiXing;
        private String primecourseName;
        private String xueDuan;
        private String nianJi;
        private String xueKe;
        private String nianYueRi;
        private String xingQiJi;
        private String shiJian;
        private String shiJianChangDu;
        private String shouKeLeiXingStr;
        private String zhiBoZhuangTai;
        private String diDian;
        private String banJiMingCheng;
        private String erpDaKeBiaoUuid;
        /**
         * laoShiRuanKoId is an int, as in DayDate, while laoShiId is a String.
         */
        private int laoShiRuanKoId;
        private String zhenShiXingMing;
        private String keChengMingCheng;
        private String erpBanJiId;
        private String oId;

        public String getKeTangId() { return keTangId; }
        public String getTouXiangUrl() { return touXiangUrl; }
        public double getJingDu() { return jingDu; }
        public double getWeiDu() { return weiDu; }
        public int getShouKeLeiXing() { return shouKeLeiXing; }
        public int getDingDanLaiYuan() { return dingDanLaiYuan; }
        public int getKeCiZhuangTai() { return keCiZhuangTai; }
        public String getDingDanId() { return dingDanId; }
        public String getKeCiId() { return keCiId; }
        public String getLaoShiId() { return laoShiId; }
        public String getShangKeBiaoZhi() { return shangKeBiaoZhi; }
        public int getPinKeLeiXing() { return pinKeLeiXing; }
        public String getDingDanBianHao() { return dingDanBianHao; }
        public String getHaiZiXingMing() { return haiZiXingMing; }
        public int getYeWuLeiXing() { return yeWuLeiXing; }
        public String getPrimecourseName() { return primecourseName; }
        public String getXueDuan() { return xueDuan; }
        public String getNianJi() { return nianJi; }
        public String getXueKe() { return xueKe; }
        public String getNianYueRi() { return nianYueRi; }
        public String getXingQiJi() { return xingQiJi; }
        public String getShiJian() { return shiJian; }
        public String getShiJianChangDu() { return shiJianChangDu; }
        public String getShouKeLeiXingStr() { return shouKeLeiXingStr; }
        public String getZhiBoZhuangTai() { return zhiBoZhuangTai; }
        public String getDiDian() { return diDian; }
        public String getBanJiMingCheng() { return banJiMingCheng; }
        public String getErpDaKeBiaoUuid() { return erpDaKeBiaoUuid; }
        public int getLaoShiRuanKoId() { return laoShiRuanKoId; }
        public String getZhenShiXingMing() { return zhenShiXingMing; }
        public String getKeChengMingCheng() { return keChengMingCheng; }
        public String getErpBanJiId() { return erpBanJiId; }
        /**
         * The getter keeps the field's lower-case o, so it is getoId rather than getOId.
         */
        public String getoId() { return oId; }
    }

    /**
     * The only Serializable class in this file, so a single teacher can be passed in an Intent
     * extra or Bundle. Its fields are all strings and ints, which serialize as well.
     */
    public static class LaoShiListEntity implements Serializable {
        private String touXiangUrl;
        /**
         * banZhuRenBiaoZhi is an int flag that stays 0 when it is not set.
         */
        private int banZhuRenBiaoZhi;
        private String zhenShiXingMing;
        private String laoShiId;

        public String getLaoShiId() { return laoShiId; }
        public String getTouXiangUrl() { return touXiangUrl; }
        public int getBanZhuRenBiaoZhi() { return banZhuRenBiaoZhi; }
        public String getZhenShiXingMing() { return zhenShiXingMing; }
    }

    /**
     * KeCiZiYuanAdapter shows each entry's biaoTi as the row text.
     */
    public static class XueXiZiLiaoListBean {
        private String woDeZiYuanId;
        private String biaoTi;

        public String getWoDeZiYuanId() { return woDeZiYuanId; }
        public String getBiaoTi() { return biaoTi; }
    }

    /**
     * One replay. KeCiHuiFangAdapter titles each row from the class name and the position, not
     * from luBoUrl.
     */
    public static class HuiFangListBean {
        private String luBoUrl;

        public String getLuBoUrl() { return luBoUrl; }
    }
}
