/*
 * Supplies PlainActivity's screen with its title and a two-line text made of the name and phone
 * extras.
 */
package com.talretix.weishiparent.activity;

import com.talretix.onehourparents.activity.PlainActivity;

public class SaosaoActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的二维码";
    }

    @Override
    protected String text() {
        return extra("name") + "\n" + extra("phone");
    }
}
