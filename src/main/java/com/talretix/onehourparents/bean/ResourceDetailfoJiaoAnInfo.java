/*
 * Holds one lesson-plan document with read-only getters and is Serializable: a url, three other
 * strings, and the int flag shiFouZipH5BiaoZhi, which defaults to 0 when never set.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** One lesson-plan document. */
public class ResourceDetailfoJiaoAnInfo implements Serializable {
    private String url;
    private int shiFouZipH5BiaoZhi;
    private String biaoTi;
    private String tuoZhanMing;
    private String baiDuYunDocId;

    public String getUrl() { return url; }

    public int getShiFouZipH5BiaoZhi() { return shiFouZipH5BiaoZhi; }

    public String getBiaoTi() { return biaoTi; }

    public String getTuoZhanMing() { return tuoZhanMing; }

    public String getBaiDuYunDocId() { return baiDuYunDocId; }
}
