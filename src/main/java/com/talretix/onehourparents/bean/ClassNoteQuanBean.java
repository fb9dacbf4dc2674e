/*
 * Private fields with getters and no setters, so the class never writes its own values.
 * ClassNoteQuanAdapter uses the author id, name and avatar for the row header. It passes the text,
 * time, pictures and voice address to NoteListAdapter.fill.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** One class note of the note circle. */
public class ClassNoteQuanBean {
    private String keTangBiJiId;
    private String authorYongHuId;
    private String zhenShiXingMing;
    private String touXiangUrl;
    private String neiRong;
    private String yuYinUrl;
    private List<String> tuPianList;
    private String faBuShiJian;

    public String getKeTangBiJiId() { return keTangBiJiId; }

    public String getAuthorYongHuId() { return authorYongHuId; }

    public String getZhenShiXingMing() { return zhenShiXingMing; }

    public String getTouXiangUrl() { return touXiangUrl; }

    public String getNeiRong() { return neiRong; }

    public String getYuYinUrl() { return yuYinUrl; }

    public List<String> getTuPianList() { return tuPianList; }

    public String getFaBuShiJian() { return faBuShiJian; }
}
