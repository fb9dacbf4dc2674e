/*
 * Holds the live room reply as strings; KeBiaoFragment opens the room only when code is "1",
 * zhiBoPingTai is "0" and zhiBoZhuangTai is "1".
 */
package com.talretix.onehourparents.bean;

/** The live room of a lesson. */
public class LiveRoomBean {
    public String code;
    public String zhiBoZhuangTai;
    public String zhiBoPingTai;
    public String isHaveQuanXian;
    public String roomId;
    public String liveChannelName;
    public String rtmpPullUrl;
    public String pinKeLeiXing;
}
