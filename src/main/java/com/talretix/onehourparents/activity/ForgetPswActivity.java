package com.talretix.onehourparents.activity;

public class ForgetPswActivity extends PlainActivity {
    @Override
    protected String title() {
        return "找回密码";
    }
}
