package com.talretix.onehourparents.bean;

import java.io.Serializable;

/**
 * One item of a zone, hot-news or notice list.
 */
public class ZoneBean implements Serializable {
    public String tuiSongBiaoTi;
    public String sendStr;
    public String timeStr;
    public String readNum;
    public String tuPianUrl;
    public String id;
    public String laiYuan;
    public String url;
    public String biaoTi;
}
