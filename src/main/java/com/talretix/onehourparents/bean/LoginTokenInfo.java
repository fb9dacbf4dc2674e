/*
 * Keeps a session tokenId and ruankoUserName as public strings; Serializable, with an explicit
 * empty constructor.
 */
package com.talretix.onehourparents.bean;

import java.io.Serializable;

/** The centre API session. */
public class LoginTokenInfo implements Serializable {
    public String tokenId;
    public String ruankoUserName;

    public LoginTokenInfo() {
    }
}
