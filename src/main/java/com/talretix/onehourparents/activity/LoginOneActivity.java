/*
 * Runs the sign-in screen for phone-and-password login and for WeChat or QQ login through
 * ShareSDK, and can repeat the last login by itself. Each path is a chain of asynchronous calls,
 * and each call starts from the success callback of the one before: account login, parent login,
 * lesson-service login, then a token request. Every chain ends in loginHx, which saves the
 * credentials and login kind, starts services and opens MainUI. Fields such as phoneStr,
 * passwordStr, Land_Leixing, yingSheId, the platform profile and the Baidu location coordinates
 * are shared by these steps rather than passed along. On auto-login the grade and subject list
 * must load first, and its success posts a message whose handler picks the path from the saved
 * sheJiaoLeiXing.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.LandBean;
import com.talretix.onehourparents.bean.LandUser;
import com.talretix.onehourparents.bean.LaoShiInfo;
import com.talretix.onehourparents.bean.LoginResultInfo;
import com.talretix.onehourparents.bean.LoginTokenInfo;
import com.talretix.onehourparents.bean.ParentInfo;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.onehourparents.bean.ThirdLoginTalretixBean;
import com.talretix.onehourparents.bean.XueDuanNianJiXueKeListBean;
import com.talretix.onehourparents.bean.requestbean.LoginKolcaBean;
import com.talretix.onehourparents.event.LoginEvent;
import com.talretix.onehourparents.event.TagEvent;
import com.talretix.onehourparents.event.XueXiEvent;
import com.talretix.onehourparents.event.ZhiBoReFreshEvent;
import com.talretix.onehourparents.service.LoadBaseDataService;
import com.talretix.onehourparents.service.LoginHxService;
import com.talretix.onehourparents.service.MarketResLoginService;
import com.talretix.onehourparents.utils.AESEncryptor;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.DialogUtil;
import com.talretix.onehourparents.utils.FilterUtil;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.utils.ToolLinlUtils;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.weidianstudent.utils.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.netease.im.business.RegisterHttpClient;
import com.netease.im.config.AuthPreferences;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * @function: 登录
 */

public class LoginOneActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_Phone, et_password;
    private LinearLayout ll_input_phone, ll_input_psw;
    private Button btn_Login;


    private Intent mIntent;
    /**
     * Read from preferences in onCreate, then replaced by the user id from the platform callback,
     * and saved again by loginHx. The phone path saves an empty string here.
     */
    private String yingSheId = "";
    private String mUserId;
    private String mSex;
    private String mPortrait;
    private String mUserName;
    /**
     * Hold the trimmed input once logOne has run, and loginBK, loginToken and loginHx read these
     * fields rather than the text boxes. Before that they hold the values read from preferences in
     * onCreate, which may be null.
     */
    private String phoneStr;
    private String passwordStr;
    private RelativeLayout rl_login_img;
    private View ll_input_phone_view;
    private View ll_input_psw_view;
    /**
     * Latitude and longitude as strings, set by the location listener or copied from the
     * application in logOne. They stay null until one of these sets them.
     */
    private String weiDuX;
    private String jingDuY;
    private LocationClient mLocationClient;
    /**
     * True once a run has reached loginHx, which stores is_zidonglogin as true. It makes this
     * screen log in again by itself, hides the back arrow and changes what backAction does.
     */
    private boolean autoLogin = false;
    /**
     * "1" for the WeChat button and "2" for the QQ button, set by those handlers or by mHandler.
     * thirdLogin, loginThirdBK and loginThirdToken all read it.
     */
    private String Land_Leixing;

    /**
     * Restored from preferences: 0 replays logOne, 1 replays thirdLogin as WeChat and 2 as QQ.
     * loginHx stores it for the next start.
     */
    private int sheJiaoLeiXing = 0;


    /**
     * Bound to the thread that created the activity. Message 1 is sent only by huoquNianJiXueKe
     * during auto-login, and third-party replays pass empty profile values, so thirdLogin relies
     * on the stored yingSheId alone.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (sheJiaoLeiXing == 0) {
                    logOne();
                } else if (sheJiaoLeiXing == 1) {
                    //微信登陆
                    Land_Leixing = "1";
                    thirdLogin(yingSheId, "", "", "");
                } else if (sheJiaoLeiXing == 2) {
                    //QQ登陆
                    Land_Leixing = "2";
                    thirdLogin(yingSheId, "", "", "");
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);

        line_title.setVisibility(View.GONE);
        mIntent = getIntent();
        ll_input_phone_view = findViewById(R.id.ll_input_phone_view);
        ll_input_psw_view = findViewById(R.id.ll_input_psw_view);

        btn_Login = (Button) findViewById(R.id.btn_Login);
        btn_Login.setOnClickListener(this);

        findViewById(R.id.tv_forgetPsw).setOnClickListener(this);
        findViewById(R.id.tv_btn_reg).setOnClickListener(this);

        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_wechat).setOnClickListener(this);

        rl_login_img = (RelativeLayout) findViewById(R.id.rl_login_img);

        ll_input_phone = (LinearLayout) findViewById(R.id.ll_input_phone);
        ll_input_psw = (LinearLayout) findViewById(R.id.ll_input_psw);
        et_Phone = (EditText) findViewById(R.id.et_Phone);
        et_password = (EditText) findViewById(R.id.et_password);
        // 设置输入框不可以输入表情
        et_password.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});

        // Location is requested before any login so the coordinates can be ready when a request is
        // built. A request sent earlier carries whatever weiDuX and jingDuY hold at that moment.
        initLocation();

        et_Phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number wipes the password, so code that fills both boxes must
                // set the phone first and the password after it.
                et_password.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_Phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ll_input_phone_view.setBackgroundResource(R.color.zhutise);
                } else {
                    ll_input_phone_view.setBackgroundResource(R.color.low_gray);
                }

            }
        });

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ll_input_psw_view.setBackgroundResource(R.color.zhutise);
                } else {
                    ll_input_psw_view.setBackgroundResource(R.color.low_gray);
                }

            }
        });

        et_password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Each ENTER event flips isClick, and only a flip to true calls logOne, so one key
                // press (a down and an up event) starts a single login. ENTER is consumed either
                // way.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    isClick = isClick == true ? false : true;
                    if (isClick) {
                        logOne();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Values saved by the last successful loginHx. The number, if present, prefills the phone
        // box.
        phoneStr = SharedPreferencesUtils.getString(mContext, "userName", null);
        passwordStr = SharedPreferencesUtils.getString(mContext, "passwordStr", null);
        // 是否自动登录、社交类型、映射ID
        autoLogin = SharedPreferencesUtils.getBoolean(getApplicationContext(), "is_zidonglogin", false);
        sheJiaoLeiXing = SharedPreferencesUtils.getInt(getApplicationContext(), "sheJiaoLeiXing", 0);
        yingSheId = SharedPreferencesUtils.getString(mContext, "yingSheId", "");
        // The number is set before the password below, because the text watcher clears the
        // password on every phone change.
        if (!TextUtils.isEmpty(phoneStr)) {
            et_Phone.setText(phoneStr);
            et_Phone.setSelection(phoneStr.length());
        }
        // On auto-login the back arrow is hidden and the saved password is filled in. Otherwise
        // the arrow is shown and leads to backAction.
        if (autoLogin) {
            //如果自动登录
            findViewById(R.id.img_btn_back).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(passwordStr)) {
                et_password.setText(passwordStr);
                et_password.setSelection(passwordStr.length());
            }
        } else {
            //如果不是自动登录 显示退出登录 监听
            findViewById(R.id.img_btn_back).setVisibility(View.VISIBLE);
            findViewById(R.id.img_btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backAction();
                }
            });
        }
        // During auto-login this request is what starts the login once the list arrives. If it
        // fails, or its code is not "1", no automatic login happens.
        huoquNianJiXueKe();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped and the handler is nulled, so a late list response cannot
        // start a login after the screen is gone. huoquNianJiXueKe checks for null for this
        // reason.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void setStatusBar() {

    }

    /**
     * 获取 年级和学科
     */
    private void huoquNianJiXueKe() {
        RequestParams params = new RequestParams();
        LogUtils.i("获取年级学科  " + CommLinUtils.URL_XUEDUANNIANJIXUEKE);
        // Posts with no parameters. On code "1" the parsed list and its raw JSON are both stored
        // on the application before any auto-login message is sent.
        NetUtils.doPost(LoginOneActivity.this, CommLinUtils.URL_XUEDUANNIANJIXUEKE, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                XueDuanNianJiXueKeListBean bean = GsonUtils.json2Bean(json, XueDuanNianJiXueKeListBean.class);
                if (bean.getCode().equals("1")) {
                    DemoApplication.getInstance().setXueDuanNianJiXueKeListBean(bean);
                    DemoApplication.getInstance().setXueDuanNianJiXueKeJson(json);
                    if (autoLogin) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location stops when the screen leaves view, and the client and listener are dropped.
        // initLocation runs only in onCreate, so location is not requested again if the screen
        // returns.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
            myListener = null;
        }
    }

    /**
     * 百度定位
     */
    private void initLocation() {

        // Exceptions from creating or starting the client are swallowed, which leaves the
        // coordinates null.
        try {
            // 1.创建 LocationClient 对象
            mLocationClient = new LocationClient(this);
            // 2.注册位置监听器
            mLocationClient.registerLocationListener(myListener);
            // 3.启动定位
            mLocationClient.start();
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {
        // Request code 2 brings back a name and password to prefill. Code 97 brings back new
        // credentials that are logged in at once.
        switch (v.getId()) {
            case R.id.btn_Login://登录
                logOne();
                break;
            case R.id.tv_forgetPsw:
                Intent intentForget = new Intent(this, ForgetPswActivity.class);
                startActivityForResult(intentForget, 2);
                break;
            case R.id.tv_btn_reg://注册
                Intent intentNew = new Intent(this, RegisteredOneActivity.class);
                startActivityForResult(intentNew, 97);
                break;
            case R.id.rl_wechat://微信
                LanFromWeiXin();
                break;
            case R.id.rl_qq://QQ
                LanFromQQ();
                break;
        }

    }

    //##########################################  微信登陆   #######################################
    private long lastThirdLoginClickTime = 0;

    private void LanFromWeiXin() {
        boolean isDWeiXin = true;
        // A tap is taken only if more than 2000 ms have passed since the last accepted tap on
        // either third-party button, because both share lastThirdLoginClickTime. A tap at 0 ms is
        // taken, one at 1500 ms is ignored and one at 2001 ms is taken.
        if ((System.currentTimeMillis() - lastThirdLoginClickTime) > 2000) {
            lastThirdLoginClickTime = System.currentTimeMillis();
            if (isDWeiXin) {
                Land_Leixing = "1";
                LogUtils.i("微信登陆点击");
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                // Any stored authorization is removed first, so each tap authorizes anew rather
                // than reusing a cached account. When the client app is missing, only a message is
                // shown.
                if (plat.isClientValid()) {
                    plat.removeAccount();
                    authorize(plat);
                } else {
                    showToast("请安装微信");
                }
            } else {
                showToast("操作过快");
            }
        }
    }

    //##########################################  QQ登陆   ##########################################
    private void LanFromQQ() {
        boolean isDQQ = true;
        // Same flow and same shared 2000 ms window as LanFromWeiXin, with Land_Leixing "2" and the
        // QQ platform.
        if ((System.currentTimeMillis() - lastThirdLoginClickTime) > 2000) {
            lastThirdLoginClickTime = System.currentTimeMillis();
            if (isDQQ) {
                //第三方登陆类型
                //"1"微信登陆
                //"2"Qq登陆
                LogUtils.i("QQ登陆点击");


                Land_Leixing = "2";

                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                if (plat.isClientValid()) {
                    plat.removeAccount();
                    authorize(plat);
                } else {
                    showToast("请安装QQ");
                }
            } else {
                showToast("操作过快");
            }
        }
    }

    // 执行授权,获取用户信息
    private void authorize(Platform plat) {
        // The listener must be set before showUser, since the profile arrives only through its
        // onComplete.
        plat.setPlatformActionListener(mPlatformActionListener);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }

    /** 第三方登录回调接口 */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {

        // Reads id, gender, icon and name from the platform's stored data, not from the map
        // argument. Keeps them in fields that loginThirdBK and loginThirdToken read later, and
        // updates yingSheId so a replay or the return from registration reuses this id.
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
            //用户资料返回
            mUserId = platform.getDb().getUserId();//用户id
            mSex = platform.getDb().getUserGender();//用户性别
            mPortrait = platform.getDb().getUserIcon();//用户头像地址
            mUserName = platform.getDb().getUserName();//用户昵称

            yingSheId = mUserId;
            thirdLogin(mUserId, mSex, mPortrait, mUserName);
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // Errors and cancels are only logged. No progress dialog has been shown at this point,
            // so there is nothing to dismiss.
            Log.d("thirdLogin", String.valueOf(t.getMessage()));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.d("thirdLogin", "onCancel");
        }
    };

    /**
     * Guards thirdLogin so a second call is ignored while one request is in flight. It is set back
     * to true when the response or failure arrives.
     */
    private boolean isFirstLan = true;

    /**
     * 第三方登陆
     */
    private void thirdLogin(final String yingSheId, final String sex, final String protrait, final String nickName) {

        if (isFirstLan) {
            isFirstLan = false;
            // runOnUiThread lets the platform callback call this method, since the progress dialog
            // and toasts need the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        showProgressDialog("正在登录中.");
                        RequestParams params = new RequestParams();
                        params.put("yingSheId", yingSheId);//1.映射ID
                        params.put("jingDu", jingDuY);//2.经度
                        params.put("weiDu", weiDuX);//3.纬度
                        params.put("leiXing", "1");//4.登陆类型
                        params.put("sheJiaoLeiXing", Land_Leixing);//5.社交类型
                        LogUtils.i("第三方登录>>>  " + CommLinUtils.URL_DISANFANGDENGLU + "?" + params.toString());

                        NetUtils.doPost(mContext, CommLinUtils.URL_DISANFANGDENGLU, params, new HttpCallBack() {
                                    @Override
                                    public void onOk(String json) {

                                        LandBean landBean = GsonUtils.json2Bean(json, LandBean.class);
                                        if (landBean.code.equals("1")) {
                                            // Only the first entry of list is used.
                                            LandBean.Land land = landBean.list.get(0);

                                            LandUser landUser = new LandUser(land.dianHua, land.dianZiYouXiang, land.jiFen, land.niCheng, land.touXiangUrl,
                                                    land.yongHuBianHao, land.yongHuId, land.zhenShiXingMin, land.huanXinZhangHao, land.yongHuMing, land.huanXinZhangHao);
                                            application.setLandUser(landUser);

                                            // Stores the account's ruankoId under bk_yongHuId and
                                            // the login kind under land_way.
                                            SharedPreferencesUtils.putString(LoginOneActivity.this, "bk_yongHuId", land.ruankoId);

                                            // Names the provider for the Umeng sign-in: "1" gives
                                            // WX, "2" gives QQ, and any other value an empty
                                            // string.
                                            String flag_Lexing = "";
                                            if (Land_Leixing.equals("1")) {
                                                flag_Lexing = "WX"; //微信
                                            } else if (Land_Leixing.equals("2")) {
                                                flag_Lexing = "QQ"; //QQ
                                            }
                                            SharedPreferencesUtils.putString(LoginOneActivity.this, "land_way", Land_Leixing);

                                            //1.上传友盟  登录
                                            MobclickAgent.onProfileSignIn(flag_Lexing, yingSheId);
                                            //2.符合逻辑登录
                                            LoginWD(land.yongHuMing, land.huanXinZhangHao, yingSheId);


                                        } else if (landBean.code.equals("-4")) {
                                            //未绑定账号,请先用壹家教账号登录后绑定

                                            showToast("未绑定账号,请先用壹家教账号登录后绑定");
                                            dismissProgressDialog();


                                            // Code -4 means no linked account. Registration opens
                                            // with the platform id and profile, and request code
                                            // 96 brings the user back here to retry thirdLogin.
                                            Intent intent = new Intent(LoginOneActivity.this, RegisteredOneActivity.class);
                                            intent.putExtra("yingSheId", yingSheId);
                                            intent.putExtra("sex", sex);
                                            intent.putExtra("portrait", protrait);
                                            intent.putExtra("userName", nickName);
                                            intent.putExtra("type", Land_Leixing);
                                            startActivityForResult(intent, 96);

                                        } else {
                                            showToast(landBean.message);
                                            dismissProgressDialog();
                                        }
                                        // Reset after the success chain has been started or the
                                        // error handled, so on code "1" the later steps already
                                        // run with the guard open again.
                                        isFirstLan = true;
                                    }

                                    @Override
                                    public void onProgress(int bytesWritten, int totalSize) {

                                    }

                                    @Override
                                    public void onFail(String json, Throwable error) {
                                        isFirstLan = true;
                                        dismissProgressDialog();
                                    }
                                }
                        );
                    } catch (Exception e) {
                        //登录异常
                        showToast("网络出错了,稍后再试.");
                    }

                }
            });
        }

    }

    //第三方登陆   =>  注册返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    //  重置密码成功
                    et_Phone.setText(data.getStringExtra("name"));
                    et_password.setText(data.getStringExtra("password"));
                    break;

                // Retries with the stored yingSheId and the Land_Leixing left from the earlier
                // attempt. The profile values are passed empty.
                case 96:
                    //  新用户注册成功
                    thirdLogin(yingSheId, "", "", "");
                    break;

                case 97:
                    //  新用户注册成功

                    String phoneStr = data.getStringExtra("phoneStr");
                    String passwordStr = data.getStringExtra("passwordStr");
                    // Login starts only when both values came back. The phone is set first because
                    // the watcher clears the password.
                    if (!TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(passwordStr)) {
                        et_Phone.setText(phoneStr);
                        et_password.setText(passwordStr);
                        logOne();
                    }
                    break;
            }
        }
    }


    /**
     * 登录
     */
    private void logOne() {
        // The trimmed input goes into the shared fields before validation, so they change even
        // when a check below stops the login.
        phoneStr = et_Phone.getText().toString().trim();
        passwordStr = et_password.getText().toString().trim();
        // Coordinates from the application replace the fields only when both are non-empty.
        if (!TextUtils.isEmpty(application.jingDuY) && !TextUtils.isEmpty(application.weiDuX)) {
            //  获取到经纬度
            weiDuX = application.weiDuX;
            jingDuY = application.jingDuY;
        }

        if (TextUtils.isEmpty(phoneStr)) {
            ToolLinlUtils.showToast(this, "手机号码不能为空");
            return;
        }
        if (!ToolLinlUtils.isMobileNO(phoneStr)) {
            ToolLinlUtils.showToast(this, "请输入11位合法手机号码！");
            return;
        }
        if (TextUtils.isEmpty(passwordStr)) {
            ToolLinlUtils.showToast(this, "密码不能为空");
            return;
        }
        // The dialog stays up across the whole chain. Each later step shows it again with another
        // dot, and each failure dismisses it.
        showProgressDialog("正在登录中.");


        RequestParams params = new RequestParams();
        params.put("yongHuMin", phoneStr); //1.用户名
        params.put("miMa", passwordStr);    //2.密码
        params.put("jingDu", jingDuY);   //3.经度
        params.put("weiDu", weiDuX);   //4.纬度
        params.put("leiXing", "1");   //5.登录类型
        params.put("fromApp", "beiBei");   //6.来源应用
        LogUtils.i("登录壹家教>>>  " + CommLinUtils.LOGIN_URL);

        NetUtils.doPost(mContext, CommLinUtils.LOGIN_URL, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {

                try {
                    LandBean landBean = GsonUtils.json2Bean(json, LandBean.class);
                    // This endpoint reports success as "1", while Login and LoginWD expect "0".
                    if (landBean.code.equals("1")) {

                        LandBean.Land land = landBean.list.get(0);
                        String yongHuId = land.yongHuId;
                        LandUser landUser = new LandUser(land.dianHua, land.dianZiYouXiang, land.jiFen, land.niCheng, land.touXiangUrl,
                                land.yongHuBianHao, land.yongHuId, land.zhenShiXingMin, land.huanXinZhangHao, land.yongHuMing, land.huanXinZhangHao);
                        application.setLandUser(landUser);
                        //1.上传友盟
                        MobclickAgent.onProfileSignIn(phoneStr);
                        //2.登录微店
                        Login(phoneStr, passwordStr, land.huanXinZhangHao);


                    } else {
                        showToast(landBean.message);
                        //登录失败  关闭进度条
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    // A parse error or an empty list lands here and is shown as a network error.
                    e.printStackTrace();
                    showToast("网络出错了,稍后再试.");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {
                // Transport failures only close the dialog, with no message.
                dismissProgressDialog();
            }
        });


    }

    //家长端登陆
    private void Login(final String userName, final String pwd, final String huanxinID) {

        // Sends the same phone and password again. On code "0" the data object becomes the
        // application's ParentInfo, which loginHx later reads for the NetEase account name, and
        // loginBK follows.
        showProgressDialog("正在登录中..");

        RequestParams params = new RequestParams();
        params.put("phone", userName);
        params.put("pwd", pwd);
        params.put("from", "0");

        LogUtils.i("登录微店>>>  " + CommLinUtils.LOGIN);

        HttpUtil.startHttp(LoginOneActivity.this, CommLinUtils.LOGIN, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {

                if (obj.optString("code").equals("0")) {
                    JSONObject data = obj.optJSONObject("data");
                    application.setParentInfo(GsonUtils.json2Bean(data.toString(), ParentInfo.class));
                    loginBK(huanxinID);
                } else {
                    showToast("登陆失败");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFail() {
                showToast("登陆失败");
                dismissProgressDialog();
            }
        });
    }

    //第三方登陆
    private void LoginWD(final String userName, final String huanxinThrid, final String yingShe) {

        // Third-party counterpart of Login: it sends only the user name returned by the account
        // login, with no password, and moves on to loginThirdBK on code "0".
        showProgressDialog("正在登录中..");

        RequestParams params = new RequestParams();
        params.put("userName", userName);
        params.put("from", "0");

        LogUtils.i("第三方登录微店：" + " " + CommLinUtils.CENTERUSERSERVICE_LOGIN + "?" + params.toString());

        HttpUtil.startHttp(LoginOneActivity.this, CommLinUtils.CENTERUSERSERVICE_LOGIN, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {

                if (obj.optString("code").equals("0")) {
                    JSONObject data = obj.optJSONObject("data");
                    application.setParentInfo(GsonUtils.json2Bean(data.toString(), ParentInfo.class));

                    loginThirdBK(huanxinThrid);


                } else {
                    showToast("登录失败");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFail() {
                // Failure closes the dialog without a message.
                dismissProgressDialog();
            }
        });
    }

    // 第三方登录备课
    private void loginThirdBK(final String huanxinThrid) {
        showProgressDialog("正在登录中...");

        // The concatenated URL is only for the log. The request below builds its own query from
        // addParams, using the profile fields filled by the platform callback.
        LogUtils.i("第三方登录备课: " + CommLinUtils.URL_BK_DISANFANGDENGLU + "?"
                //1.映射ID
                + "yingSheId=" + mUserId
                //2.登录方式  1.微信 2.qq
                + "&diSanFangLeiXing=" + Land_Leixing
                //3.登录类型
                + "&leiXing=1"
                //4.网名
                + "&niCheng=" + mUserName
                //5.头像
                + "&touXiang=" + mPortrait
                //6.经度
                + "&jingDu=" + jingDuY
                //7.纬度
                + "&weiDu=" + weiDuX);


        OkHttpUtils.get()
                .url(CommLinUtils.URL_BK_DISANFANGDENGLU)
                //1.映射ID
                .addParams("yingSheId", mUserId)
                //2.登录方式  1.微信 2.qq
                .addParams("diSanFangLeiXing", Land_Leixing)
                //3.登录类型
                .addParams("leiXing", "1")
                //4.网名
                .addParams("niCheng", mUserName)
                //5.头像
                .addParams("touXiang", mPortrait)
                //6.经度
                .addParams("jingDu", jingDuY)
                //7.纬度
                .addParams("weiDu", weiDuX)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("登录失败");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoginResultInfo loginResultInfo = GsonUtils.json2Bean(response, LoginResultInfo.class);
                        if (loginResultInfo.getCode().equals("1")) {

                            try {
                                LaoShiInfo userInfo = loginResultInfo.getList().get(0);
                                application.setLaoShiInfo(userInfo);
                                // The service gets its account and password from phone_third and
                                // password_third in preferences, which are empty when unset. The
                                // user id here comes from getYongHuId, whereas loginBK uses
                                // getUserId.
                                String password = SharedPreferencesUtils.getString(mContext, "password_third", "");
                                String phone = SharedPreferencesUtils.getString(mContext, "phone_third", "");

                                //启动登录备课的服务
                                Intent intent = new Intent(mContext, MarketResLoginService.class);
                                intent.putExtra("account", phone);// 登录账号
                                intent.putExtra("password", password);// 登录密码
                                intent.putExtra("userName", userInfo.getUserName());// 用户名
                                intent.putExtra("userId", userInfo.getYongHuId());// 用户id
                                intent.putExtra("login", true);// 第一次登录
                                // Both services start before the token request, so they run even
                                // when the token step later fails.
                                startService(intent);

                                Intent loadBaseDataService = new Intent(mContext, LoadBaseDataService.class);
                                startService(loadBaseDataService);

                                //登陆token
                                loginThirdToken(huanxinThrid);
                            }catch (Exception e){
                                // A missing list entry or a failed service start ends the chain
                                // here with only a log line.
                                LogUtils.i("登录  Exception>>>  "+e.toString());
                                dismissProgressDialog();

                            }

                        } else {
                            showToast("登录失败");
                            dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * 登录备课
     */
    private void loginBK(final String oneId) {
        // Uses phoneStr and passwordStr as set by logOne. On code "1" it stores the first
        // LaoShiInfo, starts the two services and goes on to loginToken.
        showProgressDialog("正在登录中...");
        RequestParams params = new RequestParams();
        params.put("yongHuMing", phoneStr);
        params.put("miMa", passwordStr);
        params.put("jingDu", jingDuY);
        params.put("weiDu", weiDuX);

        LogUtils.i("登录备课>>>  " + CommLinUtils.LOGIN_URL_BK);
        NetUtils.doPost(mContext, CommLinUtils.LOGIN_URL_BK, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {

                LoginResultInfo loginResultInfo = GsonUtils.json2Bean(json, LoginResultInfo.class);

                //登陆备课结果
                if (loginResultInfo.getCode().equals("1")) {

                    try {
                        LaoShiInfo userInfo = loginResultInfo.getList().get(0);
                        application.setLaoShiInfo(userInfo);
                        //启动登录备课的服务
                        Intent intent = new Intent(mContext, MarketResLoginService.class);
                        intent.putExtra("account", phoneStr);// 登录账号
                        intent.putExtra("password", passwordStr);// 登录密码
                        intent.putExtra("userName", userInfo.getUserName());// 用户名
                        intent.putExtra("userId", userInfo.getUserId());// 用户id
                        intent.putExtra("login", true);// 第一次登录
                        startService(intent);

                        Intent loadBaseDataService = new Intent(mContext, LoadBaseDataService.class);
                        startService(loadBaseDataService);


                        //登陆token
                        loginToken();
                    } catch (Exception e) {
                        LogUtils.i("登录  Exception>>>  " + e.toString());
                        dismissProgressDialog();
                    }

                } else {
                    showToast("登录失败");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {

                dismissProgressDialog();
            }
        });
    }

    //第三方登录获取token
    private void loginThirdToken(final String huanxinThrid) {

        String loginFrom="bban";
        int appNameType;
        // appNameType is 1 only when Land_Leixing is "1". The value "2", null or an empty string
        // all give 2.
        if(!TextUtils.isEmpty(Land_Leixing) && TextUtils.equals("1",Land_Leixing)){
            //微信登陆
            appNameType=1;
        }else {
            //QQ登陆
            appNameType=2;
        }
        ThirdLoginTalretixBean request=new ThirdLoginTalretixBean(mUserId,appNameType,loginFrom,mUserName,mPortrait,"0");
        RetrofitManager
                .talretixService()
                .postThirdLoginTalretixCenter(request)
                .enqueue(new CustomCallback<BaseCallModel<LoginTokenInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<LoginTokenInfo>> response) {

                        // The dialog closes before loginHx runs. Integer.parseInt turns
                        // Land_Leixing "1" or "2" into the sheJiaoLeiXing that loginHx saves for
                        // the next auto-login.
                        dismissProgressDialog();

                        LoginTokenInfo data = response.body().data;
                        application.setTokenInfo(data);
                        LogUtils.d("登录 tokenid ： " + data.tokenId);
                        loginHx(huanxinThrid, Integer.parseInt(Land_Leixing), yingSheId);
                    }

                    @Override
                    public void onFail(String message) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });

    }

    /**
     * Token step of the phone path. On success loginHx gets the chat account from the stored
     * LandUser, kind 0 and an empty yingSheId, so the next auto-login replays logOne.
     */
    private void loginToken() {


        showProgressDialog("正在登录中...");
        RetrofitManager
                .talretixService()
                .postLoginTalretixCenter(new LoginKolcaBean(phoneStr,passwordStr))
                .enqueue(new CustomCallback<BaseCallModel<LoginTokenInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<LoginTokenInfo>> response) {

                        LoginTokenInfo data = response.body().data;
                        application.setTokenInfo(data);
                        LogUtils.d("登录 tokenid ： " + data.tokenId);
                        loginHx(application.getLandUser().huanXinZhangHao, 0, "");
                    }

                    @Override
                    public void onFail(String message) {
                        dismissProgressDialog();
                        showToast(message);
                        LogUtils.d("登录 ：error ");

                    }
                });
    }


    //获取默认孩子id
    private void checkMoRenHaiZi(final String huanXinZhangHao) {
        RequestParams params = new RequestParams();
        params.put("x", weiDuX);//1纬度
        params.put("y", jingDuY);//2经度
        params.put("jiaZhangId", application.getLandUser().getYongHuId());//3家长id
        params.put("xingMing", application.getLandUser().getDianHua());//4电话


        LogUtils.i("checkMoRenHaiZi>>>  " + CommLinUtils.checkMoRenHaiZi + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.checkMoRenHaiZi, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                Login(phoneStr, passwordStr, huanXinZhangHao);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Registers the account with NetEase IM. Success and an "already register" failure both store
     * the account and token in AuthPreferences, so an existing account counts as registered.
     * loginHx does not wait for this callback.
     */
    private void register(final String account) {
        RegisterHttpClient.getInstance().register(account, account, "YOUR_NETEASE_IM_TOKEN", "", new RegisterHttpClient.ContactHttpCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                AuthPreferences.saveUserAccount(account);
                AuthPreferences.saveUserToken("YOUR_NETEASE_IM_TOKEN");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (errorMsg != null && errorMsg.contains("already register")) {
                    AuthPreferences.saveUserAccount(account);
                    AuthPreferences.saveUserToken("YOUR_NETEASE_IM_TOKEN");
                }
                LogUtils.d("注册网易： onFailed: code " + code + " errorMsg " + errorMsg);
            }
        });
    }


    /**
     * 登录成功后保存登录信息，登录环信并进入主界面
     *
     * @param huanXinId 环信账号
     */
    public void loginHx(String huanXinId, int sheJiaoLeiXing, String yingSheId) {
        // The NetEase account name is the parent's ruankoUserId with "2" appended, so 1001 becomes
        // 10012.
        register(application.getParentInfo().ruankoUserId + "2");
        //设置默认城市
        EventBus.getDefault().post(new SelectCityBean.ListBean(DemoApplication.lastCity, DemoApplication.lastCityId));
        // Saved values are read before they are overwritten below, because the reverse order would
        // hide a switch of account. For example, saved userName A and a login as B clears jiGouId
        // and jiGouMingCheng. An empty phoneStr or yingSheId never counts as a switch.
        String savedUserName = SharedPreferencesUtils.getString(mContext, "userName", "");
        String savedYingSheId = SharedPreferencesUtils.getString(mContext, "yingSheId", "");
        //用户切换账号
        if ((!TextUtils.isEmpty(phoneStr) && !phoneStr.equals(savedUserName)) ||
                (!TextUtils.isEmpty(yingSheId) && !yingSheId.equals(savedYingSheId))) {
            // 切换账号，清空上次的机构信息
            SharedPreferencesUtils.putString(mContext, "jiGouId", "");
            SharedPreferencesUtils.putString(mContext, "jiGouMingCheng", "");
        }

        SharedPreferencesUtils.putString(mContext, "userName", phoneStr);
        SharedPreferencesUtils.putString(mContext, "passwordStr", passwordStr);
        SharedPreferencesUtils.putString(mContext, "password_jiami", AESEncryptor.encrypt("YOUR_AES_SEED", passwordStr));
        // Storing is_zidonglogin as true together with the login kind and id makes the next
        // onCreate log in again by itself.
        SharedPreferencesUtils.putBoolean(LoginOneActivity.this, "is_zidonglogin", true);
        SharedPreferencesUtils.putInt(LoginOneActivity.this, "sheJiaoLeiXing", sheJiaoLeiXing);
        SharedPreferencesUtils.putString(LoginOneActivity.this, "yingSheId", yingSheId);
        application.setLoginSuccess(true);

        //重新登录
        if (mIntent != null) {
            // With the chongxindenglu extra the screen just closes and returns to its caller,
            // without starting the chat-login service or opening MainUI.
            boolean isChongxin = mIntent.getBooleanExtra("chongxindenglu", false);
            if (isChongxin) {
                dismissProgressDialog();
                finish();
                return;
            }
        }
        //初始化聊天离线消息
        DemoApplication.HuanXinLoginOk = false;
        // HuanXinLoginOk is reset first. The chat login runs in LoginHxService only when an
        // account id is present.
        if (!TextUtils.isEmpty(huanXinId)) {
            Intent intent = new Intent(this, LoginHxService.class);
            intent.putExtra("huanXinId", huanXinId);
            intent.putExtra("huanXinMima", "123456");
            startService(intent);
        }
        Intent mainIntent = new Intent(this, MainUI.class);
        // MainUI gets the newIntent extra when DialogUtil.tagClass is unset or this was an
        // auto-login. tagClass is cleared afterwards either way.
        if (DialogUtil.tagClass == null || autoLogin) {
            mainIntent.putExtra("newIntent", "newIntent");
        }
        dismissProgressDialog();
        startActivity(mainIntent);

        // 是否自动登录
        boolean isLogin = SharedPreferencesUtils.getBoolean(getApplicationContext(), "is_zidonglogin", true);

        MainUI.isFirst = true;
        DialogUtil.tagClass = null;

        //发送一个通知到第一页（直播界面）
        EventBus.getDefault().post(new ZhiBoReFreshEvent());
        // These events are posted after MainUI is started. Plain EventBus posts reach only
        // subscribers registered at the moment of posting.
        EventBus.getDefault().post(new XueXiEvent());
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new TagEvent());
        finish();
    }

    private boolean isClick = false;
    private BDLocationListener myListener = new MyLocationListener();

    /**
     * 实现百度定位监听，监听后会自动存到经纬度，然后关闭
     */
    public class MyLocationListener implements BDLocationListener {
        private double la;
        private double lo;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix overwrites both the fields and the application copies that logOne reads,
            // then stops the client, so one fix is taken per start.
            la = location.getLatitude();
            lo = location.getLongitude();

            weiDuX = String.valueOf(la);
            jingDuY = String.valueOf(lo);
            application.weiDuX = weiDuX;
            application.jingDuY = jingDuY;
            LogUtils.i("家长端登陆经纬度:" + application.weiDuX + ";" + application.jingDuY);
            mLocationClient.stop();
        }
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * Without auto-login, leaving opens MainUI with the newIntent extra before closing. With
     * auto-login it only closes. The hardware back key also comes here, even while the arrow is
     * hidden.
     */
    private void backAction() {
        //如果不是自动登录
        if (!autoLogin) {
            startActivity(new Intent(this, MainUI.class).putExtra("newIntent", "newIntent"));
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
