/*
 * Public fields for a list of start-up ads, each with an image, an id, a title, an int
 * xuanTingShiJian and a link.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Start-up ad reply. */
public class AddBean {
    public List<ListBean> list;

    public static class ListBean {
        public String tuPianUrl;
        public String qiDongGuangGaoId;
        public String biaoTi;
        public int xuanTingShiJian;
        public String url;
    }
}
