/*
 * Reuses PlainActivity's screen and turns its text line into a tappable link to the account
 * settings.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;

/** The "设置" screen: its "账号设置" row opens AccountSettingActivity. */
public class SettingsActivity extends PlainActivity {
    @Override
    protected String title() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the label replaces the extras text.
        link("账号设置", AccountSettingActivity.class);
    }
}
