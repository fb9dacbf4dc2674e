/*
 * Carries a response code and message plus a list of children, each with an avatar, a name and
 * related ids.
 */
package com.talretix.beibei.bean;

import java.util.List;

public class DefaultHaiZiBean {

    public String message;
    public String code;

    public List<ListBean> list;

    public static class ListBean {
        public String avatar;//宝贝图像
        public String studentWdId;//网点id
        public String wdJiaoXueDianId;//空间id
        public String haiZiId;//宝贝id
        public String xingMing;//宝贝名字

    }
}
