/*
 * The rules arrive as a list of entries, each with one neiRong text.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** The voucher rules text. */
public class DaiJinQuanShiYongShuoMingBean {
    public List<ListBean> list;

    public static class ListBean {
        public String neiRong;
    }
}
