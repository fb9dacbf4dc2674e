package com.talretix.onehourparents.activity;

/** The "资源详情" screen. */
public class MyResourceDetails_New extends PlainActivity {
    @Override
    protected String title() {
        return "资源详情";
    }
}
