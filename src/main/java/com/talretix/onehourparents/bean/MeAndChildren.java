package com.talretix.onehourparents.bean;

import java.util.List;

/** The parent's profile and children (keys as the gateway's user and child records). */
public class MeAndChildren {
    public String code;
    public String message;
    public List<ListBean> list;

    public static class ListBean {
        public String touXiangUrl;
        public String zhenShiXingMin;
        public String dianHua;
        public String chuShengRiQi;
        public String jiaTingDiZhi;
        public String jingDu;
        public String weiDu;
        public List<HaiZi> haiZiList;
    }

    public static class HaiZi {
        public String haiZiId;
        public String xingMing;
        public String avatar;
    }
}
