package com.talretix.onehourparents.activity;

/** The "选择地址" screen. */
public class Select_JiaZhangDiZhiActivity extends PlainActivity {
    @Override
    protected String title() {
        return "选择地址";
    }
}
