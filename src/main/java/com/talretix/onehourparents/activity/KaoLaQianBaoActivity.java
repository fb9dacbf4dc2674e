/*
 * Shows one tappable row for the top-up amount. A tap opens Activity_ChoosePriceTag_New with the
 * current money and isSelectPrice. A RESULT_OK reply stores both values and rewrites the row, so
 * the next tap opens the picker with the last choice.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** 考拉钱包: the top-up amount, picked on the price screen, which reopens with the last choice. */
public class KaoLaQianBaoActivity extends FormActivity {
    /**
     * Empty until the first pick, and sent back to the price screen on every tap.
     */
    private String money = "";
    private boolean isSelectPrice;

    @Override
    protected String title() {
        return "考拉钱包";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown(tv_form_link).setText("充值金额：请选择 ›");
        tv_form_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(KaoLaQianBaoActivity.this, Activity_ChoosePriceTag_New.class)
                        .putExtra(Activity_ChoosePriceTag_New.MONEY_RESULT, money)
                        .putExtra(Activity_ChoosePriceTag_New.IS_SELECT_PRICE, isSelectPrice), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a reply without data, keeps the previous choice and row text.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            money = data.getStringExtra(Activity_ChoosePriceTag_New.MONEY_RESULT);
            isSelectPrice = data.getBooleanExtra(Activity_ChoosePriceTag_New.IS_SELECT_PRICE, false);
            // 元 is appended only when isSelectPrice is false, e.g. money "50" gives "充值金额：50元 ›".
            tv_form_link.setText("充值金额：" + money + (isSelectPrice ? "" : "元") + " ›");
        }
    }
}
