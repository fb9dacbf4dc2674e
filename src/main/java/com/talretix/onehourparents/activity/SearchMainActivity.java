/*
 * Supplies only the title; PlainActivity shows the extras or the url page.
 */
package com.talretix.onehourparents.activity;

/** The "搜索" screen. */
public class SearchMainActivity extends PlainActivity {
    @Override
    protected String title() {
        return "搜索";
    }
}
