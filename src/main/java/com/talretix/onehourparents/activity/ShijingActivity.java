/*
 * Supplies only the title; PlainActivity shows the extras or the url page.
 */
package com.talretix.onehourparents.activity;

/** The "实景" screen. */
public class ShijingActivity extends PlainActivity {
    @Override
    protected String title() {
        return "实景";
    }
}
