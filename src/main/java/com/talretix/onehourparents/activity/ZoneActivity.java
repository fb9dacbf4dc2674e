package com.talretix.onehourparents.activity;

/** The institution's "食谱" (type 0), "公告" (1) or "动态" (2) screen. */
public class ZoneActivity extends PlainActivity {
    @Override
    protected String title() {
        int type = getIntent().getIntExtra("type", 2);
        return type == 0 ? "食谱" : type == 1 ? "公告" : "动态";
    }
}
