/*
 * Shows a location's latitude and longitude as text taken from intent extras, through
 * PlainActivity's title and text hooks.
 */
package com.easemob.chatuidemo.activity;

import com.talretix.onehourparents.activity.PlainActivity;

/** The lesson's location, as coordinates (no map here). */
public class BaiduMapActivity extends PlainActivity {
    @Override
    protected String title() {
        return "位置";
    }

    @Override
    protected String text() {
        // A missing extra shows as 0.0.
        return "纬度：" + getIntent().getDoubleExtra("latitude", 0) + "\n经度：" + getIntent().getDoubleExtra("longitude", 0);
    }
}
