/*
 * Holds the parent account as public string fields with no logic of its own; it is Serializable,
 * so it can pass through Java object serialization.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** The parent account on the app server. */
public class ParentInfo implements Serializable {
    public String ruankoUserId;
    public String ruankoUserName;
    public String modeType;
    public String wdJiaoXueDianId;
    public String avatar;
    public String name;
    public String phone;
    public String pId;
}
