package com.talretix.onehourparents.activity;

import android.os.Bundle;

/** The "我的代金券" screen: its "使用说明" link opens DaiJinQuanShuoMingActivity. */
public class WoDeDaiJinQuanActivity_N extends PlainActivity {
    @Override
    protected String title() {
        return "我的代金券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        link("使用说明", DaiJinQuanShuoMingActivity.class);
    }
}
