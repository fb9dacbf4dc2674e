/*
 * A plain screen titled 更换手机号; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class ChangePhoneActivity extends PlainActivity {
    @Override
    protected String title() {
        return "更换手机号";
    }
}
