/*
 * Unlike CodeAndMsgBean, code is an int and the text field is named msg. DataEntity is
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** A class group chat with its head teacher. */
public class BanZuGroupBean {
    public int code;
    public String msg;
    public DataEntity data;

    public static class DataEntity implements Serializable {
        public String qunHuanXinId;
        public String banZhuRenHuanXinId;
        public String banZhuRenTouXiang;
        public String banJiMingCheng;
    }
}
