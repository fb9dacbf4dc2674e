package com.talretix.onehourparents.activity;

public class KaoLaQianBaoActivity extends PlainActivity {
    @Override
    protected String title() {
        return "考拉钱包";
    }
}
