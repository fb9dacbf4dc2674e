package com.talretix.onehourparents.activity;

/** The "影课报名" screen. */
public class YingKeBaoMingActivity extends PlainActivity {
    @Override
    protected String title() {
        return "影课报名";
    }
}
