package com.talretix.onehourparents.activity;

import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.WechatUtil;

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
        btn_form.setOnClickListener(v -> {
            if (!WechatUtil.isWXAppInstalledAndSupported(this)) {
                showToast("请安装微信");
                return;
            }
            RequestParams params = new RequestParams();
            params.put("yongHuId", application.getLandUser().yongHuId);
            params.put("dingDanId", getIntent().getStringExtra("dingDanId"));
            params.put("zhiFuFangShi", "weixin");
            post(CommLinUtils.URL_YINGKE_FUKUAN, params, reply -> {
                showToast(reply.optString("message"));
                finish();
            });
        });
    }
}
