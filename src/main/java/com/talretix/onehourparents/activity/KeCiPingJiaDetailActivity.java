/*
 * A plain screen titled 查看评价 whose text shows the laoShiId extra.
 */
package com.talretix.onehourparents.activity;

public class KeCiPingJiaDetailActivity extends PlainActivity {
    @Override
    protected String title() {
        return "查看评价";
    }

    @Override
    protected String text() {
        return "老师：" + extra("laoShiId");
    }
}
