/*
 * Supplies only the title; PlainActivity builds the body from the intent.
 */
package com.talretix.onehourparents.activity;

/** The "我的预约" screen. */
public class WoDeYuYueActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的预约";
    }
}
