/*
 * Supplies only the title; the rest of the screen comes from PlainActivity.
 */
package com.talretix.onehourparents.activity;

/** The "我的关注" screen. */
public class WoDeGuanZhuActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的关注";
    }
}
