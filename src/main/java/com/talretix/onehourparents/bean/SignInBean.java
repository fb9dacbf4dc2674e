/*
 * Holds the sign-in reply: code, message and a list of records whose five fields, integral and
 * signInTime included, are all strings.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of the daily sign-in. */
public class SignInBean {
    public String code;
    public String message;
    public List<ListBean> list;

    public static class ListBean {
        public String parentIntegral;
        public String integral;
        public String signInTime;
        public String msgSignInTime;
        public String msgIntegral;
    }
}
