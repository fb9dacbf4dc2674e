/*
 * A plain screen titled 添加孩子; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class AddChildrenActivity extends PlainActivity {
    @Override
    protected String title() {
        return "添加孩子";
    }
}
