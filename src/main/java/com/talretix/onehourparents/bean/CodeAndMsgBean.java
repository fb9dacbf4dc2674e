/*
 * Holds only code and message, both as strings, with no payload.
 */
package com.talretix.onehourparents.bean;

/** A bare gateway reply. */
public class CodeAndMsgBean {
    private String code;
    private String message;

    public String getCode() { return code; }

    public String getMessage() { return message; }
}
