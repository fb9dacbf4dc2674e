package com.talretix.onehourparents.activity;

/** The "选择孩子" screen. */
public class SelectChildrenActivity extends PlainActivity {
    @Override
    protected String title() {
        return "选择孩子";
    }
}
