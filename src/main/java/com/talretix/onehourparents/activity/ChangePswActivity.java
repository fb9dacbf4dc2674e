/*
 * A plain screen titled 修改密码; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class ChangePswActivity extends PlainActivity {
    @Override
    protected String title() {
        return "修改密码";
    }
}
