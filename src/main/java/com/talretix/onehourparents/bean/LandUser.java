/*
 * Holds the signed-in account as strings and is Serializable, so an instance can go through Java
 * object serialization. Four fields are public and can be read directly or through getters, while
 * dianHua and ruankoUserName are private and reachable only through their getters.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** The signed-in parent account of the main gateway. */
public class LandUser implements Serializable {
    private String dianHua;
    public String niCheng;
    public String yongHuId;
    public String zhenShiXingMin;
    public String huanXinZhangHao;
    private String ruankoUserName;

    /**
     * All eleven parameters are Strings, so swapping two arguments still compiles; keep the call
     * sites in this exact order.
     */
    public LandUser(String dianHua, String dianZiYouXiang, String jiFen, String niCheng, String touXiangUrl,
                    String yongHuBianHao, String yongHuId, String zhenShiXingMin, String huanXinZhangHao,
                    String yongHuMing, String ruankoUserName) {
        this.dianHua = dianHua;
        this.niCheng = niCheng;
        this.yongHuId = yongHuId;
        this.zhenShiXingMin = zhenShiXingMin;
        this.huanXinZhangHao = huanXinZhangHao;
        this.ruankoUserName = ruankoUserName;
    }

    public String getYongHuId() { return yongHuId; }

    public String getDianHua() { return dianHua; }

    public String getNiCheng() { return niCheng; }

    public String getZhenShiXingMin() { return zhenShiXingMin; }

    public String getRuankoUserName() { return ruankoUserName; }
}
