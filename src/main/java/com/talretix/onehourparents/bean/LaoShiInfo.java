/*
 * Holds one account of the market login reply and is Serializable. The four strings are private
 * with getters only, while ziYuanCount is a public int that stays 0 unless set.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** The account on the resource market gateway. */
public class LaoShiInfo implements Serializable {
    private String userName;
    private String userId;
    private String yongHuId;
    private String huanXinDengLuId;
    public int ziYuanCount;

    public String getUserName() { return userName; }

    public String getUserId() { return userId; }

    public String getYongHuId() { return yongHuId; }

    public String getHuanXinDengLuId() { return huanXinDengLuId; }
}
