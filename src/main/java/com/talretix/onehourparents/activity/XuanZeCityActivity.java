package com.talretix.onehourparents.activity;

/** The "选择城市" screen. */
public class XuanZeCityActivity extends PlainActivity {
    @Override
    protected String title() {
        return "选择城市";
    }
}
