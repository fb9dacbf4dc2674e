/*
 * Adds an int type and a title string to the id and state inherited from MyResc; ziYuanLeiXing is
 * a primitive int, so it reads 0 when never set.
 */
package com.talretix.onehourparents.bean;

/** One pushed resource (fastjson; getters and setters). */
public class MarketList extends MyResc {
    private int ziYuanLeiXing;
    private String ziYuanBiaoTi;

    public int getZiYuanLeiXing() { return ziYuanLeiXing; }

    public void setZiYuanLeiXing(int ziYuanLeiXing) { this.ziYuanLeiXing = ziYuanLeiXing; }

    public String getZiYuanBiaoTi() { return ziYuanBiaoTi; }

    public void setZiYuanBiaoTi(String ziYuanBiaoTi) { this.ziYuanBiaoTi = ziYuanBiaoTi; }

}
