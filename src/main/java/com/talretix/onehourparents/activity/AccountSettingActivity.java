/*
 * Runs the account settings screen, which links to the change-phone and change-password screens
 * and has toggles for binding WeChat and QQ accounts. On create it asks the server for the current
 * bind state and sets each toggle and its is_weixinBind or is_qqBind flag from the first entry of
 * the reply. Tapping an unbound toggle stores the platform type in BangDingLeiXing and starts
 * ShareSDK authorization. The shared listener then posts the platform user id with that type to
 * the bind endpoint. On a success code it turns the matching toggle and flag on and sends a
 * follow-up setting request. Tapping a bound toggle only shows a toast saying unbinding is not
 * supported.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.aigestudio.datepicker.utils.LogUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.LandBean;
import com.talretix.onehourparents.bean.WeiXinQQBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;

/**
 * @des 账号设置
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Platform type of the bind in progress, "1" for WeChat and "2" for QQ, and null until a
     * toggle is tapped. The listener reads it when its callbacks run, so a second tap before the
     * first bind replies changes which toggle that reply updates.
     */
    private String BangDingLeiXing = null;
    /**
     * Decides whether a tap on the WeChat toggle tries to bind or only shows the unbind refusal.
     */
    private boolean is_weixinBind = false;
    private boolean is_qqBind = false;
    private ToggleButton togB_weixinBind;
    private ToggleButton togB_qqBind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account);
        showView("账号设置", View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        // The reply handler writes to togB_weixinBind and togB_qqBind, which are assigned only
        // below, so this order depends on the callback running after onCreate returns.
        startZhuangTai();
        findViewById(R.id.ll_changePhone).setOnClickListener(this);
        findViewById(R.id.ll_changePassword).setOnClickListener(this);
        togB_weixinBind = (ToggleButton) findViewById(R.id.togB_weixinBind);
        togB_weixinBind.setOnClickListener(this);
        togB_qqBind = (ToggleButton) findViewById(R.id.togB_qqBind);
        togB_qqBind.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        // Lets the title bar take the system window insets, so its content is padded clear of the
        // status bar.
        line_title.setFitsSystemWindows(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_changePhone:
                Intent intent_changePhone = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent_changePhone);
                break;
            case R.id.ll_changePassword:
                Intent intent_changePassword = new Intent(this, ChangePswActivity.class);
                startActivity(intent_changePassword);
                break;
            case R.id.togB_weixinBind:
                // Both bind flags start false and are set by the status query and by a successful
                // bind, so a tap before the query returns tries to bind.
                if (is_weixinBind) {
                    showToast("暂不支持解绑");
                } else {
                    BangDingLeiXing = "1";
                    // isClientValid checks that the WeChat app is installed. removeAccount drops
                    // any stored authorization, so the next step asks for authorization again
                    // instead of reusing an old account.
                    Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                    if (weixin.isClientValid()) {
                        weixin.removeAccount();
                        authorize(weixin);
                    } else {
                        showToast("请安装微信");
                    }
                }

                break;
            case R.id.togB_qqBind:
                if (is_qqBind) {
                    showToast("暂不支持解绑");
                } else {
                    LogUtils.i("QQ绑定点击");
                    BangDingLeiXing = "2";
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    if (qq.isClientValid()) {
                        qq.removeAccount();
                        authorize(qq);
                    } else {
                        showToast("请安装QQ");
                    }
                }
                break;
        }
    }

    /**
     * Results arrive in mPlatformActionListener. The platform itself is not remembered here, so
     * the listener learns which one it is serving only from BangDingLeiXing.
     */
    private void authorize(Platform plat) {
        plat.setPlatformActionListener(mPlatformActionListener);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }

    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // This id is taken from the platform's local record after authorization and is sent to
            // the server as yingSheId.
            String yingSheId = platform.getDb().getUserId();
            RequestParams params = new RequestParams();
            params.addBodyParameter("yongHuId", application.getLandUser().getYongHuId());
            params.addBodyParameter("yingSheId", yingSheId);
            params.addBodyParameter("diSanFangLeiXing", BangDingLeiXing);
            LogUtils.i("yongHuId:" + application.getLandUser().getYongHuId()
                    + ";yingSheId:" + yingSheId + ";diSanFangLeiXing:" + BangDingLeiXing);
            application.doPost(CommLinUtils.URL_BANGDINGDISANFANG, params, new DemoApplication.httpCallBack() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    try {
                        LogUtils.i("绑定返回的结果:" + responseInfo.result);
                        LandBean landBean = GsonUtils.json2Bean(responseInfo.result, LandBean.class);
                        // Any exception while parsing or reading the reply, such as a missing
                        // code, falls to the catch and shows the generic network error. Any code
                        // other than "1" shows the server's message instead.
                        if (landBean.code.equals("1")) {
                            if (BangDingLeiXing.equals("1")) {
                                //微信
                                togB_weixinBind.setToggleOn();
                                is_weixinBind = true;
                                // A second request then sends sheZhi=1 to the WeChat setting
                                // endpoint, and nothing is done with its reply.
                                weiXin(1);

                            } else if (BangDingLeiXing.equals("2")) {
                                //QQ
                                togB_qqBind.setToggleOn();
                                is_qqBind = true;
                                qq(1);

                            }
                            showToast("绑定成功");

                        } else {
                            showToast(landBean.message);
                        }
                    } catch (Exception e) {
                        showToast("网络错误,稍后再试.");
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    showToast("网络错误,稍后再试.");
                }
            });
        }

        // An authorization error or cancel shows nothing and leaves both bind flags as they were,
        // so the next tap tries to bind again.
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };

    //查询用户绑定状态
    private void startZhuangTai() {
        // The dialog is closed on both the success and failure paths, after the try/catch in the
        // success case.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.addBodyParameter("yongHuId", application.getLandUser().getYongHuId());
        application.doPost(CommLinUtils.URL_HUOQUYONGHUBANGDINGZHUANGTAI, params, new DemoApplication.httpCallBack() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.i("url_bang>>" + CommLinUtils.URL_HUOQUYONGHUBANGDINGZHUANGTAI + "?yongHuId=" + application.getLandUser().getYongHuId());
                LogUtils.i("账号设置:url_bang>>" + responseInfo.result);
                try {
                    WeiXinQQBean weiXinQQBean = GsonUtils.json2Bean(responseInfo.result, WeiXinQQBean.class);
                    // If code is not "1", the toggles and flags keep their current state and no
                    // message is shown.
                    if (weiXinQQBean.code.equals("1")) {
                        // Only the first entry is read; a missing one ends in the catch below.
                        WeiXinQQBean.WQ bindStatus = weiXinQQBean.list.get(0);
                        // Any value other than "0" counts as bound. For example, weiXingBangDing
                        // "0" with qqBangDing "1" turns WeChat off and QQ on. A null value throws,
                        // which leads to the error toast.
                        if (bindStatus.weiXingBangDing.equals("0")) {
                            //解绑微信
                            togB_weixinBind.setToggleOff();
                            is_weixinBind = false;
                        } else {
                            //绑定微信
                            togB_weixinBind.setToggleOn();
                            is_weixinBind = true;
                        }

                        if (bindStatus.qqBangDing.equals("0")) {
                            //解绑QQ
                            togB_qqBind.setToggleOff();
                            is_qqBind = false;
                        } else {
                            //绑定QQ
                            togB_qqBind.setToggleOn();
                            is_qqBind = true;
                        }

                    }
                } catch (Exception e) {
                    showToast("网络错误,稍后再试.");
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dismissProgressDialog();
            }
        });
    }

    //微信绑定
    private void weiXin(int sheZhi) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("yongHuId", application.getLandUser().yongHuId);
        params.addBodyParameter("sheZhi", String.valueOf(sheZhi));
        application.doPost(CommLinUtils.URL_WEIXINGZHANGHAOBANGDING, params, new DemoApplication.httpCallBack() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LandBean landBean = GsonUtils.json2Bean(responseInfo.result, LandBean.class);
                if (landBean.code.equals("1")) {
                    //绑定成功
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    //QQ绑定
    private void qq(int sheZhi) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("yongHuId", application.getLandUser().yongHuId);
        params.addBodyParameter("sheZhi", String.valueOf(sheZhi));
        application.doPost(CommLinUtils.URL_QQZHANGHAOBANGDING, params, new DemoApplication.httpCallBack() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LandBean landBean = GsonUtils.json2Bean(responseInfo.result, LandBean.class);
                if (landBean.code.equals("1")) {
                    //绑定成功
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

}
