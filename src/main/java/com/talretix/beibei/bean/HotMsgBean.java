/*
 * Wraps a code, a message and a list of ZoneBean entries.
 */
package com.talretix.beibei.bean;

import com.talretix.onehourparents.bean.ZoneBean;

import java.util.List;

public class HotMsgBean {

    public int code;
    public String msg;

    public List<ZoneBean> data;

}
