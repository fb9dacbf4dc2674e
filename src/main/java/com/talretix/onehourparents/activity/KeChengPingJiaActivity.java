/*
 * Reveals the stars, the text box and a 提交 button. submit() checks the text, builds the params and
 * posts through FormActivity.post(). On the success code, it shows the reply message, sets
 * RESULT_OK and finishes; on any other code, post() shows the server message and the screen stays
 * open. url() is protected, so a subclass can post the same form to another endpoint.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;

import org.json.JSONObject;

/** 课程评价: stars and a text for one lesson; RESULT_OK once the server saved them. */
public class KeChengPingJiaActivity extends FormActivity {
    @Override
    protected String title() {
        return "课程评价";
    }

    protected String url() {
        return CommLinUtils.URL_jiaZhangPingJiaKeCi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown(rb_form);
        shown(et_form).setHint("说说孩子这节课的收获");
        shown(btn_form).setText("提交");
        btn_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Sends the ids the caller passed, with the user, the stars and the text. */
    private void submit() {
        // Blank or whitespace-only text stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(et_form.getText().toString().trim())) {
            showToast("请输入评价内容");
            return;
        }
        RequestParams params = new RequestParams();
        // Copies every Intent extra as a string param, so the caller decides which ids are sent. A
        // non-string extra comes through as null.
        for (String key : getIntent().getExtras().keySet()) {
            params.put(key, getIntent().getStringExtra(key));
        }
        params.put("yongHuId", application.getLandUser().yongHuId);
        // The rating is cast to int, so 3.5 stars are sent as 3.
        params.put("pingFen", (int) rb_form.getRating());
        params.put("neiRong", et_form.getText().toString().trim());
        post(url(), params, new Reply() {
            @Override
            public void ok(JSONObject reply) {
                showToast(reply.optString("message"));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
