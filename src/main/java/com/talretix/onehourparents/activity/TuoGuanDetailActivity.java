/*
 * Supplies only the title; PlainActivity fills the screen from extras or a url.
 */
package com.talretix.onehourparents.activity;

/** The "托管详情" screen. */
public class TuoGuanDetailActivity extends PlainActivity {
    @Override
    protected String title() {
        return "托管详情";
    }
}
