/*
 * Supplies only the title; extras or a url extra fill the page through PlainActivity.
 */
package com.talretix.onehourparents.activity;

/** The "我的订单" screen. */
public class OrderActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的订单";
    }
}
