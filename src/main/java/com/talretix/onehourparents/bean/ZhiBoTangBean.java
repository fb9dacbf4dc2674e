/*
 * Holds a list of lesson entries. Each entry is Serializable and has an explicit no-arg
 * constructor, so KeBiaoFragment can build one by hand and put it into an Intent as the "bean"
 * extra.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;
import java.util.List;

/** The live lesson now on air. */
public class ZhiBoTangBean {
    public List<JiaZhangKeBiaoListBean> jiaZhangKeBiaoList;

    public static class JiaZhangKeBiaoListBean implements Serializable {
        public String erpDaKeBiaoKeCiUuid;
        /**
         * An int; KeBiaoFragment turns it into text with "" + id when asking for a live room.
         */
        public int laoShiRuanKoId;
        public double keChengShouJia;
        /**
         * An int here, although LiveRoomBean carries the same name as a String; KeBiaoFragment
         * converts it with Integer.valueOf before starting the live screen.
         */
        public int isHaveQuanXian;
        public String banJiMingCheng;
        public String keChengMingCheng;
        public String keChengMingChengPy;
        public String laoShiXingMing;
        public String erpJiGouId;
        public String erpJiaoXueDianId;
        public String erpBanJiId;
        public String keCiId;
        public String taoPiaoKeCiShu;
        public String taoPiaoJiaGe;
        public String keCiLeiXing;
        public String jiaoXueDianMingCheng;

        public JiaZhangKeBiaoListBean() {
        }
    }
}
