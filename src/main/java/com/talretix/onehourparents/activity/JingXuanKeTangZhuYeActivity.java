/*
 * Same as KeTangZhuYeActivity, titled 精选课堂; its text still shows the keTangId extra.
 */
package com.talretix.onehourparents.activity;

public class JingXuanKeTangZhuYeActivity extends KeTangZhuYeActivity {
    @Override
    protected String title() {
        return "精选课堂";
    }
}
