/*
 * Supplies only the title; PlainActivity builds the rest of the screen from the intent.
 */
package com.talretix.onehourparents.activity;

/** The "消息" screen. */
public class NotificationActivity extends PlainActivity {
    @Override
    protected String title() {
        return "消息";
    }
}
