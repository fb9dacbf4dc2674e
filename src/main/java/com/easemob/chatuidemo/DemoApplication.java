/*
 * Sets up the chat, sharing, map, image-loading, crash-reporting, HTTP and analytics libraries
 * when the process starts, then holds login and session state for the whole process. The signed-in
 * user, teacher, parent and token objects are cached in fields and also saved as Java-serialized,
 * Base64-encoded strings in a private preferences file, so the lazy getters can reload them after
 * a restart. Other code reaches this object through getInstance() or the static
 * applicationContext, which are both assigned in onCreate and are null until it runs. doPost wraps
 * HttpUtils with a network check and a JSON check before handing results to an httpCallBack. The
 * activity list lets exit() finish every registered screen.
 */
package com.easemob.chatuidemo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.talretix.beibei.R;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.bean.LandUser;
import com.talretix.onehourparents.bean.LaoShiInfo;
import com.talretix.onehourparents.bean.LoginTokenInfo;
import com.talretix.onehourparents.bean.ParentInfo;
import com.talretix.onehourparents.bean.XueDuanNianJiXueKeListBean;
import com.talretix.onehourparents.utils.ChannelUtil;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.FileUtils;
import com.talretix.onehourparents.utils.ImageTools;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.view.ToastCommom;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.netease.DemoCache;
import com.netease.base.util.ScreenUtil;
import com.netease.base.util.log.LogUtil;
import com.netease.base.util.sys.SystemUtil;
import com.netease.im.config.AuthPreferences;
import com.netease.im.config.UserPreferences;
import com.netease.im.util.storage.StorageType;
import com.netease.im.util.storage.StorageUtil;
import com.netease.inject.FlavorDependent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android creates one instance per process before any other component, and onCreate stores it in
 * the static instance field.
 */
public class DemoApplication extends Application {
    /**
     * Set to this in onCreate and read by doPost and by the chat helper's init, so static use
     * before onCreate sees null.
     */
    public static Context applicationContext;
    private static DemoApplication instance;
    // login user name
    public final String PREF_USERNAME = "username";

    public boolean YouKeTuiChu = false;
    //纬度
    public String weiDuX = "";
    //经度
    public String jingDuY = "";
    /**
     * 当前用户nickname
     */
    public static String currentUserNick = "";
    /**
     * Created when the class loads, before onCreate. It backs the contact, account, password and
     * logout methods below, and onCreate initialises it before any other library.
     */
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
    public static ToastCommom toastCommom;
    /**
     * Cached token object: getTokenInfo fills it from the serialized store, and setTokenInfo
     * writes both the cache and the store.
     */
    private LoginTokenInfo mTokenInfo;
    /**
     * This key and the LANG_USER, LAOSHI_INFO and PARENT_INFO keys name the entries that saveOAuth
     * and readOAuth keep in the "base64" preferences file.
     */
    public static String TOKEN_INFO = "tokeninfo"; // 登录的 tokeninfo 信息
    private LandUser landUser;
    public static String LANG_USER = "landUser"; //登录后的 landuser信息
    private LaoShiInfo mLaoShiInfo;
    public static String LAOSHI_INFO = "laoShiInfo"; //登录后的 laoShiInfo信息
    private ParentInfo parentInfo;
    public static String PARENT_INFO = "parentInfo"; //登录后的 parentInfo信息
    public static int CUSTOM_ROLE = 1; //当前的角色
    public static String UserId_Myfloder = null; //userid 登录后返回的userid
    public static String UrlToken_Myfloder = null; //userid 登录后返回的 urltoken

    /**
     * Assigned in onCreate with a 60 000 ms timeout (60 * 1000), so it is null before then.
     */
    public static AsyncHttpClient asyncHttpClient = null;
    /**
     * HttpUtils instance used by doPost; onCreate gives it a 90 000 ms timeout.
     */
    public HttpUtils http;
    public static int width = 0;
    public static int height = 0;
    //当前的城市
    public static String dangQianCity = "";
    public static String dangQianProvince = "";
    //最后一次定位到的城市
    public static String lastCity = "";
    public static String lastCityId = "";
    public static String lastProvince = "";
    public static int outIndex = 0;
    public static int innerIndex = 0;
    /**
     * Static, so the bean set by setXueDuanNianJiXueKeListBean is shared across the process, but
     * that setter does not write it to preferences.
     */
    private static XueDuanNianJiXueKeListBean mXueDuanNianJiXueKeListBean;

    String shengChengShangWuDingDan;

    // 默认头像
    private Drawable avatarPlaceHolder;

    public static boolean HuanXinLoginOk = false;

    // 程序退出后是否注销
    private boolean logout;

    /**
     * Activities registered by addActivity, kept in insertion order, so removeActivity() with no
     * argument drops the newest one and exit() finishes them all.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    // 操作类型
    public int caoZuoLeiXing = -1;

    /**
     * Runs once per process, after attachBaseContext. The static context and instance are assigned
     * first because the chat helper, ShareSDK and the image loader receive them straight after.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        toastCommom = ToastCommom.createToastConfig();
        instance = this;
        /**
         * 环信初始化
         */
        hxSDKHelper.onInit(applicationContext);
        /**
         * share
         */
        ShareSDK.initSDK(instance);
        /**
         * 百度地图
         */
        initBaiduMap();
        // Loaded once here, so getAvatarPlaceHolder always returns this same Drawable object.
        avatarPlaceHolder = getResources().getDrawable(R.drawable.icon_people);
        //初始化图片加载
        ImageTools.initImageLoader(instance);
        // The three HTTP stacks get different timeouts: 60 000 ms for AsyncHttpClient, 90 000 ms
        // for HttpUtils, and 100 000 ms connect and read for OkHttp.
        http = new HttpUtils();
        asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.setTimeout(60 * 1000);
        http.configTimeout(90 * 1000);
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", CommLinUtils.ISOPEN_BUGLY);
        // The last saved latitude and longitude are restored only when both are stored. If either
        // is empty, both fields keep their "" defaults.
        String weidu = SharedPreferencesUtils.getString(this, "app_weidu", "");
        String jindu = SharedPreferencesUtils.getString(this, "app_jindu", "");
        if (!weidu.equals("") && !jindu.equals("")) {
            weiDuX = weidu;
            jingDuY = jindu;
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout (100000L, TimeUnit.MILLISECONDS)
                .readTimeout(100000L, TimeUnit.MILLISECONDS)
                .build();
        //配置okhttp
        OkHttpUtils.initClient(okHttpClient);
        /**
         * NetEase 网易云信
         */
        // init data cache
        DemoCache.setContext(this);
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(this, getLoginInfo(), getOptions());
        // 仅仅在主进程初始化以下内容
        if (inMainProcess()) {
            // 注册自定义消息附件的解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(FlavorDependent.getInstance().getMsgAttachmentParser());
            // 初始化本地存储
            StorageUtil.init(this, null);
            // 初始化屏幕方面的工具
            ScreenUtil.init(this);
            // 日志初始化
            initLog();
            // 调用 Flavor 工厂里的产品接口的 onApplicationCreate 方法，初始化每个产品独有的参数
            FlavorDependent.getInstance().onApplicationCreate();
        }
        /**
         * 推广
         */
        if (CommLinUtils.ISFAST_GENERATE) {
            // An empty or null channel falls back to the fixed default before analytics starts.
            String channel = ChannelUtil.getChannel(this);
            if (TextUtils.isEmpty(channel)) {
                channel = "YJJ_YYB";
            }
            initUmeng("YOUR_UMENG_APP_KEY", channel);
        }
    }

    /**
     * Reads the "login_state" flag, which is false when it was never set.
     */
    public boolean isLoginSuccess() {
        return SharedPreferencesUtils.getBoolean(this, "login_state", false);
    }

    public void setLoginSuccess(boolean loginSuccess) {
        SharedPreferencesUtils.putBoolean(this, "login_state", loginSuccess);
    }

    /**
     * Lazy load: while the cache is empty, each call deserializes from the store. When readOAuth
     * yields null the field stays null, so the next call tries again. The teacher and parent
     * getters follow the same pattern.
     */
    public LandUser getLandUser() {
        if (landUser == null) {
            LandUser mLandUser = (LandUser) readOAuth(LANG_USER);
            if (mLandUser != null) {
                this.landUser = mLandUser;
            }
        }
        return this.landUser;
    }

    public LaoShiInfo getLaoShiInfo() {
        if (mLaoShiInfo == null) {
            LaoShiInfo laoShiInfo = (LaoShiInfo) readOAuth(LAOSHI_INFO);
            if (laoShiInfo != null) {
                this.mLaoShiInfo = laoShiInfo;
            }
        }
        return this.mLaoShiInfo;
    }

    public ParentInfo getParentInfo() {
        if (parentInfo == null) {
            ParentInfo mParentInfo = (ParentInfo) readOAuth(PARENT_INFO);
            if (mParentInfo != null) {
                this.parentInfo = mParentInfo;
            }
        }
        return this.parentInfo;
    }

    /**
     * Unlike the other getters, this one never returns null: an empty LoginTokenInfo goes into the
     * cache first and is replaced only when a stored one is read.
     */
    public LoginTokenInfo getTokenInfo() {
        if (mTokenInfo == null) {
            mTokenInfo = new LoginTokenInfo();
            LoginTokenInfo tokenBean = (LoginTokenInfo) readOAuth(TOKEN_INFO);
            if (tokenBean != null) {
                this.mTokenInfo = tokenBean;
            }
        }
        return this.mTokenInfo;
    }

    /**
     * Updates the cache and persists at once. Passing null stores a serialized null, so a later
     * cold start also reads null.
     */
    public void setLaoShiInfo(LaoShiInfo laoShiInfo) {
        this.mLaoShiInfo = laoShiInfo;
        saveOAuth(LAOSHI_INFO, laoShiInfo);
    }

    public void setParentInfo(ParentInfo parentInfo) {
        this.parentInfo = parentInfo;
        saveOAuth(PARENT_INFO, parentInfo);
    }

    public void setLandUser(LandUser landUser) {
        this.landUser = landUser;
        saveOAuth(LANG_USER, landUser);
    }

    /**
     * The token is written through the same way, replacing both the cached copy and the stored
     * copy.
     */
    public void setTokenInfo(LoginTokenInfo tokenInfo) {
        this.mTokenInfo = tokenInfo;
        saveOAuth(TOKEN_INFO, tokenInfo);
    }

    /**
     * 友盟推广
     *
     * @param appkey
     * @param channel
     */
    private void initUmeng(String appkey, String channel) {
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this, appkey, channel);
        MobclickAgent.startWithConfigure(config);
    }


    /**
     * 初始化日志系统
     */
    private void initLog() {
        // 初始化Log
        String path = StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG);
        // Logs go to the storage module's log directory at DEBUG level, which is why onCreate
        // calls StorageUtil.init before this.
        LogUtil.init(path, Log.DEBUG);
        LogUtil.i("demo", FlavorDependent.getInstance().getFlavorName() + " demo log path=" + path);
    }

    /**
     * 获取已保存的云信登录信息
     * 没有账号或 token 时返回 null。
     */
    private LoginInfo getLoginInfo() {
        // Both values must be non-empty, otherwise null is returned and the SDK starts without a
        // session. The cache receives the lowercased account, while LoginInfo keeps the original
        // case.
        String account = AuthPreferences.getUserAccount();
        String token = AuthPreferences.getUserToken();

        LoginInfo loginInfo = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            loginInfo = new LoginInfo(account, token);
        }

        return loginInfo;
    }

    /**
     * 网易云信配置项
     */
    private SDKOptions getOptions() {
        // Built before inMainProcess is checked, so every process passes the same options to
        // NIMClient.init.
        SDKOptions options = new SDKOptions();

        // 状态栏通知配置
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        // A saved notification config is reused so that user settings carry over, and a default is
        // created only when none exists. The entrance, icon and sound are then overwritten and the
        // result is saved back.
        if (config == null) {
            config = new StatusBarNotificationConfig();
        }
        config.notificationEntrance = MainUI.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.drawable.ic_launcher;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;
        UserPreferences.setStatusConfig(config);

        // 配置保存图片，文件，log 等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim/";
        options.sdkStorageRootPath = sdkPath;
        Log.i("demo", FlavorDependent.getInstance().getFlavorName() + " demo nim sdk log path=" + sdkPath);
        // 本地数据库加密密钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小。
        options.thumbnailSize = (int) (0.5 * ScreenUtil.screenWidth);
        // 用户资料提供者
        options.userInfoProvider = null;
        // 配置消息提醒定制接口
        options.messageNotifierCustomization = null;

        return options;
    }


    /**
     * NetEase 判断当前进程是否是主进程
     *
     * @return
     */
    private boolean inMainProcess() {
        // The default process is named after the package, while extra processes declared with a
        // suffix get other names, so equality marks the main process.
        String packageName = getPackageName();
        String processName = SystemUtil.getProcessName(this);
        return packageName.equals(processName);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded by the code that runs there.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Matching uses equals; an activity that was never added is ignored.
     */
    public void removeActivity(Activity activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    /**
     * Removes the most recently added activity. The list must hold at least one entry, because
     * size() - 1 is -1 when it is empty and LinkedList then throws.
     */
    public void removeActivity() {
        activityList.remove(activityList.size() - 1);
    }

    // 遍历所有Activity并finish
    public void exit() {
        // Null entries are skipped, and the list itself is not cleared here.
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }

    }

    public XueDuanNianJiXueKeListBean getXueDuanNianJiXueKeListBean() {

        // The in-memory bean wins when it is set. Otherwise the JSON saved by
        // setXueDuanNianJiXueKeJson is parsed again on every call, and the parsed result is not
        // cached in the static field.
        return mXueDuanNianJiXueKeListBean != null ? mXueDuanNianJiXueKeListBean : GsonUtils.json2Bean(SharedPreferencesUtils.getString(this, "xueduannianjixueke", ""), XueDuanNianJiXueKeListBean.class);
    }

    public String getShengChengShangWuDingDan() {
        return shengChengShangWuDingDan;
    }

    public void setShengChengShangWuDingDan(String mShengChengShangWuDingDan) {
        this.shengChengShangWuDingDan = mShengChengShangWuDingDan;
    }

    public void setXueDuanNianJiXueKeListBean(XueDuanNianJiXueKeListBean mXueDuanNianJiXueKeListBean) {
        DemoApplication.mXueDuanNianJiXueKeListBean = mXueDuanNianJiXueKeListBean;
    }

    /**
     * Only persists the JSON text and leaves the in-memory bean unchanged.
     */
    public void setXueDuanNianJiXueKeJson(String json) {
        SharedPreferencesUtils.putString(this, "xueduannianjixueke", json);
    }

    public String getXueDuanNianJiXueKeJson() {
        return SharedPreferencesUtils.getString(this, "xueduannianjixueke", "");
    }

    /**
     * 退出当前app
     */
    public void tuichuApp() {
        // Ends the process at once without finishing activities or running their onDestroy
        // callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Callback used by doPost. onFailure receives a null exception whenever there was no HTTP
     * error, as with no network or a non-JSON body.
     */
    public interface httpCallBack {
        public void onFailure(HttpException e, String s);

        public void onSuccess(ResponseInfo<String> responseInfo);
    }

    // 统一的 POST 请求，检查网络并校验返回内容是否为 JSON
    public void doPost(final String url, final RequestParams params, final httpCallBack callBack) {

        // With no connection, a toast is shown and the callback fails with (null, "") without
        // sending anything.
        if (!CommonUtils.isNetWorkConnected(applicationContext)) {
            toastCommom.ToastShow(applicationContext, "当前网络不可用", R.drawable.without_net);
            callBack.onFailure(null, "");
            return;
        }

        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                cn.aigestudio.datepicker.utils.LogUtil.i(s);
                // Any transport or HTTP error shows a generic server toast, then forwards the
                // original exception and message.
                toastCommom.ToastShow(applicationContext, "服务器开小差了，请稍后", R.drawable.service_out);
                callBack.onFailure(e, s);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null response calls neither callback.
                if (responseInfo != null) {
                    String jsonStr = responseInfo.result;
                    try {
                        // The parse only checks that the body is a JSON object. The parsed value
                        // is dropped and the caller gets the raw ResponseInfo. A body such as
                        // "[1]" or HTML fails the parse and goes to onFailure with the raw text.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        callBack.onSuccess(responseInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cn.aigestudio.datepicker.utils.LogUtil.i("json解析失败" + " error msg:" + e.getMessage());
                        callBack.onFailure(null, jsonStr);
                    }
                }
            }
        });
    }

    /**
     * Runs early in onCreate so the map SDK has the application context before any map component
     * is used.
     */
    private void initBaiduMap() {
        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static DemoApplication getInstance() {
        return instance;
    }

    /**
     * 获取内存中好友user list
     *
     * @return
     */
    public Map<String, User> getContactList() {
        // Delegates to the shared chat helper, so the contacts live in that helper's memory, not
        // in this object.
        return hxSDKHelper.getContactList();
    }

    /**
     * 设置好友user list到内存中
     *
     * @param contactList
     */
    public void setContactList(Map<String, User> contactList) {
        hxSDKHelper.setContactList(contactList);
    }

    /**
     * 获取当前登陆user名字
     *
     * @return
     */
    public String getUserName() {
        return hxSDKHelper.getHXId();
    }

    /**
     * 获取密码
     *
     * @return
     */
    public String getPassword() {
        return hxSDKHelper.getPassword();
    }

    /**
     * 设置用户名
     *
     * @param username
     */
    public void setUserName(String username) {
        hxSDKHelper.setHXId(username);
    }

    /**
     * 设置密码
     *
     * @param pwd
     */
    public void setPassword(String pwd) {
        hxSDKHelper.setPassword(pwd);
    }

    /**
     * 退出登录
     *
     * @param emCallBack 回调函数
     */
    public void logout(final EMCallBack emCallBack) {
        hxSDKHelper.logout(emCallBack);
    }

    /**
     * 获取程序退出状态
     *
     * @return
     */
    public boolean isLogout() {
        // A plain in-memory flag that resets to false when the process restarts.
        return logout;
    }

    /**
     * 设置程序退出状态
     */
    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    /**
     * 存储对象
     *
     * @param key
     * @param object
     */
    public void saveOAuth(String key, Object object) {
        // Serializes with Java object streams, Base64-encodes the bytes and commits them
        // synchronously to the private "base64" file under key. The object must be Serializable.
        // If writing throws, the IOException is only printed and any earlier value under key is
        // kept.
        SharedPreferences spBa = getSharedPreferences("base64", MODE_PRIVATE);
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = spBa.edit();
            editor.putString(key, oAuth_Base64);
            editor.commit();
            Log.i("ok","存储成功");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(baos);
            FileUtils.close(oos);
        }
    }

    /**
     * 读取对象
     *
     * @param key
     * @return
     */
    public Object readOAuth(String key) {
        // Reverses saveOAuth: Base64-decodes the stored string and deserializes it. When nothing
        // usable is stored, or the bytes are corrupt, or the class cannot be found, the exception
        // is printed and null is returned, so callers must cast and null-check.
        Object object = null;
        SharedPreferences spBa = getSharedPreferences("base64", MODE_PRIVATE);
        String storedBase64 = spBa.getString(key, "");
        LogUtils.i("=================" + storedBase64);

        //读取字节
        byte[] base64 = Base64.decodeBase64(storedBase64.getBytes());
        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = null;
        try {
            //再次封装
            ois = new ObjectInputStream(bais);
            //读取对象
            object = ois.readObject();

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(bais);
            FileUtils.close(ois);
        }
        return object;
    }


    public Drawable getAvatarPlaceHolder() {
        return avatarPlaceHolder;
    }
}
