package com.talretix.onehourparents.bean;

/** The school stage/grade/subject dictionary; its JSON is cached whole and read by NianJiXueKeUtil. */
public class XueDuanNianJiXueKeListBean {
    private String code;

    public String getCode() { return code; }
}
