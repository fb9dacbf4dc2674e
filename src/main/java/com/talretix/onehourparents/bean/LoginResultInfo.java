/*
 * Wraps a market login reply: a code string and a list of LaoShiInfo accounts, both read-only
 * through getters.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of the market logins. */
public class LoginResultInfo {
    private String code;
    private List<LaoShiInfo> list;

    public String getCode() { return code; }

    public List<LaoShiInfo> getList() { return list; }
}
