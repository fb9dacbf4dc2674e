/*
 * A plain screen titled 我的资源; only title() is overridden from PlainActivity.
 */
package com.talretix.onehourparents.activity;

public class Activity_MyResource extends PlainActivity {
    @Override
    protected String title() {
        return "我的资源";
    }
}
