/*
 * Reuses the course-evaluation form of KeChengPingJiaActivity with its own title and server
 * address, and hides the rating bar so only the text box is sent.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.view.View;

import com.talretix.onehourparents.utils.CommLinUtils;

/** 追加评价: a follow-up text to an evaluation; RESULT_OK once saved. */
public class ZhuiPingKeCiActivity extends KeChengPingJiaActivity {
    @Override
    protected String title() {
        return "追加评价";
    }

    @Override
    protected String url() {
        return CommLinUtils.URL_jiaZhangZhuiPingKeCi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rb_form.setVisibility(View.GONE);
        et_form.setHint("追加评价");
    }
}
