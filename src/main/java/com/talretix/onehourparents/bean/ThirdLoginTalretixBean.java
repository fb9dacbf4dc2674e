/*
 * A request body whose public fields are set once by the constructor; appNameType is the only int,
 * and isBind is a String rather than a boolean.
 */
package com.talretix.onehourparents.bean;

/** JSON body of the centre's third-party login. */
public class ThirdLoginTalretixBean {
    public String openId;
    public int appNameType;
    public String loginFrom;
    public String nickName;
    public String portrait;
    public String isBind;

    /**
     * Arguments follow field order; five of the six are Strings, so swapping two of them still
     * compiles.
     */
    public ThirdLoginTalretixBean(String openId, int appNameType, String loginFrom, String nickName, String portrait, String isBind) {
        this.openId = openId;
        this.appNameType = appNameType;
        this.loginFrom = loginFrom;
        this.nickName = nickName;
        this.portrait = portrait;
        this.isBind = isBind;
    }
}
