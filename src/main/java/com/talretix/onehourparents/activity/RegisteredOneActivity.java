/*
 * Runs one screen in two modes, chosen by the yingSheId extra. Without that extra, the code row is
 * shown, the get-code link posts the form to codeUrl, and submit posts the same form to register.
 * With it, the code row is hidden and submit logs in with the typed phone and password, then binds
 * the third-party id to the returned user id. Every request goes through post, which shows a
 * progress dialog and continues only on reply code "1". Both modes end in done.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.LandBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.xutls.GsonUtils;

/**
 * 注册 (request 97): a verification code, then the account on the server; returns phoneStr/passwordStr.
 * With the extra yingSheId (request 96) it binds that WeChat/QQ account to an existing account instead:
 * logs in with its phone and password, binds, stores phone_third/password_third.
 */
public class RegisteredOneActivity extends BaseActivity {
    protected EditText et_Phone, et_code, et_password;
    /**
     * Null selects registration; any non-null value, even an empty string, selects binding.
     */
    private String yingSheId;

    /**
     * Runs only for a reply that parsed and carries code "1", so bean is never null here.
     */
    protected interface Ok {
        void ok(LandBean bean);
    }

    /**
     * Reads yingSheId, so it gives the right title only after onCreate has set the field.
     */
    protected String title() {
        return yingSheId == null ? "注册" : "绑定账号";
    }

    /**
     * Protected and non-final, so a subclass may return another endpoint; the request still sends
     * form().
     */
    protected String codeUrl() {
        return CommLinUtils.YANZHENGMA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before title() and the code-row visibility below, because both read this
        // field.
        yingSheId = getIntent().getStringExtra("yingSheId");
        showView(title(), 0, 4, 4);
        et_Phone = (EditText) findViewById(R.id.et_Phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setText(title());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // In binding mode the verification code is neither entered nor sent.
        findViewById(R.id.ll_code).setVisibility(yingSheId == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code request sends the whole form, including any code and password typed so
                // far; on success it only toasts the server's message.
                post(codeUrl(), form(), new Ok() {
                    @Override
                    public void ok(LandBean bean) {
                        showToast(bean.message);
                    }
                });
            }
        });
    }

    /**
     * Every value is trimmed; empty fields are sent as empty strings, with no local check.
     */
    protected RequestParams form() {
        RequestParams params = new RequestParams();
        params.put("shouJiHaoMa", phone());
        params.put("yanZhengMa", et_code.getText().toString().trim());
        params.put("miMa", password());
        return params;
    }

    protected String phone() {
        return et_Phone.getText().toString().trim();
    }

    protected String password() {
        return et_password.getText().toString().trim();
    }

    protected void submit() {
        if (yingSheId == null) {
            // Registration posts the same form that the code request used, now with the code
            // filled in.
            post(CommLinUtils.ZHUCE, form(), new Ok() {
                @Override
                public void ok(LandBean bean) {
                    done("phoneStr", "passwordStr");
                }
            });
            return;
        }
        // Binding first logs in, with leiXing "1" and fromApp "beiBei", to get the user id the
        // bind request needs.
        RequestParams params = new RequestParams();
        params.put("yongHuMin", phone());
        params.put("miMa", password());
        params.put("leiXing", "1");
        params.put("fromApp", "beiBei");
        post(CommLinUtils.LOGIN_URL, params, new Ok() {
            @Override
            public void ok(LandBean bean) {
                RequestParams bind = new RequestParams();
                // The first user in the login reply supplies the id to bind.
                bind.put("yongHuId", bean.list.get(0).yongHuId);
                bind.put("yingSheId", yingSheId);
                // The third-party kind is passed through from the type extra as given.
                bind.put("diSanFangLeiXing", getIntent().getStringExtra("type"));
                post(CommLinUtils.URL_BANGDINGDISANFANG, bind, new Ok() {
                    @Override
                    public void ok(LandBean bound) {
                        // These are written only after the bind succeeds, so a failed bind leaves
                        // the earlier stored values untouched.
                        SharedPreferencesUtils.putString(RegisteredOneActivity.this, "phone_third", phone());
                        SharedPreferencesUtils.putString(RegisteredOneActivity.this, "password_third", password());
                        showToast(bound.message);
                        // Both modes return the same keys, so the caller can read the result the
                        // same way either way.
                        done("phoneStr", "passwordStr");
                    }
                });
            }
        });
    }

    /** Returns the phone and the password under the keys the starter reads. */
    protected void done(String phoneKey, String passwordKey) {
        setResult(RESULT_OK, new Intent().putExtra(phoneKey, phone()).putExtra(passwordKey, password()));
        finish();
    }

    /** Posts the form; on code "1" goes on, otherwise shows the server's message. */
    protected void post(String url, RequestParams params, final Ok ok) {
        // The dialog is dismissed in both onOk and onFail; in binding mode the chained login and
        // bind posts each show and close their own dialog.
        showProgressDialog();
        NetUtils.doPost(this, url, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                dismissProgressDialog();
                LandBean bean = GsonUtils.json2Bean(json, LandBean.class);
                // A reply that does not parse gets a generic toast; any other code shows
                // bean.message.
                if (bean != null && "1".equals(bean.code)) {
                    ok.ok(bean);
                } else {
                    showToast(bean == null ? "服务器开小差了，请稍后" : bean.message);
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
                showToast("网络出错了,稍后再试.");
            }
        });
    }
}
