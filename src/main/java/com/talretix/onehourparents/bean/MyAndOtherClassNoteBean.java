/*
 * Holds one note with read-only getters: neiRong, yuYinUrl and faBuShiJian are strings, and
 * tuPianList is a list of strings that stays null unless filled.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** One note of a single author's note list. */
public class MyAndOtherClassNoteBean {
    private String neiRong;
    private String yuYinUrl;
    private List<String> tuPianList;
    private String faBuShiJian;

    public String getNeiRong() { return neiRong; }

    public String getYuYinUrl() { return yuYinUrl; }

    public List<String> getTuPianList() { return tuPianList; }

    public String getFaBuShiJian() { return faBuShiJian; }
}
