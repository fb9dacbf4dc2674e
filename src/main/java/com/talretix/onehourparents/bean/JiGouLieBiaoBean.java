package com.talretix.onehourparents.bean;

import java.util.List;

/** The agencies of the parent's children; JiGouBean is also the event of a picked agency. */
public class JiGouLieBiaoBean {
    public String code;
    public String shiFouZhanShiPingKeShiChangAnNiu;
    public List<JiGouBean> list;

    public static class JiGouBean {
        public String jiGouId;
        public String mingCheng;
        public String pinKeBiaoZhi;

        public JiGouBean() {
        }

        public JiGouBean(String jiGouId, String a, String b, String c, String mingCheng) {
            this.jiGouId = jiGouId;
            this.mingCheng = mingCheng;
        }
    }
}
