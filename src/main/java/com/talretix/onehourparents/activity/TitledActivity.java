package com.talretix.onehourparents.activity;

import android.os.Bundle;

import com.easemob.chatuidemo.activity.BaseActivity;

/** A screen of one layout under the title bar, with the title and the back arrow only. */
public abstract class TitledActivity extends BaseActivity {
    protected abstract String title();

    protected abstract int layout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        showView(title(), 0, 4, 4);
    }
}
