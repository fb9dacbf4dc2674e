/*
 * A plain screen titled 会员中心; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class HuiYuanZhongXinActivity extends PlainActivity {
    @Override
    protected String title() {
        return "会员中心";
    }
}
