package com.talretix.onehourparents.activity;

/** The "注册" screen. */
public class RegisteredOneActivity extends PlainActivity {
    @Override
    protected String title() {
        return "注册";
    }
}
