/*
 * Hosts the app's four bottom tabs and the account, chat, location and agency housekeeping around
 * them. Tab fragments are created lazily into a fixed array and switched by hiding the current one
 * and showing or adding the next. onCreate wires the chat SDK listeners, starts location, and
 * restores the last city or opens the city chooser. Each onResume first checks for an app update;
 * the version dialog's dismissal, a no-update reply or a failed check posts CHECK_AGENCY_CODE to
 * mHandler, which fetches the agency list and either stores an agency in preferences through
 * saveData or shows the chooser dialog. Chat events feed the unread badges, and connection errors
 * log the user out.
 */
package com.talretix.onehourparents;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.talretix.beibei.event.RefreshPointEvent;
import com.talretix.onehourparents.activity.GuanggaoActivity;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.LoginOneActivity;
import com.talretix.onehourparents.activity.OrderActivity;
import com.talretix.onehourparents.activity.XuanZeCityActivity;
import com.talretix.onehourparents.adapter.CommonLvAdapter;
import com.talretix.onehourparents.adapter.CommonLvViewHolder;
import com.talretix.onehourparents.bean.JiGouLieBiaoBean;
import com.talretix.onehourparents.bean.JiaZhangChaKanBiJiQuanRuKou;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.onehourparents.bean.ZuiXinVersionBean;
import com.talretix.onehourparents.download.UpdateService;
import com.talretix.onehourparents.download.VserionNameUtil;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.fragment.FindFragment;
import com.talretix.onehourparents.fragment.KeBiaoFragment;
import com.talretix.onehourparents.fragment.MeFragment;
import com.talretix.onehourparents.fragment.ShouYeFragment;
import com.talretix.onehourparents.utils.ChannelUtil;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.DialogUtil;
import com.talretix.onehourparents.utils.FileUtil;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.ImageCompressUtils;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.utils.StudyUtils;
import com.talretix.onehourparents.view.DialogLin;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.netease.entertainment.helper.ChatRoomMemberCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener for the four tab buttons and EMEventListener for the chat events
 * registered in initHuanxin2; onEvent(EMNotifierEvent) is the entry point for those.
 */
public class MainUI extends BaseActivity implements View.OnClickListener, EMEventListener {
    protected static final String TAG = "MainUi";
    public static String fragTag = "";
    /**
     * Static flag that is set back to true in onCreate and in clearLoginData.
     */
    public static boolean isFirst = true;
    private ImageView tab01;
    private ImageView tab02;
    private ImageView tab03;
    private ImageView tab04;
    private TextView tab01text;
    private TextView tab02text;
    private TextView tab03text;
    private TextView tab04text;
    // 账号在别处登录
    public boolean isConflict = false;
    // 账号被移除
    private boolean isCurrentAccountRemoved = false;
    /**
     * Static handle to the latest instance, assigned in onCreate; showVersionDialog checks it is
     * not finishing before showing anything.
     */
    public static MainUI mMainUI;

    private FragmentTransaction transaction;
    /**
     * One slot per tab in bottom-bar order (0 home, 1 timetable, 2 find, 3 me); slots stay null
     * until createFragment fills them on first display, so every reader checks for null.
     */
    private Fragment[] fragments = null;
    /**
     * -1 means no tab has been shown yet, which tells showFragmment there is nothing to hide.
     */
    private int currentIndex = -1;

    /**
     * Starts false and turns true only 5 seconds after the "hx_success" bus event; until then
     * onEvent ignores command messages.
     */
    public boolean cm_msg_success = false;
    private ImageView iv_find_remind;

    // 广告页参数
    String adTuPianUrl;
    String guangGaoId;
    String adBiaoTi;
    String adUrl;
    int adTime;

    /**
     * Receives the location client's fixes; registered in onCreate before the client starts.
     */
    private BDLocationListener myListener = new MyLocationListener();

    /**
     * Order matters: initHuanxin checks the saved state before the layout is set, and initHuanxin2
     * and initView must run before showFragmment(0), which uses the tab views and the fragments
     * array.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHuanxin(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setBaseTitle(false);

        mMainUI = this;
        // Resets statics that may outlive an earlier instance of this activity.
        nearlyTab = false;
        isFirst = true;

        initHuanxin2();
        initView();
        // Lets onEvent and onEventMainThread receive bus posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // currentIndex is still -1 here, so the home fragment is added without hiding anything.
        showFragmment(0);

        // The client is stopped in onPause and onDestroy, and also by MyLocationListener after its
        // third fix or as soon as a fix carries a city name.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener); // 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02"); // 设置坐标类型
        option.setAddrType("all");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option); // 自定义定位参数
        mLocationClient.start();
        // A city is restored only when both its name and id were saved; the province is copied as
        // is and may be null.
        String cityName = SharedPreferencesUtils.getString(mContext, "last_city", null);
        String cityId = SharedPreferencesUtils.getString(mContext, "last_city_id", null);
        String sheng = SharedPreferencesUtils.getString(mContext, "sheng", null);
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityId)) {
            DemoApplication.lastCity = cityName;
            DemoApplication.lastCityId = cityId;
            DemoApplication.lastProvince = sheng;
        } else {
            // With no saved city, the chooser opens with isFirst set so it can treat this as the
            // first choice.
            startActivity(new Intent(this, XuanZeCityActivity.class).putExtra("isFirst", true));
        }

        // 检查当前版本是否需要升级
        checkDegreeUpgrade();

    }

    /**
     * Empty override, so this activity does not run the base class's status bar setup.
     */
    @Override
    protected void setStatusBar() {

    }

    /**
     * Set to true only after the update dialog has been shown; onResume then skips checkUpdate and
     * fetches agencies directly.
     */
    private boolean isAreadyTip = false;
    /**
     * Time of the last back press that showed the exit toast, used by onBackPressed for the 2000
     * ms double-press exit.
     */
    private long currentTimeForExit = 0L;

    /**
     * Extras are tested in a fixed order: "jiGouId" wins over "orderAct", which wins over
     * "newIntent"; an intent with none of them just returns to the home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!TextUtils.isEmpty(intent.getStringExtra("jiGouId"))) {

            String jiGouId = intent.getStringExtra("jiGouId");
            String jiGouMingCheng = intent.getStringExtra("jiGouMingCheng");
            String keCiId = intent.getStringExtra("keCiId");

            // Builds an agency bean from only the id and name so saveData stores them in
            // preferences and sets nearlyTab to false before the course detail opens.
            saveData(false, new JiGouLieBiaoBean.JiGouBean(jiGouId, "", "", "", jiGouMingCheng));
            startActivity(new Intent(mContext, KeCiDetail_DirectActivity.class).putExtra("keCiId", keCiId));
        } else if (!TextUtils.isEmpty(intent.getStringExtra("orderAct"))) {
            // Switches to the me tab first so that tab is showing on return from the order list;
            // "index" defaults to 0 when missing.
            showFragmment(3);
            startActivity(new Intent(mContext, OrderActivity.class).putExtra("orderIndex", intent.getIntExtra("index", 0)));
        } else if ("newIntent".equals(intent.getStringExtra("newIntent"))) {
            // Posts the refresh (code 7) before the switch, so the home fragment gets it whether
            // or not it is already created.
            EventBus.getDefault().post(new EventBusBean(7, "jingxuan_ketang_refresh"));
            showFragmment(0);
        } else {
            showFragmment(0);
        }
    }

    /**
     * Only looks up views and sets listeners; the fragment array is sized here and filled lazily
     * by showFragmment.
     */
    private void initView() {
        fragments = new Fragment[4];

        findViewById(R.id.tab_shouye).setOnClickListener(this);
        findViewById(R.id.tab_timetable).setOnClickListener(this);
        findViewById(R.id.tab_find).setOnClickListener(this);
        findViewById(R.id.tab_myself).setOnClickListener(this);

        tab01 = (ImageView) findViewById(R.id.iv_tab_shouye);
        tab02 = (ImageView) findViewById(R.id.iv_timetable);
        tab03 = (ImageView) findViewById(R.id.iv_tab_find);
        tab04 = (ImageView) findViewById(R.id.iv_tab_myself);

        tab01text = (TextView) findViewById(R.id.tv_tab_shouye);
        tab02text = (TextView) findViewById(R.id.tv_timetable);
        tab03text = (TextView) findViewById(R.id.tv_tab_find);
        tab04text = (TextView) findViewById(R.id.tv_tab_myself);


        iv_find_remind = (ImageView) findViewById(R.id.iv_find_remind);

    }

    /**
     * getDataFindRemind calls this with VISIBLE when the server reports unread entries.
     */
    public void setFindRemindVisiable(int Visibility) {

        iv_find_remind.setVisibility(Visibility);
    }

    /**
     * Builder kept in a field; showVersionDialog replaces it on each call.
     */
    private AlertDialog.Builder mVersionDialog;
    private AlertDialog mVerDialog;// 升级对话框
    /**
     * Created on the UI thread, so its messages and posted runnables run there. It handles
     * CHECK_AGENCY_CODE and what == 3, and also carries the find-remind polling runnable and the
     * delayed cm_msg_success flag; onDestroy clears and nulls it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // The agency fetch is skipped when the user is not logged in, so logged-out users
            // never see the chooser.
            if (msg.what == CHECK_AGENCY_CODE) {
                if (application.isLoginSuccess()) {
                    getAgencyForNet();
                }
            } else if (msg.what == 3) {

                // The ad fields are passed through unchanged as extras to the ad page.
                Intent intent = new Intent(mContext, GuanggaoActivity.class);
                intent.putExtra("adTuPianUrl", adTuPianUrl);
                intent.putExtra("guangGaoId", guangGaoId);
                intent.putExtra("adBiaoTi", adBiaoTi);
                intent.putExtra("adUrl", adUrl);
                intent.putExtra("adTime", adTime);
                startActivity(intent);
            }
        }
    };

    /**
     * Polling task built in onResume and removed and nulled in onPause; it reposts itself every 30
     * seconds while the activity is in the foreground.
     */
    Runnable mRunnable;

    /**
     * Fetches the agencies open to this parent and decides between storing one silently through
     * saveData and showing choiceAgency. Example: with saved id "A" and name "X" and a reply list
     * of [{A, X}], the matching loop stores {A, X} with nearlyTab false and no dialog appears.
     * Without a logged-in user id the request is still sent, just without yongHuId.
     */
    private void getAgencyForNet() {

        RequestParams params = new RequestParams();
        if (application.getLandUser() != null
                && application.getLandUser().yongHuId != null) {
            params.put("yongHuId", application.getLandUser().yongHuId);
        }
        params.put("fromApp", "beiBei");
        LogUtils.i("家长选择机构列表>>>  " + CommLinUtils.URL_JIAZHANGXUANZEJIGOULIEBIAO + "?" + params.toString());


        NetUtils.doPost(mContext, CommLinUtils.URL_JIAZHANGXUANZEJIGOULIEBIAO, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {

                // Kept in the static field because choiceAgency reads the same reply to fill its
                // grid and pick which button to show.
                mJiGouLieBiaoBean = GsonUtils.json2Bean(json, JiGouLieBiaoBean.class);
                if ("1".equals(mJiGouLieBiaoBean.code)) {

                    // Empty strings are the default, so a missing key and a cleared one count the
                    // same.
                    String jiGouId = SharedPreferencesUtils.getString(mContext, "jiGouId", "");
                    String jiGouMingCheng = SharedPreferencesUtils.getString(mContext, "jiGouMingCheng", "");
                    if (TextUtils.isEmpty(jiGouId) && TextUtils.isEmpty(jiGouMingCheng)) {
                        //如果本地未保存机构
                        //机构列表只有一条数据并且不是拼课推荐,就直接保存数据不弹框
                        if (mJiGouLieBiaoBean.list != null && mJiGouLieBiaoBean.list.size() == 1) {
                            // A single entry whose pinKeBiaoZhi is "0" is stored silently; any
                            // other value opens the chooser so the user confirms it.
                            if (mJiGouLieBiaoBean.list.get(0).pinKeBiaoZhi.equals("0")) {//是否是拼客推荐 0不是 1是
                                saveData(false, mJiGouLieBiaoBean.list.get(0));
                                return;
                            } else {
                                choiceAgency(false);
                                return;
                            }
                        } else if (mJiGouLieBiaoBean.list != null && mJiGouLieBiaoBean.list.size() > 1) {
                            // Several agencies and none saved: the user must pick, and the dialog
                            // has no cancel button.
                            choiceAgency(false);
                            return;
                        } else {
                            // A null or empty list stores the placeholder agency name with
                            // nearlyTab set to true.
                            saveData(true, null);
                        }

                    } else {//如果本地已保存机构
                        //保存的机构为推荐老师并且展示市场按钮为1就不弹框
                        if ("壹家教推荐老师".equals(jiGouMingCheng) && "1".equals(mJiGouLieBiaoBean.shiFouZhanShiPingKeShiChangAnNiu)) {
                            // The saved placeholder is kept, and the dialog skipped, only while
                            // the server still reports the button flag as "1".
                            saveData(true, null);
                            return;
                        }
                        //否则在机构返回列表查询与保存的机构相等的项
                        if (mJiGouLieBiaoBean.list != null && mJiGouLieBiaoBean.list.size() > 0) {
                            // A saved agency counts as still valid only if both id and name match
                            // an entry; the matching entry is then stored again, and pinKeBiaoZhi
                            // does not change the outcome.
                            for (JiGouLieBiaoBean.JiGouBean bean : mJiGouLieBiaoBean.list) {//相等同时判断是否是拼课客户
                                if (jiGouId.equals(bean.jiGouId) && jiGouMingCheng.equals(bean.mingCheng)) {

                                    if ("1".equals(bean.pinKeBiaoZhi)) {
                                        saveData(false, bean);
                                        return;
                                    } else {
                                        saveData(false, bean);
                                        return;
                                    }
                                }
                            }

                            //否则查询返回列表list有1条并且展示市场按钮为0,自动保存
                            //或则弹框选择机构
                            if (mJiGouLieBiaoBean.list.size() == 1 && "0".equals(mJiGouLieBiaoBean.shiFouZhanShiPingKeShiChangAnNiu)) {
                                // Without a match, a one-entry list is taken silently only when
                                // the button flag is "0"; for example a flag of "1" with one entry
                                // still opens the chooser.
                                saveData(false, mJiGouLieBiaoBean.list.get(0));
                                return;
                            } else {
                                choiceAgency(false);
                                return;
                            }

                        } else {//返回的列表为空
                            // The saved agency is replaced by the placeholder when the server
                            // returns no list at all.
                            saveData(true, null);
                        }

                    }

                } else {
                    //返回失败
                    saveData(true, null);
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            // A network failure leaves the stored agency untouched and shows no dialog.
            @Override
            public void onFail(String json, Throwable error) {

            }
        });
    }

    /**
     * Confirming starts UpdateService with the app name and download URL; whichever way the dialog
     * closes, its dismiss listener posts CHECK_AGENCY_CODE, so the agency check always follows the
     * update prompt.
     */
    protected void showVersionDialog(final String appUrl) {
        mVersionDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        mVersionDialog.setMessage("有新版本，是否升级？");
        mVersionDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 下载最新的版本程序
                Intent intent = new Intent(MainUI.this, UpdateService.class);
                intent.putExtra("Key_App_Name", "壹家教家长端");
                intent.putExtra("Key_Down_Url", appUrl);
                startService(intent);
                dialog.dismiss();
            }
        });
        mVersionDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        // Nothing is shown, and isAreadyTip stays false, while the activity is finishing; the next
        // onResume then checks again.
        if (mMainUI != null && !mMainUI.isFinishing()) {
            if (mVersionDialog != null) {
                isAreadyTip = true;
                mVerDialog = mVersionDialog.show();
                mVerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mHandler.sendEmptyMessage(CHECK_AGENCY_CODE);

                    }
                });
            }
        }

    }

    // 版本检查
    private void checkUpdate() {
        // Asks the server whether this build's version, for this app type, product and install
        // channel, has a newer release. A "0" status with a non-empty URL shows the dialog; any
        // other status, or a failed request, goes straight to the agency check. An empty body or a
        // code other than "1" does neither.
        RequestParams params = new RequestParams();
        try {
            params.put("version", VserionNameUtil.getVersionName(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("appLeiXing", "1");
        params.put("chanPin", "2");
        String quDaoId = "";
        // The channel comes from ChannelUtil when ISFAST_GENERATE is set and from the Umeng
        // analytics config otherwise.
        if (CommLinUtils.ISFAST_GENERATE) {
            quDaoId = ChannelUtil.getChannel(mContext);
        } else {
            quDaoId = AnalyticsConfig.getChannel(mContext);
        }
        // Underscores become hyphens before sending, e.g. "abc_1" is sent as "abc-1".
        quDaoId = quDaoId.replace("_", "-");
        params.put("quDaoId", quDaoId);
        LogUtils.i("版本更新>>>  " + CommLinUtils.URL_banbengengxinV2 + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_banbengengxinV2, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {
                if (!TextUtils.isEmpty(json)) {
                    LogUtils.i("版本更新>>>  " + json);
                    ZuiXinVersionBean versionBean = GsonUtils.json2Bean(json, ZuiXinVersionBean.class);
                    if (versionBean.code.equals("1")) {
                        if (versionBean.status.equals("0")) {

                            String appUrl = versionBean.zuiXinAppDiZhi;
                            if (appUrl != null && appUrl.length() > 0) {
                                showVersionDialog(appUrl);
                            }

                        } else {
                            // mHandler is null once onDestroy has run, so a late reply is dropped.
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(CHECK_AGENCY_CODE);
                            }
                        }


                    }

                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(CHECK_AGENCY_CODE);
                }

            }
        });
    }

    /**
     * The handler is cleared and nulled first, so polling, delayed flags and late network replies
     * stop posting work to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
        EventBus.getDefault().unregister(this);
        EMChatManager.getInstance().unregisterEventListener(this);
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
        // Removes the temporary compressed-image directory when it exists.
        File file = new File(ImageCompressUtils.imagePath);
        if (file.exists()) FileUtil.deleteDir(file);
    }

    /**
     * Bus codes handled here: 3 with "hx_success" arms cm_msg_success after 5 seconds, 19 with
     * "kebiao_refresh" shows the timetable tab, 99 shows the home tab, and 100 repeats the
     * degree-upgrade check. Other codes are ignored.
     */
    public void onEvent(EventBusBean busBean) {
        if (busBean.getCode() == 3 && busBean.getMessage().equals("hx_success")) {
            // The delayed runnable goes through mHandler, so it is dropped if the activity is
            // destroyed within the 5 seconds.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    cm_msg_success = true;
                }
            }, 5000);

        } else if (busBean.getCode() == 19 && busBean.getMessage().equals("kebiao_refresh")) {
            showFragmment(1);
        } else if (busBean.getCode() == 99) {
            showFragmment(0);
        } else if (busBean.getCode() == 100) {
            checkDegreeUpgrade();
        }
    }


    /**
     * Handles an agency picked elsewhere: the id and name are written first, then saveData decides
     * the final stored values and nearlyTab.
     */
    public void onEventMainThread(JiGouLieBiaoBean.JiGouBean event) {
        SharedPreferencesUtils.putString(mContext, "jiGouId", event.jiGouId);
        SharedPreferencesUtils.putString(mContext, "jiGouMingCheng", event.mingCheng);
        showFragmment(0);
        // Choosing the placeholder name runs saveData(true, null), which writes an empty id over
        // the one just stored.
        if ("壹家教推荐老师".equals(event.mingCheng)) {
            saveData(true, null);
        } else if ("1".equals(event.pinKeBiaoZhi)) {
            saveData(false, event);
        } else {
            saveData(false, event);
        }

    }

    // 环信
    private void initHuanxin(Bundle savedInstanceState) {
        // 判断被踢出时，是否保存了账号当前状态
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            // 防止被移除后，没点确定按钮然后按了主页的按钮
            DemoApplication.getInstance().logout(null);
            // Reached when the saved state shows the account was removed (after a logout) or
            // signed in elsewhere; the activity finishes and opens the login screen. The keys come
            // from onSaveInstanceState.
            finish();
            startActivity(new Intent(this, LoginOneActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            // 防止被T后，没点确定按钮然后按了主页的按钮
            finish();
            startActivity(new Intent(this, LoginOneActivity.class));
            return;
        }


    }

    /**
     * Written only through saveData, and reset in onCreate; true whenever the placeholder agency
     * was stored instead of a real one.
     */
    public static boolean nearlyTab = false;
    private RelativeLayout rl_cancel_agency;
    private TextView tv_pingke_market;
    private GridView gv_agency;
    private LinearLayout ll_kefu;
    private TextView tv_kefu_number;
    private Dialog agencyDialog;
    private List<JiGouLieBiaoBean.JiGouBean> mDatas = null;
    private LocationClient mLocationClient;
    /**
     * The what value that makes mHandler fetch the agency list.
     */
    private static final int CHECK_AGENCY_CODE = 0;

    /**
     * Starts with the conflict and removed flags passed in the launch intent, each guarded by its
     * own shown-flag so the handling runs once. Then the contact and connection listeners are set
     * before setAppInited, and the activity subscribes to the four chat event types that onEvent
     * handles.
     */
    private void initHuanxin2() {
        if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow)
            showConflictDialog();
        else if (getIntent().getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow)
            showAccountRemovedDialog();

        inviteMessgeDao = new InviteMessgeDao(this);
        userDao = new UserDao(this);
        // 好友变化listener
        EMContactManager.getInstance().setContactListener(new MyContactListener());
        // 注册一个监听连接状态的listener
        connectionListener = new MyConnectionListener();
        // Kept in a field because onDestroy removes this same instance.
        EMChatManager.getInstance().addConnectionListener(connectionListener);

        // 通知sdk，UI 已经初始化完毕，注册了相应的receiver和listener, 可以接受broadcast了
        EMChat.getInstance().setAppInited();

        // Turns chat notifications on in both the SDK options and the helper's settings model.
        EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();
        chatOptions.setNotificationEnable(true);
        EMChatManager.getInstance().setChatOptions(chatOptions);

        HXSDKHelper.getInstance().getModel().setSettingMsgNotification(true);

        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged,
                        EMNotifierEvent.Event.EventNewCMDMessage});


    }

    /**
     * Exposes the removed flag set by showAccountRemovedDialog.
     */
    public boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    /**
     * Both keys are read back by initHuanxin when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        super.onSaveInstanceState(outState);
    }

    /**
     * 新消息事件处理
     */

    @Override
    public void onEvent(EMNotifierEvent event) {
        // New messages go to dealEMMessage before RefreshPointEvent is posted; new, offline and
        // conversation-list events all end in refreshUIWithMessage, which hops to the UI thread
        // before touching views.
        LogUtils.d("MainUI==消息" + event.getData().toString());
        switch (event.getEvent()) {
            case EventNewMessage:  //普通消息
            {
                dealEMMessage(event);
                //发送事件总线RefreshPointEvent
                EventBus.getDefault().post(new RefreshPointEvent(event));

                LogUtils.d("MainUI==消息 : EventNewMessage");
                refreshUIWithMessage();
                break;
            }

            case EventOfflineMessage:  //离线消息
            {
                LogUtils.d("MainUI==消息 : EventOfflineMessage");
                refreshUIWithMessage();
                break;
            }

            case EventConversationListChanged: {
                LogUtils.d("MainUI==消息 : EventConversationListChanged");
                refreshUIWithMessage();
                break;
            }

            case EventNewCMDMessage:  //透传消息
            {
                LogUtils.d("MainUI==消息 : EventNewCMDMessage");
                // Command messages that arrive before cm_msg_success is set are dropped, not
                // queued.
                if (cm_msg_success) {

                    EMMessage message = (EMMessage) event.getData();
                    // Only a command from this exact sender name, carrying a true "action_type"
                    // attribute, forces a logout: the auto-login flag and saved credentials are
                    // cleared, the app exits and the login screen opens.
                    if (message.getUserName().equals("123456789")) {

                        boolean action_tpye = message.getBooleanAttribute("action_type", false);
                        if (action_tpye) {

                            DemoApplication.getInstance().logout(null);
                            SharedPreferencesUtils.putBoolean(getApplicationContext(), "is_zidonglogin", false);
                            SharedPreferencesUtils.putString(mContext, "passwordStr", "");
                            SharedPreferencesUtils.putString(mContext, "yingSheId", "");

                            application.exit();

                            startActivity(new Intent(mContext, LoginOneActivity.class));
                        }
                    }


                }
                break;
            }

            default:
                break;
        }
    }

    private void dealEMMessage(EMNotifierEvent event) {
        EMMessage message = (EMMessage) event.getData();
        message.getFrom();
        // The body's toString text is matched; a message containing the fixed keyword posts bus
        // codes 20 and 22.
        String body = message.getBody().toString();
        if (body != null && body.contains("接送通知")){
            LogUtils.d("From :admin= body=" + event.getData().toString());
            // 发送通知
            EventBus.getDefault().post(new EventBusBean(20));
            EventBus.getDefault().post(new EventBusBean(22));
        }
    }

    /**
     * Does nothing when the home fragment has not been created yet.
     */
    public void selectShouYeIndex(int position) {
        if (fragments[0] != null) {
            ((ShouYeFragment) fragments[0]).selectFragment(position);
        }
    }

    /**
     * 刷新ui
     */
    private void refreshUIWithMessage() {
        // Runs on the UI thread because it updates fragment views; the "refresh_msg" post (code 1)
        // follows the badge update.
        runOnUiThread(new Runnable() {
            public void run() {
                // 刷新bottom bar消息未读数
                updateUnreadLabel();
                EventBus.getDefault().post(new EventBusBean(1, "refresh_msg"));
            }
        });
    }

    private UserDao userDao;
    private InviteMessgeDao inviteMessgeDao;
    private MyConnectionListener connectionListener;

    /**
     * Stops a second conflict handling from the launch intent once it has already run.
     */
    private boolean isConflictDialogShow;

    /**
     * 显示帐号在别处登录dialog
     */
    private void showConflictDialog() {
        // The chat logout happens right away, before the user confirms. Confirming clears the
        // saved login, opens the login screen and finishes this activity. isConflict, which is
        // saved in the instance state, is set only when the dialog was actually shown.
        isConflictDialogShow = true;
        DemoApplication.getInstance().logout(null);
        String logoffNotification = getResources().getString(R.string.Logoff_notification);
        if (!MainUI.this.isFinishing()) {
            DialogLin.showDialog(mContext, logoffNotification,
                    "同一帐号已在其他设备登录", false,
                    false,
                    DialogLin.BtnCount.ont,

                    new NiftyDialogBuilder.OnNiftyDialogCallBack() {
                        @Override
                        public void onOk(String msg) {
                            clearLoginData();
                            startActivity(new Intent(MainUI.this, LoginOneActivity.class));
                            DialogUtil.tagClass = null;
                            application.setLoginSuccess(false);
                            MainUI.this.finish();

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

            isConflict = true;
        }
    }

    /**
     * Stores the invite and then plays the notifier's tone and vibration.
     */
    private void notifyNewIviteMessage(InviteMessage msg) {
        saveInviteMsg(msg);
        // 提示有新消息
        HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(null);
    }

    /**
     * 保存提示新消息
     *
     * @param msg
     */
    private void saveInviteMsg(InviteMessage msg) {
        // 保存msg
        inviteMessgeDao.saveMessage(msg);
        // 未读数为0时加1
        User user = DemoApplication.getInstance().getContactList().get("item_new_friends");
        // The new-friends entry is raised to 1 only from 0, so any number of invites shows a count
        // of 1.
        if (user.getUnreadMsgCount() == 0)
            user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
    }

    /**
     * Stops a second removed-account handling from the launch intent once it has already run.
     */
    private boolean isAccountRemovedDialogShow;

    /**
     * 显示被删除dialog
     */
    private void showAccountRemovedDialog() {
        // Despite its name it shows no dialog: it marks the account removed, logs out, clears the
        // saved login and, unless the activity is already finishing, opens the login screen and
        // finishes.
        isAccountRemovedDialogShow = true;
        isCurrentAccountRemoved = true;
        DemoApplication.getInstance().logout(null);
        clearLoginData();
        if (!MainUI.this.isFinishing()) {
            startActivity(new Intent(this, LoginOneActivity.class));
            finish();
        }
    }

    /**
     * 登出处理
     */
    public void clearLoginData() {

        // Ends the analytics profile, wipes the auto-login flag, credentials, user id and saved
        // agency from preferences, resets the in-memory user, teacher, parent and token state,
        // then clears the chat room cache and logs out of NetEase IM.
        MobclickAgent.onProfileSignOff();
        SharedPreferencesUtils.putBoolean(mContext, "is_zidonglogin", false);
        SharedPreferencesUtils.putString(mContext, "passwordStr", "");
        SharedPreferencesUtils.putString(mContext, "yingSheId", "");
        SharedPreferencesUtils.putString(mContext, "bk_yongHuId", "");
        SharedPreferencesUtils.putString(mContext, "jiGouId", "");
        SharedPreferencesUtils.putString(mContext, "jiGouMingCheng", "");
        isFirst = true;
        application.setLoginSuccess(false);
        application.setLandUser(null);
        application.setLaoShiInfo(null);
        application.setParentInfo(null);
        application.setTokenInfo(null);
        isFirst = true;
        DemoApplication.UserId_Myfloder = null;
        DialogUtil.tagClass = null;

        // 清空云信聊天室缓存
        Log.e(TAG, "清空聊天室成员资料缓存.");
        // The chat room cache is cleared before the IM logout.
        ChatRoomMemberCache.getInstance().clear();
        // 退出SDK
        NIMClient.getService(AuthService.class).logout();
        Log.e(TAG, "退出网易.");


    }

    /**
     * Builds a contact whose index header drives list grouping. "item_new_friends" gets an empty
     * header, a name starting with a digit gets "#", e.g. "7abc" gives "#", and any other name
     * gets the upper-cased first letter of its first character's pinyin, falling back to "#" when
     * that letter is outside a to z.
     */
    User setUserHead(String username) {
        User user = new User();
        user.setUsername(username);
        String headerName = null;

        // The nick is empty for a freshly created User unless its class sets one, so the header
        // usually comes from the username.
        if (!TextUtils.isEmpty(user.getNick())) {

            headerName = user.getNick();
        } else {
            headerName = user.getUsername();


        }

        if (username.equals("item_new_friends")) {

            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");

        } else {
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            char headerLetter = user.getHeader().toLowerCase().charAt(0);

            // Lower-casing first lets one range check cover both cases.
            if (headerLetter < 'a' || headerLetter > 'z') {

                user.setHeader("#");

            }
        }
        return user;
    }

    /**
     * 更新未读消息数
     */
    public void updateUnreadLabel() {
        // The same total goes to every tab that has been created; the casts follow the slot order
        // fixed in createFragment.
        int count = getUnreadMsgCountTotal();
        if (fragments[0] != null) {

            ((ShouYeFragment) fragments[0]).setMsgStateImg(count);
        }
        if (fragments[1] != null) {

            ((KeBiaoFragment) fragments[1]).setMsgStateImg(count);
        }
        if (fragments[2] != null) {

            ((FindFragment) fragments[2]).setMsgStateImg(count);
        }
        if (fragments[3] != null) {

            ((MeFragment) fragments[3]).setMsgStateImg(count);
        }

    }

    /**
     * 获取未读消息数
     *
     * @return
     */
    public int getUnreadMsgCountTotal() {
        // Chat room messages are left out of the badge. Example: 7 unread in total with room
        // conversations holding 2 and 1 gives 7 - 3 = 4.
        int chatroomUnreadMsgCount = 0;
        int unreadMsgCountTotal = 0;
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
        }


        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }



    /**
     * Slot order here must match the casts in updateUnreadLabel and selectShouYeIndex; other
     * indexes leave the array unchanged.
     */
    private void createFragment(int index) {
        switch (index) {
            case 0:
                fragments[index] = new ShouYeFragment();
                break;
            case 1:
                fragments[index] = new KeBiaoFragment();
                break;
            case 2:
                fragments[index] = new FindFragment();
                break;
            case 3:
                fragments[index] = new MeFragment();
                break;
            default:
                break;

        }
    }

    /**
     * Home is always reachable; the other three tabs need a login, and without one the login
     * dialog appears and the current tab stays.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_shouye:
                showFragmment(0);

                break;
            case R.id.tab_timetable:
                if (application.isLoginSuccess()) {
                    showFragmment(1);
                } else {

                    DialogUtil.showLoginDialog((Activity) mContext);
                }

                break;
            case R.id.tab_find:

                if (application.isLoginSuccess()) {
                    showFragmment(2);
                } else {

                    DialogUtil.showLoginDialog((Activity) mContext);
                }
                break;
            case R.id.tab_myself:

                if (application.isLoginSuccess()) {
                    showFragmment(3);
                } else {

                    DialogUtil.showLoginDialog((Activity) mContext);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when the requested tab is already showing, so repeated taps do not rebuild the
     * transaction. Fragments are hidden rather than removed, so each keeps its state after its
     * first add.
     */
    public void showFragmment(final int index) {
        if (index != currentIndex) {

            switch (index) {
                case 0:
                    line_title.setVisibility(View.GONE);
                    changeTab(true, false, false, false);
                    break;
                case 1:
                    // Tabs 1 and 2 show the base title here. Tabs 0 and 3 hide it, since their
                    // fragments draw their own headers.
                    showView("课表", View.INVISIBLE, View.VISIBLE, View.GONE);
                    changeTab(false, true, false, false);
                    break;
                case 2:
                    showView("发现", View.INVISIBLE, View.VISIBLE, View.GONE);
                    changeTab(false, false, true, false);
                    break;
                case 3:
                    line_title.setVisibility(View.GONE);
                    changeTab(false, false, false, true);

                    break;
                default:
                    break;
            }
            // A fresh transaction is needed for each switch because a committed one cannot be
            // reused.
            transaction = getSupportFragmentManager().beginTransaction();
            if (currentIndex != -1) {
                transaction.hide(fragments[currentIndex]);
            }
            // The first visit adds the fragment to the container; later visits only show it.
            if (fragments[index] == null) {

                createFragment(index);// 当当前fragment是null时，进行创建。
                transaction.add(R.id.my_content, fragments[index]);

            } else {
                transaction.show(fragments[index]);
            }
            // Allows the switch even after state has been saved, such as from onNewIntent or a bus
            // event; the cost is that the change may be lost if the activity is then recreated.
            transaction.commitAllowingStateLoss();// 添加Fragment
            // Updated after the commit so the next switch hides this tab.
            currentIndex = index;
        }
    }

    /**
     * 每次修改tab控件的状态
     *
     * @param select01
     * @param select02
     * @param select03
     * @param select04
     */
    private void changeTab(boolean select01, boolean select02, boolean select03, boolean select04) {
        // Exactly one argument is true in every call from showFragmment, so one tab is
        // highlighted; the labels also get the pressed state.
        tab01.setSelected(select01);
        tab02.setSelected(select02);
        tab03.setSelected(select03);
        tab04.setSelected(select04);
        tab01text.setSelected(select01);
        tab02text.setSelected(select02);
        tab03text.setSelected(select03);
        tab04text.setSelected(select04);

        tab01text.setPressed(select01);
        tab02text.setPressed(select02);
        tab03text.setPressed(select03);
        tab04text.setPressed(select04);
    }

    /**
     * An open degree-upgrade popup takes the first press. Otherwise presses at 10000 and 11500 ms
     * are 1500 ms apart, within 2000, so the second exits; a press at 13000 instead shows the
     * toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (mDegreeUpgradePopup != null && mDegreeUpgradePopup.isShowing()) {
            mDegreeUpgradePopup.dismiss();
        } else {
            if (System.currentTimeMillis() - currentTimeForExit > 2000) {
                currentTimeForExit = System.currentTimeMillis();
                try {
                    DemoApplication.toastCommom.ToastShow(mContext, "好舍不得...", R.drawable.back_icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mContext = null;
                // 关闭退出提示
                DemoApplication.toastCommom.hide();
                // Exits the whole app rather than just finishing this activity.
                application.exit();
            }
        }

    }

    /**
     * Resets the chat notifier and starts the 30-second find-remind polling, whose first run is
     * also 30 seconds away. Until the update dialog has been shown each resume repeats the version
     * check; afterwards it goes straight to the agency check when logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HXSDKHelper.getInstance().getNotifier().reset();
        MobclickAgent.onResume(this);
        //发送网络请求查看哪些资源显示小红点
        if (mRunnable == null) {
            // The runnable reposts itself through "this"; onPause nulls it, so each resume builds
            // a new one.
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    getDataFindRemind();
                    mHandler.postDelayed(this, 30 * 1000);
                }
            };
        }
        mHandler.postDelayed(mRunnable, 30 * 1000);

        // Resets the shared counter in StudyUtils each time this screen returns.
        StudyUtils.sentEvent = 0;
        if (!isAreadyTip) {
            checkUpdate();
        } else {

            if (application.isLoginSuccess()) {

                getAgencyForNet();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Removing the exact runnable stops the polling chain, since each run only schedules
            // the next.
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
    }


    /**
     * Keeps the in-memory contact map, the contact table and the invite table in step with roster
     * changes pushed by the chat SDK.
     */
    private class MyContactListener implements EMContactListener {
        /**
         * Only contacts missing from the in-memory map are written to the database, but every
         * added name replaces its map entry with a freshly built User.
         */
        @Override
        public void onContactAdded(List<String> usernameList) {
            // 保存增加的联系人
            Map<String, User> localUsers = DemoApplication.getInstance().getContactList();
            Map<String, User> toAddUsers = new HashMap<String, User>();
            for (String username : usernameList) {
                User user = setUserHead(username);
                if (!localUsers.containsKey(username)) {
                    userDao.saveContact(user);
                }
                toAddUsers.put(username, user);
            }
            localUsers.putAll(toAddUsers);
        }

        /**
         * Map, database and invite rows are updated on the callback's thread; only the part that
         * touches views runs on the UI thread.
         */
        @Override
        public void onContactDeleted(final List<String> usernameList) {
            // 被删除
            Map<String, User> localUsers = DemoApplication.getInstance().getContactList();
            for (String username : usernameList) {
                localUsers.remove(username);
                userDao.deleteContact(username);
                inviteMessgeDao.deleteMessage(username);
            }
            runOnUiThread(new Runnable() {
                public void run() {
                    // 如果正在与此用户的聊天页面
                    String haveYouRemoved = getResources().getString(R.string.have_you_removed);
                    // An open chat with a removed contact is closed after a long toast naming that
                    // contact.
                    if (ChatActivity.activityInstance != null
                            && usernameList.contains(ChatActivity.activityInstance.getToChatUsername())) {
                        Toast.makeText(MainUI.this, ChatActivity.activityInstance.getToChatUsername() + haveYouRemoved, Toast.LENGTH_LONG).show();
                        ChatActivity.activityInstance.finish();
                    }
                    updateUnreadLabel();

                }
            });

        }

        /**
         * Earlier non-group invites from the same user are deleted first, so the new BEINVITEED
         * entry replaces them.
         */
        @Override
        public void onContactInvited(String username, String reason) {
            List<InviteMessage> msgs = inviteMessgeDao.getMessagesList();

            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getGroupId() == null && inviteMessage.getFrom().equals(username)) {
                    inviteMessgeDao.deleteMessage(username);
                }
            }
            // 自己封装的javabean
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            Log.d(TAG, username + "请求加你为好友,reason: " + reason);
            // 设置相应status
            msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
            notifyNewIviteMessage(msg);

        }

        /**
         * Any stored message from this user, of any kind or status, suppresses the BEAGREED entry
         * and its tone.
         */
        @Override
        public void onContactAgreed(String username) {
            List<InviteMessage> msgs = inviteMessgeDao.getMessagesList();
            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getFrom().equals(username)) {
                    return;
                }
            }
            // 自己封装的javabean
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            Log.d(TAG, username + "同意了你的好友请求");
            msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
            notifyNewIviteMessage(msg);

        }

        /**
         * A refusal is only logged, with the username as the log tag.
         */
        @Override
        public void onContactRefused(String username) {
            Log.d(username, username + "拒绝了你的好友请求");
        }

    }

    /**
     * 连接监听listener
     */
    private class MyConnectionListener implements EMConnectionListener {
        /**
         * The shared login flag tracks the live connection: true on connect, false on any
         * disconnect.
         */
        @Override
        public void onConnected() {
            DemoApplication.HuanXinLoginOk = true;
        }

        /**
         * Error codes other than the two handled below only clear the flag; the dialogs run on the
         * UI thread.
         */
        @Override
        public void onDisconnected(final int error) {
            LogUtils.i("onDisconnected");
            DemoApplication.HuanXinLoginOk = false;
            runOnUiThread(new Runnable() {
                public void run() {
                    if (error == -1023) {
                        // 帐号被移除
                        showAccountRemovedDialog();
                    } else if (error == -1014) {
                        // 帐号在别处登录
                        showConflictDialog();
                    }
                }
            });
        }
    }

    /**
     * Latest agency list reply, written in getAgencyForNet; choiceAgency reads it and expects it
     * to be set.
     */
    public static JiGouLieBiaoBean mJiGouLieBiaoBean;

    /**
     * 选择机构
     */
    private void choiceAgency(boolean withCancel) {
        // The dialog and its views are built once and reused, so the per-call styling below must
        // reset every state. Callers in this file pass false, and the dialog cannot be cancelled
        // by back or outside touch, so it closes only through an agency, the market button or,
        // when withCancel is true, the cancel area.
        if (agencyDialog == null) {
            agencyDialog = DialogUtil.createNewDialogForContentViewInCenter(mContext, R.layout.dialog_choice_agency);
            agencyDialog.setCancelable(false);
            agencyDialog.setCanceledOnTouchOutside(false);
            rl_cancel_agency = (RelativeLayout) agencyDialog.findViewById(R.id.rl_cancel_agency);
            gv_agency = (GridView) agencyDialog.findViewById(R.id.gv_agency);
            tv_pingke_market = (TextView) agencyDialog.findViewById(R.id.tv_pingke_market);

            ll_kefu = (LinearLayout) agencyDialog.findViewById(R.id.ll_kefu);
            tv_kefu_number = (TextView) agencyDialog.findViewById(R.id.tv_kefu_number);
            tv_kefu_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_kefu_number.getPaint().setAntiAlias(true);
            mDatas = new ArrayList<JiGouLieBiaoBean.JiGouBean>();
        }
        // Read each time so the highlight matches the agency saved most recently.
        final String jiGouId = SharedPreferencesUtils.getString(mContext, "jiGouId", "");
        final String jiGouMingCheng = SharedPreferencesUtils.getString(mContext, "jiGouMingCheng", "");

        // Resets the market button to grey because a previous call may have left it highlighted.
        tv_pingke_market.setBackgroundResource(R.drawable.cornor_gray_stroke);
        tv_pingke_market.setTextColor(getResources().getColor(R.color.center_gray));
        // An empty or null list keeps the previous grid data, the initial empty list on the first
        // call.
        if (mJiGouLieBiaoBean.list != null && mJiGouLieBiaoBean.list.size() > 0) {
            mDatas = mJiGouLieBiaoBean.list;
        }
        // A button flag of "0" swaps the market button for the hotline row; any other value shows
        // the button and highlights it when the placeholder agency is saved.
        if (mJiGouLieBiaoBean.shiFouZhanShiPingKeShiChangAnNiu.equals("0")) {//如果按钮不展示就显示客服电话
            ll_kefu.setVisibility(View.VISIBLE);
            tv_pingke_market.setVisibility(View.GONE);
        } else {
            tv_pingke_market.setVisibility(View.VISIBLE);
            ll_kefu.setVisibility(View.GONE);
            if ("壹家教推荐老师".equals(jiGouMingCheng)) {
                tv_pingke_market.setBackgroundResource(R.drawable.cornor_orange_stroke);
                tv_pingke_market.setTextColor(getResources().getColor(R.color.wirte));
            }


        }
        if (withCancel) {
            rl_cancel_agency.setVisibility(View.VISIBLE);
        } else {
            rl_cancel_agency.setVisibility(View.GONE);
        }
        rl_cancel_agency.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                agencyDialog.dismiss();
            }
        });
        tv_kefu_number.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the dialer with the hotline number filled in; ACTION_DIAL does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.keFuHaoMa))));
            }
        });
        // Choosing the market stores the placeholder agency with nearlyTab true.
        tv_pingke_market.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                agencyDialog.dismiss();
                saveData(true, null);

            }
        });
        // A new adapter is set on every call, so the grid reflects the current mDatas.
        gv_agency.setAdapter(new CommonLvAdapter<JiGouLieBiaoBean.JiGouBean>(mContext, mDatas, R.layout.item_agency_layout) {

            @Override
            public void convert(CommonLvViewHolder holder, final JiGouLieBiaoBean.JiGouBean bean, int position) {
                TextView tv_agency = (TextView) holder.getView(R.id.tv_agency);
                tv_agency.setText(bean.mingCheng);
                // An entry is highlighted only when its id equals the saved one; with no saved id
                // nothing is highlighted.
                if (!TextUtils.isEmpty(jiGouId) && bean.jiGouId.equals(jiGouId)) {
                    tv_agency.setBackgroundResource(R.drawable.cornor_orange_stroke);
                    tv_agency.setTextColor(getResources().getColor(R.color.wirte));
                } else {
                    tv_agency.setBackgroundResource(R.drawable.cornor_gray_stroke);
                    tv_agency.setTextColor(getResources().getColor(R.color.center_gray));
                }
                // Picking any entry stores it with nearlyTab false, whatever its pinKeBiaoZhi.
                holder.setOnClickListener(R.id.tv_agency, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        agencyDialog.dismiss();
                        if ("1".equals(bean.pinKeBiaoZhi)) {
                            saveData(false, bean);
                        } else {
                            saveData(false, bean);
                        }
                    }
                });

            }
        });
        agencyDialog.show();
    }


    /**
     * The single writer of the saved agency and nearlyTab. A bean stores its id and name, e.g. {A,
     * X} gives "A" and "X"; null stores an empty id with the placeholder name. Callers in this
     * file pair null with true and a bean with false.
     */
    private void saveData(boolean nearlyTab_params, JiGouLieBiaoBean.JiGouBean bean) {

        nearlyTab = nearlyTab_params;
        if (bean != null) {
            SharedPreferencesUtils.putString(mContext, "jiGouId", bean.jiGouId);
            SharedPreferencesUtils.putString(mContext, "jiGouMingCheng", bean.mingCheng);
        } else {
            SharedPreferencesUtils.putString(mContext, "jiGouId", "");
            SharedPreferencesUtils.putString(mContext, "jiGouMingCheng", "壹家教推荐老师");
        }
    }

    /**
     * 获取发现界面小红点显示
     */
    private void getDataFindRemind() {
        RequestParams params = new RequestParams();

        // Logged-out users skip the request entirely.
        if (!application.isLoginSuccess()) {
            return;
        }
        if (application.getLandUser() != null && application.getLandUser().yongHuId != null) {
            params.put("yongHuId", application.getLandUser().yongHuId);
        }
        LogUtils.d("笔记圈 :  " + CommLinUtils.URL_JIAZHANGCHAKANBIJIQUANRUKOU + "?yongHuId=" + application.getLandUser().yongHuId);

        if (application.isLoginSuccess()) {
            NetUtils.doPost(mContext, CommLinUtils.URL_JIAZHANGCHAKANBIJIQUANRUKOU, params, new HttpCallBack() {
                @Override
                public void onOk(String json) {
                    JiaZhangChaKanBiJiQuanRuKou jiaZhangChaKanBiJiQuanRuKou = GsonUtils.json2Bean(json, JiaZhangChaKanBiJiQuanRuKou.class);
                    if ("1".equals(jiaZhangChaKanBiJiQuanRuKou.code)) {
                        // The red dot is only ever turned on here; an empty list leaves its
                        // current visibility unchanged.
                        if (jiaZhangChaKanBiJiQuanRuKou.list != null && jiaZhangChaKanBiJiQuanRuKou.list.size() != 0) {
                            setFindRemindVisiable(View.VISIBLE);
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

    }

    private Dialog mDegreeUpgradePopup;

    /**
     * 检查当前版本是否需要升级: the default child's degree upgrades, shown in a popup when there is one.
     */
    private void checkDegreeUpgrade() {
        // Skipped without a logged-in user, since the request needs the user id.
        if (!application.isLoginSuccess() || application.getLandUser() == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().yongHuId);
        NetUtils.doPost(mContext, CommLinUtils.XUEWEISHENGJI, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(json);
                    org.json.JSONArray list = object.optJSONArray("list");
                    // Needs code "1" and at least one entry. mContext is checked because
                    // onBackPressed sets it to null on exit.
                    if ("1".equals(object.optString("code")) && list != null && list.length() > 0 && mContext != null) {
                        // Only the first entry is shown, using its "miaoShu" text or the top-level
                        // "msg" when that key is absent; the popup reference lets onBackPressed
                        // close it.
                        mDegreeUpgradePopup = new AlertDialog.Builder(mContext).setTitle("学位升级")
                                .setMessage(list.getJSONObject(0).optString("miaoShu", object.optString("msg")))
                                .setPositiveButton("确定", null).show();
                    }
                } catch (org.json.JSONException e) {
                    LogUtils.i("学位升级: " + e.getMessage());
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

    /**
     * Saves each fix's coordinates and place names and announces the update on the bus; the
     * counter limits how many fixes are taken.
     */
    public class MyLocationListener implements BDLocationListener {
        private double la;
        private double lo;
        /**
         * Counts non-null fixes received.
         */
        int count;

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                la = location.getLatitude();
                lo = location.getLongitude();
                // Coordinates go to both the application object and preferences on every non-null
                // fix, even when the client is being stopped.
                application.weiDuX = String.valueOf(la);
                application.jingDuY = String.valueOf(lo);
                SharedPreferencesUtils.putString(mContext, "app_weidu", application.weiDuX);
                SharedPreferencesUtils.putString(mContext, "app_jindu", application.jingDuY);

                String sheng = location.getProvince();
                String shi = location.getCity();
                String xian = location.getDistrict();
                count++;
                // Guarantees the client stops by the third fix even when none carries a city name.
                if (count >= 3) {
                    mLocationClient.stop();
                }
                LogUtils.i("城市：" + sheng + shi + xian + "  " + la + " " + lo);

                // The first fix with a city name saves province, city and district, stops the
                // client and sets the current city and province.
                if (!TextUtils.isEmpty(shi)) {
                    SharedPreferencesUtils.putString(mContext, "sheng", sheng);
                    SharedPreferencesUtils.putString(mContext, "shi", shi);
                    SharedPreferencesUtils.putString(mContext, "xian", xian);


                    mLocationClient.stop();
                    //定位到当前城市
                    DemoApplication.dangQianCity = shi;
                    DemoApplication.dangQianProvince = sheng;
                }

                // Posted on every non-null fix, including those without a city, with empty
                // strings.
                EventBus.getDefault().post(new SelectCityBean.ListBean("", ""));
            }
        }


    }


}
