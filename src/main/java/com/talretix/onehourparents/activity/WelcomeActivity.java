package com.talretix.onehourparents.activity;

import android.os.Bundle;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

/** First-start screen: marks the guide as seen (pref is_youke) and goes on to MainUI or the login. */
public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesUtils.putBoolean(this, "is_youke", true);
        startActivity(DemoApplication.getInstance().isLoginSuccess() ? MainUI.class : LoginOneActivity.class);
        finish();
    }

    @Override
    protected void setStatusBar() {
    }
}
