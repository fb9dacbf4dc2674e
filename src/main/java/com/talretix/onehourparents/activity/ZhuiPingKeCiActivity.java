package com.talretix.onehourparents.activity;

/** The "追加评价" screen. */
public class ZhuiPingKeCiActivity extends PlainActivity {
    @Override
    protected String title() {
        return "追加评价";
    }
}
