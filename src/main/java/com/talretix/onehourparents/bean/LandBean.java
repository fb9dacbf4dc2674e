/*
 * Holds a login reply: code and message strings plus a list of Land records, each of whose eleven
 * fields is a String, including any that carry numbers.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of the gateway logins. */
public class LandBean {
    public String code;
    public String message;
    public List<Land> list;

    public static class Land {
        public String dianHua;
        public String dianZiYouXiang;
        public String jiFen;
        public String niCheng;
        public String touXiangUrl;
        public String yongHuBianHao;
        public String yongHuId;
        public String zhenShiXingMin;
        public String huanXinZhangHao;
        public String yongHuMing;
        public String ruankoId;
    }
}
