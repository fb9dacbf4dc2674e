/*
 * Sets up a payment screen for one film-course order. onCreate shows the order id taken from the
 * launching intent's "dingDanId" extra and turns the form button into the "微信支付" button. A tap
 * checks WeChat first and only then posts three values to the payment address: the logged-in
 * user's id, that same order id and the method "weixin". When the reply arrives through ok, its
 * message is shown as a toast and the screen closes.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.WechatUtil;

import org.json.JSONObject;

/** 支付: pays the film-course order dingDanId with WeChat, which must be installed. */
public class YingKeZhiFuActivity extends FormActivity {
    @Override
    protected String title() {
        return "支付";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_form.setText("订单：" + getIntent().getStringExtra("dingDanId"));
        shown(btn_form).setText("微信支付");
        btn_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before any request is built, so nothing is posted to the server while
                // WeChat is unusable.
                if (!WechatUtil.isWXAppInstalledAndSupported(YingKeZhiFuActivity.this)) {
                    showToast("请安装微信");
                    return;
                }
                RequestParams params = new RequestParams();
                // Needs a logged-in user, because getLandUser() is dereferenced directly.
                params.put("yongHuId", application.getLandUser().yongHuId);
                params.put("dingDanId", getIntent().getStringExtra("dingDanId"));
                params.put("zhiFuFangShi", "weixin");
                post(CommLinUtils.URL_YINGKE_FUKUAN, params, new Reply() {
                    @Override
                    public void ok(JSONObject reply) {
                        showToast(reply.optString("message"));
                        // Closes the screen right after showing the server's message, whatever
                        // that message says.
                        finish();
                    }
                });
            }
        });
    }
}
