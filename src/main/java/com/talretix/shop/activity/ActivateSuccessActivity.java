/*
 * Shows the activated amount and available balance, both taken from intent extras, as plain text.
 */
package com.talretix.shop.activity;

import com.talretix.onehourparents.activity.PlainActivity;

public class ActivateSuccessActivity extends PlainActivity {
    @Override
    protected String title() {
        return "激活成功";
    }

    @Override
    protected String text() {
        return "激活金额：" + extra("orderMoney") + "元\n可用余额：" + extra("keYongJinE") + "元";
    }
}
