package com.talretix.onehourparents.activity;

/** The "选择机构" screen. */
public class SelectInstituctionActivity extends PlainActivity {
    @Override
    protected String title() {
        return "选择机构";
    }
}
