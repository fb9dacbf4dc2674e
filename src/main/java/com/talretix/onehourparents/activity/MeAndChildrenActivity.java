package com.talretix.onehourparents.activity;

public class MeAndChildrenActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我和孩子";
    }
}
