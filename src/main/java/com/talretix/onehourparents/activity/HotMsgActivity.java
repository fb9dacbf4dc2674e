/*
 * A plain screen titled 热点资讯; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class HotMsgActivity extends PlainActivity {
    @Override
    protected String title() {
        return "热点资讯";
    }
}
