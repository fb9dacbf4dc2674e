/*
 * Holds the upload reply: code, message and a list whose records carry the touXiang string.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of the avatar upload. */
public class TouXiangBean {
    public String code;
    public String message;
    public List<ListBean> list;

    public static class ListBean {
        public String touXiang;
    }
}
