/*
 * A plain screen titled 订单详情 whose text shows the dingDanId extra.
 */
package com.talretix.onehourparents.activity;

public class DdXiangQingActivity extends PlainActivity {
    @Override
    protected String title() {
        return "订单详情";
    }

    @Override
    protected String text() {
        return "订单：" + extra("dingDanId");
    }
}
