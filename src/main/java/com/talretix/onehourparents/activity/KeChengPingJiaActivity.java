package com.talretix.onehourparents.activity;

public class KeChengPingJiaActivity extends PlainActivity {
    @Override
    protected String title() {
        return "课程评价";
    }

    @Override
    protected String text() {
        return "课次：" + extra("keCiId");
    }
}
