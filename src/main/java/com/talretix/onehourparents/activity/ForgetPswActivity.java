package com.talretix.onehourparents.activity;

import com.talretix.onehourparents.bean.LandBean;
import com.talretix.onehourparents.utils.CommLinUtils;

/** 找回密码 (request 2): a code sent to the phone, then the new password on the server; returns name/password. */
public class ForgetPswActivity extends RegisteredOneActivity {
    @Override
    protected String title() {
        return "找回密码";
    }

    @Override
    protected String codeUrl() {
        return CommLinUtils.ZHAOHUIMIMA;
    }

    @Override
    protected void submit() {
        post(CommLinUtils.CHONGZHIMIMA, form(), new Ok() {
            @Override
            public void ok(LandBean bean) {
                done("name", "password");
            }
        });
    }
}
