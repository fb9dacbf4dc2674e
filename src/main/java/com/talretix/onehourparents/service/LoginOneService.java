/*
 * Runs a chained background login for the saved phone number and password, with each server step
 * started only from the success callback of the one before. The chain goes startLogin, logOne,
 * Login, loginBK, loginToken and then loginHx, which saves the credentials, marks the application
 * as logged in and tells the listener. Any rejected code, exception or network failure sets the
 * application's login flag to false and stops the chain. While the chain runs, a handler ticks
 * once a second so a bound client can show the elapsed login time.
 */
package com.talretix.onehourparents.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.bean.LandBean;
import com.talretix.onehourparents.bean.LandUser;
import com.talretix.onehourparents.bean.LaoShiInfo;
import com.talretix.onehourparents.bean.LoginResultInfo;
import com.talretix.onehourparents.bean.LoginTokenInfo;
import com.talretix.onehourparents.bean.ParentInfo;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.onehourparents.bean.requestbean.LoginKolcaBean;
import com.talretix.onehourparents.utils.AESEncryptor;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.weidianstudent.utils.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.netease.im.business.RegisterHttpClient;
import com.netease.im.config.AuthPreferences;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Clients reach this service through LoginBinder. They should register a LoginFinishListener
 * before calling startLogin.
 */
public class LoginOneService extends Service {

    private static final String TAG = "LoginOneService";

    private String phoneStr;// 注册 登陆的 手机号
    private String passwordStr;// 密码
    private DemoApplication mApplication;
    /**
     * Latitude and longitude copied from the application in logOne and sent again by loginBK.
     */
    private String weiDuX;
    private String jingDuY;
    private String Land_Leixing;
    /**
     * Self-rescheduling tick task created by startLogin. It is cancelled by loginHx or onDestroy,
     * so a failed chain keeps ticking until the service is destroyed.
     */
    private Runnable mRunnable;
    LoginFinishListener mLoginFinishListener;

    /**
     * Elapsed ticks. Starting at -1 makes the first tick, sent at once by startLogin, read 0, so
     * after three more seconds the value is 3.
     */
    public int totalTime = -1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, which for
     * a Service is the main thread, so listener callbacks run there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    ++totalTime;
                    // The listener is called without a null check, so setOnLoginFinishListener
                    // must come before startLogin.
                    mLoginFinishListener.getLoginingTime();
                    break;
            }
        }
    };

    public interface LoginFinishListener {
        /**
         * 登陆完成了
         */
        void onLoginFinish();

        /**
         * 获取登陆的时间
         */
        void getLoginingTime();
    }

    public class LoginBinder extends Binder {
        public LoginOneService getService() {
            return LoginOneService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every one returns this same service instance.
        return new LoginBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    public void startLogin() {
        // The task sends one tick message and then posts itself again after 1000 ms, which gives a
        // repeating one-second timer.
        mRunnable = new Runnable() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(200);
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.post(mRunnable);

        mApplication = DemoApplication.getInstance();
        // Both credentials come from preferences saved by an earlier successful loginHx. If none
        // were saved, they are null.
        phoneStr = SharedPreferencesUtils.getString(this, "userName", null);
        passwordStr = SharedPreferencesUtils.getString(this, "passwordStr", null);

        logOne();
    }

    private void logOne() {
        // The coordinates are copied only when both are present. Otherwise the fields keep their
        // earlier values, which are null on a first run.
        if (!TextUtils.isEmpty(mApplication.jingDuY)
                && !TextUtils.isEmpty(mApplication.weiDuX)) {
            weiDuX = mApplication.weiDuX;// 纬度
            jingDuY = mApplication.jingDuY;// 经度
        }

        RequestParams params = new RequestParams();
        params.put("yongHuMin", phoneStr);
        params.put("miMa", passwordStr);
        params.put("jingDu", jingDuY);
        params.put("weiDu", weiDuX);

        // Fixed type and source values sent with every request to this endpoint.
        params.put("leiXing", "1");
        params.put("fromApp", "beibei");

        LogUtils.i("登录壹家教>>>  " + CommLinUtils.LOGIN_URL);

        NetUtils.doPost(this, CommLinUtils.LOGIN_URL, params, new HttpCallBack() {

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onOk(String json) {

                try {
                    LandBean landBean = GsonUtils.json2Bean(json,
                            LandBean.class);

                    // A result code of "1" means success. A parse error, a null code or an empty
                    // list throws inside the try and falls to the catch, which records a failed
                    // login.
                    if (landBean.code.equals("1")) {// 壹家教登陆成功
                        // Only the first entry of the returned list is used.
                        LandBean.Land land = landBean.list.get(0);
                        LandUser landUser = new LandUser(land.dianHua, land.dianZiYouXiang,
                                land.jiFen, land.niCheng, land.touXiangUrl,
                                land.yongHuBianHao, land.yongHuId,
                                land.zhenShiXingMin, land.huanXinZhangHao, land.yongHuMing,land.huanXinZhangHao
                        );

                        mApplication.setLandUser(landUser);

                        // The analytics profile is keyed by the phone number before the next login
                        // step starts.
                        MobclickAgent.onProfileSignIn(phoneStr);
                        // The chat account from this response is passed along the chain to
                        // loginBK.
                        Login(phoneStr, passwordStr, land.huanXinZhangHao);
                    } else {
                        mApplication.setLoginSuccess(false);
                    }
                } catch (Exception e) {
                    mApplication.setLoginSuccess(false);
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                mApplication.setLoginSuccess(false);
            }

        });
    }

    /**
     * 登陆爹妈的第一个接口
     *
     * @param userName
     * @param pwd
     * @param huanxinID
     */
    private void Login(String userName, String pwd, final String huanxinID) {
        RequestParams params = new RequestParams();
        params.put("phone", userName);
        params.put("pwd", pwd);
        params.put("from", "0");
        LogUtils.d("登录微店: " + CommLinUtils.LOGIN);

        HttpUtil.startHttp(LoginOneService.this, CommLinUtils.LOGIN,
                params, new HttpUtil.HttpCallBack() {

                    @Override
                    public void onOk(JSONObject obj) {

                        // This endpoint reports success as "0", not "1". optString returns an
                        // empty string when the code is missing, so a missing code counts as a
                        // failure.
                        if (obj.optString("code").equals("0")) {
                            JSONObject data = obj.optJSONObject("data");
                            // The parsed parent profile must be stored before loginHx runs,
                            // because loginHx reads ruankoUserId from it.
                            mApplication.setParentInfo(
                                    GsonUtils.json2Bean(data.toString(), ParentInfo.class));
                            loginBK(huanxinID);
                        } else {
                            mApplication.setLoginSuccess(false);
                        }
                    }

                    @Override
                    public void onFail() {
                        mApplication.setLoginSuccess(false);
                    }
                });

    }

    /**
     * 第三方登陆微店
     **/

    private void LoginWD(String userName, final String huanxinThrid,
                         final String userId) {
        RequestParams params = new RequestParams();
        params.put("userName", userName);
        params.put("from", "0");
        LogUtils.d("第三方登录微店： " + CommLinUtils.URL + "/centerUserService/login?"
                + params.toString());
        HttpUtil.startHttp(LoginOneService.this, CommLinUtils.CENTERUSERSERVICE_LOGIN,
                params, new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject obj) {

                        if (obj.optString("code").equals("0")) {
                            JSONObject data = obj.optJSONObject("data");
                            mApplication.saveOAuth("parentInfo",
                                    GsonUtils.json2Bean(data.toString(), ParentInfo.class));
                            loginHx(huanxinThrid,
                                    Integer.parseInt(Land_Leixing), userId);
                        } else {
                            mApplication.setLoginSuccess(false);
                        }

                    }

                    @Override
                    public void onFail() {
                        mApplication.setLoginSuccess(false);
                    }
                });

    }

    /**
     * 登陆备课
     **/
    private void loginBK(final String oneId) {

        RequestParams params = new RequestParams();
        params.put("yongHuMing", phoneStr);
        params.put("miMa", passwordStr);
        params.put("jingDu", jingDuY);
        params.put("weiDu", weiDuX);
        LogUtils.i("登录备课>>>  " + CommLinUtils.LOGIN_URL_BK);
        NetUtils.doPost(LoginOneService.this, CommLinUtils.LOGIN_URL_BK, params,
                new HttpCallBack() {

                    @Override
                    public void onProgress(int bytesWritten, int totalSize) {

                    }

                    @Override
                    public void onOk(String json) {

                        // The lesson-login response is parsed outside the try block. Only the list
                        // access and the service starts below are guarded.
                        LoginResultInfo loginResultInfo = GsonUtils.json2Bean(json, LoginResultInfo.class);
                        if (loginResultInfo.getCode().equals("1")) {
                            try {
                                LaoShiInfo userInfo = loginResultInfo.getList().get(0);
                                mApplication.setLaoShiInfo(userInfo);
                                // The market-resource login service gets the same account and
                                // password plus the user name and id returned by this step.
                                Intent intent = new Intent(LoginOneService.this, MarketResLoginService.class);

                                intent.putExtra("account", phoneStr);
                                intent.putExtra("password", passwordStr);
                                intent.putExtra("userName", userInfo.getUserName());
                                intent.putExtra("userId", userInfo.getUserId());
                                intent.putExtra("login", true);
                                startService(intent);

                                /**
                                 * 保存baseData
                                 */
                                Intent loadBaseDataService = new Intent(LoginOneService.this,
                                        LoadBaseDataService.class);
                                // Base data loading runs alongside the rest of the chain, which
                                // continues without waiting for it.
                                startService(loadBaseDataService);
                                // 登陆学习中心，获取签名
                                loginToken();

                            } catch (Exception e) {
                                mApplication.setLoginSuccess(false);
                                LogUtils.i("登录备课  Exception>>>  " + e.toString());
                            }
                        } else {
                            mApplication.setLoginSuccess(false);
                        }
                    }

                    @Override
                    public void onFail(String json, Throwable error) {

                        mApplication.setLoginSuccess(false);
                    }
                });
    }

    /**
     * 备课登陆之后 登陆学习中心
     */
    private void loginToken() {
        RetrofitManager.talretixService().postLoginTalretixCenter(new LoginKolcaBean(phoneStr, passwordStr)).enqueue(new CustomCallback<BaseCallModel<LoginTokenInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<LoginTokenInfo>> response) {
                // 保存学习中心的签名
                LoginTokenInfo data = response.body().data;
                // The token is stored before loginHx, so it is available once the login is
                // reported as finished.
                mApplication.setTokenInfo(data);
                LogUtils.d("登录 tokenid 已获取");
                // This path always passes type 0 and an empty mapping id. The chat account comes
                // from the LandUser saved in logOne.
                loginHx(mApplication.getLandUser().huanXinZhangHao, 0, "");
            }

            @Override
            public void onFail(String message) {
                mApplication.setLoginSuccess(false);
                LogUtils.d("登录 ：error ");
            }
        });
    }


    /**
     * 登陆环信
     *
     * @param huanXinId 环信Id
     * @param yingSheId 爹妈服务器的Id
     */
    public void loginHx(String huanXinId, final int sheJiaoLeiXing, String yingSheId) {
        // The messaging account name is the parent's ruankoUserId with "2" appended, so an id of
        // 1005 gives "10052". Registration runs asynchronously and does not block the rest of this
        // method.
        register(DemoApplication.getInstance().getParentInfo().ruankoUserId+"2");

        LogUtils.i("环信账号  " + huanXinId);
        // Posts the last selected city on the EventBus so that subscribers can refresh.
        EventBus.getDefault().post(new SelectCityBean.ListBean(DemoApplication.lastCity, DemoApplication.lastCityId));

        // The saved values must be read before the writes below overwrite them. Otherwise the
        // comparison would always match.
        String savedUserName = SharedPreferencesUtils.getString(this, "userName", "");
        String savedYingSheId = SharedPreferencesUtils.getString(this, "yingSheId", "");
        // A change of user, or of a non-empty mapping id, clears the stored organisation id and
        // name. For example, saved "A" against current "B" clears them. Since startLogin read
        // phoneStr from this same key, the first branch fires only if the key changed during the
        // login.
        if (!TextUtils.isEmpty(phoneStr) && !phoneStr.equals(savedUserName)) {

            SharedPreferencesUtils.putString(this, "jiGouId", "");
            SharedPreferencesUtils.putString(this, "jiGouMingCheng", "");

        }else if (!TextUtils.isEmpty(yingSheId)&&!yingSheId.equals(savedYingSheId)){

            SharedPreferencesUtils.putString(this, "jiGouId", "");
            SharedPreferencesUtils.putString(this, "jiGouMingCheng", "");
        }

        SharedPreferencesUtils.putString(this, "userName", phoneStr);
        SharedPreferencesUtils.putString(this, "passwordStr", passwordStr);
        // An encrypted copy of the password is stored alongside the plain one.
        SharedPreferencesUtils.putString(this, "password_jiami",
                AESEncryptor.encrypt("AES_SEED_PLACEHOLDER", passwordStr));
        // Sets the auto-login flag so that a later start can log in again with these saved
        // credentials.
        SharedPreferencesUtils.putBoolean(this, "is_zidonglogin", true);
        SharedPreferencesUtils.putInt(this, "sheJiaoLeiXing", sheJiaoLeiXing);
        SharedPreferencesUtils.putString(this, "yingSheId", yingSheId);

        // The success flag is set before the chat login starts, so the chat login's outcome does
        // not affect it.
        mApplication.setLoginSuccess(true);
        DemoApplication.HuanXinLoginOk = false;

        // The chat login service is started only when an account id exists. An empty id skips it,
        // but the login still completes.
        if (!TextUtils.isEmpty(huanXinId)) {
            Intent hxIntent = new Intent(this, LoginHxService.class);
            hxIntent.putExtra("huanXinId", huanXinId);
            hxIntent.putExtra("huanXinMima", "123456");
            startService(hxIntent);
        }

        if (mLoginFinishListener != null) {
            mLoginFinishListener.onLoginFinish();
        }

        // Passing null removes the tick task and any pending tick messages, which stops the timer
        // once the login has finished.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 登陆接口回调
     */
    public void setOnLoginFinishListener(LoginFinishListener l) {
        mLoginFinishListener = l;
    }

    /**
     * 注册 网易云信账号
     */
    private void register(final String account) {

        final String password = "NETEASE_TOKEN_PLACEHOLDER";
        // Registers the messaging account with its own name as the nickname and an empty extra
        // field.
        RegisterHttpClient.getInstance().register(account,account,password,"",
                new RegisterHttpClient.ContactHttpCallback<Void>() {

                    @Override
                    public void onSuccess(Void aVoid) {
                        //注册成功了
                        //保存 账号到Preferences:
                        AuthPreferences.saveUserAccount(account);
                        AuthPreferences.saveUserToken(password);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        // An "already register" error is treated as success, so an account that
                        // exists from an earlier run is still saved locally.
                        if(errorMsg!=null && errorMsg.contains("already register")){
                            AuthPreferences.saveUserAccount(account);
                            AuthPreferences.saveUserToken(password);
                        }

                        LogUtils.d("注册网易：" +" onFailed: code " + code + " errorMsg " + errorMsg );
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick timer so it does not keep posting to a destroyed service, for example
        // after a failed chain.
        mHandler.removeCallbacksAndMessages(null);
        LogUtils.d("后台登陆完毕了");
    }
}
