/*
 * Base bean holding a resource id and a state, extended by MarketList, and Serializable.
 * shiJuanDaTiZhuangTai is an Integer rather than an int, so it stays null when no value was set,
 * and callers must check it before unboxing or they get a NullPointerException.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** A resource to open in the resource details screen. */
public class MyResc implements Serializable {
    private String woDeZiYuanId;
    private Integer shiJuanDaTiZhuangTai;

    public MyResc() {
    }

    public String getWoDeZiYuanId() { return woDeZiYuanId; }

    public void setWoDeZiYuanId(String woDeZiYuanId) { this.woDeZiYuanId = woDeZiYuanId; }

    public Integer getShiJuanDaTiZhuangTai() { return shiJuanDaTiZhuangTai; }

    public void setShiJuanDaTiZhuangTai(Integer shiJuanDaTiZhuangTai) { this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai; }
}
