/*
 * Models a reply made of a code, a message and a Data block. Data holds an isShow flag as an int
 * and the list of ShopEntity channels. Each channel has an Android image, a label text and a link.
 * Only getters exist, so nothing in these classes writes the fields.
 */
package com.talretix.beibei.bean;

import java.util.List;

/**
 * The shop channels of the home page.
 */
public class ShopInfoBean {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int isShow;
        private List<ShopEntity> list;

        public int getIsShow() {
            return isShow;
        }

        public List<ShopEntity> getList() {
            return list;
        }
    }

    public static class ShopEntity {
        private String imgAndroid;
        private String text;
        private String link;

        public String getImgAndroid() {
            return imgAndroid;
        }

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }
}
