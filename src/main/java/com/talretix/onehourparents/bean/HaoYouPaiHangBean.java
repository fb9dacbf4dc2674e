package com.talretix.onehourparents.bean;

import java.util.List;

/** Parents with their study minutes: the friends ranking, or the parents found by a search. */
public class HaoYouPaiHangBean {
    public String code;
    public String message;
    public List<ListBean> list;

    public static class ListBean {
        public String yongHuId;
        public String zhenShiXingMin;
        public String touXiangUrl;
        public String ruankoUserName;
        public int xueShi;
        public String haoYou;
    }
}
