/*
 * A plain screen titled 课堂主页 whose text shows the keTangId extra.
 */
package com.talretix.onehourparents.activity;

public class KeTangZhuYeActivity extends PlainActivity {
    @Override
    protected String title() {
        return "课堂主页";
    }

    @Override
    protected String text() {
        return "课堂：" + extra("keTangId");
    }
}
