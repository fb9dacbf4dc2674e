package com.talretix.onehourparents.activity;

/** The "支付" screen. */
public class YingKeZhiFuActivity extends PlainActivity {
    @Override
    protected String title() {
        return "支付";
    }
}
