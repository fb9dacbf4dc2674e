/*
 * Home screen fragment with a city label, a search entry, a message button with an unread badge, a
 * scan button, and a ViewPager of category pages linked to a scrollable tab strip. onResume
 * rebuilds the pager only while MainUI.isFirst is set, picking the page set from login state, tool
 * mode and whether the teacher info has resources; each initViewPager variant fills fragmentList
 * and titlesOne in matching order before handing both to the adapter and tab strip. The scan
 * button starts a QR scanner for request code 98, and onActivityResult routes the scanned text by
 * its content to course, voucher, live class, TV login, resource, paper or recharge card handling.
 * Live class entry is a two-request chain that shares mBean and mLiveRoomBean between goToLiveRoom
 * and getSingleRoomMsg. EventBus events registered in onCreateView change the city label or the
 * current page.
 */
package com.talretix.onehourparents.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.alibaba.fastjson.JSON;
import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.Activity_ResourceDetail_New;
import com.talretix.onehourparents.activity.LoginTvActivity;
import com.talretix.onehourparents.activity.MyResourceDetails_New;
import com.talretix.onehourparents.activity.NotificationActivity;
import com.talretix.onehourparents.activity.SearchMainActivity;
import com.talretix.onehourparents.activity.WoDeDaiJinQuanActivity_N;
import com.talretix.onehourparents.activity.XuanZeCityActivity;
import com.talretix.onehourparents.adapter.ShouYePagerAdapter;
import com.talretix.onehourparents.bean.CodeAndMsgBean;
import com.talretix.onehourparents.bean.LaoShiInfo;
import com.talretix.onehourparents.bean.LiveRoomBean;
import com.talretix.onehourparents.bean.MyResc;
import com.talretix.onehourparents.bean.QRCodeEntity;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.onehourparents.bean.ZhiBoTangBean;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.event.LoginEvent;
import com.talretix.onehourparents.live.MainLiveActivity;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.DialogUtil;
import com.talretix.onehourparents.utils.Dictionary;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.utils.StatusBarUtils;
import com.talretix.onehourparents.view.SyncHorizontalScrollView;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.shop.activity.ActivateSuccessActivity;
import com.talretix.weidianstudent.activity.CourseHomeActivity;
import com.talretix.weidianstudent.utils.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxing.QrCodeActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 首页
 */

public class ShouYeFragment extends BaseFragment {
    /**
     * Rebuilt with a new fragment list on every initViewPager call, replacing the pager's previous
     * adapter.
     */
    private ShouYePagerAdapter<BaseFragment> mPagerAdapter;
    /**
     * Cleared and refilled by each initViewPager variant; its order must match titlesOne index by
     * index.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Every title array is built at field initialisation, so DemoApplication.getInstance() must
     * already exist when the fragment is constructed.
     */
    String[] titles = {"推荐", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠", "机构", "影课", "托管"};
    String[] titlesLive = {"推荐", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠", "机构", "影课", "托管"};
    String[] titlesLand = {"推荐", "学习资源", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠", "机构", "影课", "托管"};
    String[] titles_baby = {"推荐", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠", "机构"};
    String[] titlesLive_baby = {"推荐", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠", "机构"};
    String[] titlesLand_baby = {"推荐", "学习资源", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠", "机构"};
    String[] titlesTool_baby = {"推荐", "学习资源", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠"};
    String[] titlesToolNo_baby = {"推荐", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "优惠"};
    String[] titles_ruanko = {"推荐", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "教学点", "在线课程"};
    String[] titlesLive_ruanko = {"推荐", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "教学点", "在线课程"};
    String[] titlesLand_ruanko = {"推荐", "学习资源", "直播课", DemoApplication.getInstance().getResources().getString(R.string.mian_shou_ke), "教学点", "在线课程"};
    /**
     * Points at whichever title array the last initViewPager call chose; it stays null until one
     * has run, and getTabView depends on it.
     */
    String[] titlesOne;
    private static final String TAG="shoueyefragment";
    /**
     * Set to true in onResume when the logged-in teacher info has a positive ziYuanCount; nothing
     * in this class sets it back to false.
     */
    private boolean isHaveXueXi = false;
    /**
     * True when the parent info's modeType is "0"; only the baby pager variant reads it.
     */
    private boolean isTool;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.ll_main_search)
    LinearLayout llMainSearch;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_shi_qu)
    TextView tvShiQu;
    @BindView(R.id.unread_msg_number)
    TextView unreadMsgNumber;
    @BindView(R.id.rl_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.ll_title_bar_shouye)
    LinearLayout llTitleBarShouye;
    /**
     * Filled from a scanned live class code in goToLive, then completed from the server reply in
     * getSingleRoomMsg before being sent to the live screen.
     */
    private ZhiBoTangBean.JiaZhangKeBiaoListBean mBean;
    /**
     * Room details from goToLiveRoom, read later by getSingleRoomMsg for the room id, channel
     * name, pull URL and pricing type.
     */
    private LiveRoomBean mLiveRoomBean;
    /**
     * The parts of the scanned live class text, kept after goToLive validates them.
     */
    private String[] mSplit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shouye, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregistering in onDestroyView, so the onEvent handlers
        // only run while the view and its bound fields exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through EventBus when a city is chosen; the label is reread from
     * DemoApplication.lastCity rather than from the event.
     */
    public void onEvent(SelectCityBean.ListBean mListBean) {
        setCityName();
    }

    /**
     * After a login event the pager returns to its first page.
     */
    public void onEvent(LoginEvent msg) {

        viewpager.setCurrentItem(0);

    }

    public void onEvent(EventBusBean event) {
        switch (event.getCode()) {
            // Code 99 selects the page at index 1; other codes are ignored.
            case 99:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // From KitKat on, the title bar gets top padding equal to the status bar height so its
        // content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getView().findViewById(R.id.ll_title_bar_shouye).setPadding(0, StatusBarUtils.statusBarHeight(mContext), 0, 0);
        }
        init();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A city name ending in 市 is shown without that last character, for example 北京市 becomes 北京; an
     * empty or null lastCity hides the whole left city area.
     */
    private void setCityName() {
        if (!TextUtils.isEmpty(DemoApplication.lastCity)) {
            llLeft.setVisibility(View.VISIBLE);
            tvShiQu.setText(DemoApplication.lastCity.endsWith("市")?DemoApplication.lastCity.substring(0,DemoApplication.lastCity.length()-1):DemoApplication.lastCity);
        } else {
            llLeft.setVisibility(View.GONE);
        }
    }

    private void init() {
        setCityName();
    }


    /**
     * Selects a tab by clicking the child at that index in the tab strip's radio group, so
     * position must be within the current tab count.
     */
    public void selectFragment(int position) {
        mSyncTablayout.getRg_nav_content().getChildAt(position).performClick();
    }

    /*
*初始化viewpager
 * */
    private void initViewPager(int count, int lastcount) {
        // Both the fragment list and the tab strip are emptied first so that rebuilding never
        // keeps tabs from the previous layout.
        fragmentList.clear();
        mSyncTablayout.removeAllViews();

        // Logged in with resources gives eight pages, logged in without them gives seven, logged
        // out gives six; each list lines up with its title array.
        if (application.isLoginSuccess() && isHaveXueXi) {
            titlesOne = titlesLand;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new XueXiZiYuanFragment().reset());
            fragmentList.add(new ZhiBoTangFragment().reset());//直播课堂/直播堂
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new YouHuiFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
            fragmentList.add(new YingKeFragment().reset());
            fragmentList.add(new TuoGuanFragment().reset());
        } else if (application.isLoginSuccess()) {
            titlesOne = titlesLive;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new ZhiBoTangFragment().reset());
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new YouHuiFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
            fragmentList.add(new YingKeFragment().reset());
            fragmentList.add(new TuoGuanFragment().reset());
        } else {
            titlesOne = titles;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new YouHuiFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
            fragmentList.add(new YingKeFragment().reset());
            fragmentList.add(new TuoGuanFragment().reset());
        }


        mPagerAdapter = new ShouYePagerAdapter<BaseFragment>(getChildFragmentManager(), fragmentList, titlesOne);
        viewpager.setAdapter(mPagerAdapter);
        // count is also the number of pages kept alive off screen, and it is passed to the first
        // page through setCount.
        viewpager.setOffscreenPageLimit(count);
        mSyncTablayout.setSomeParam(viewpager, null, null, titlesOne, 5, mContext);
        // 设置选中哪个界面
        viewpager.setCurrentItem(lastcount);

    }

    /*
 *初始化viewpager
  * */
    private void initViewPager_ruanko(int count, int lastcount) {
        // Same rebuild as initViewPager but with the title arrays ending in _ruanko: six pages
        // with resources, five logged in without them, four logged out.
        fragmentList.clear();
        mSyncTablayout.removeAllViews();
        if (application.isLoginSuccess() && isHaveXueXi) {
            titlesOne = titlesLand_ruanko;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new XueXiZiYuanFragment().reset());
            fragmentList.add(new ZhiBoTangFragment().reset());
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
            fragmentList.add(new YingKeFragment().reset());
        } else if (application.isLoginSuccess()) {
            titlesOne = titlesLive_ruanko;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new ZhiBoTangFragment().reset());
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
            fragmentList.add(new YingKeFragment().reset());
        } else {
            titlesOne = titles_ruanko;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
            fragmentList.add(new YingKeFragment().reset());
        }
        mPagerAdapter = new ShouYePagerAdapter<BaseFragment>(getChildFragmentManager(), fragmentList, titlesOne);
        viewpager.setAdapter(mPagerAdapter);
        viewpager.setOffscreenPageLimit(count);
        mSyncTablayout.setSomeParam(viewpager, null, null, titlesOne, 5, mContext);
        // 设置选中哪个界面
        viewpager.setCurrentItem(lastcount);
    }

    /**
     * The variant onResume uses. In every branch the number of pages equals the count onResume
     * passes: tool mode gives 5 with resources and 4 without, normal mode gives 6 and 5, logged
     * out gives 4.
     */
    private void initViewPager_baby(int count, int lastcount) {
        fragmentList.clear();
        mSyncTablayout.removeAllViews();
        // Logged-out users get only recommended, in-person course, discount and institution pages;
        // live class and resource pages need a login.
        if (application.isLoginSuccess()) {
            if (isTool) {//後台工具模式的用戶
                if (isHaveXueXi) {//有学习资源的页面
                    titlesOne = titlesTool_baby;
                    fragmentList.add(new TuiJianFragment().setCount(count).reset());
                    fragmentList.add(new XueXiZiYuanFragment().reset());
                    fragmentList.add(new ZhiBoTangFragment().reset());//直播课堂
                    fragmentList.add(new MianShouKeFragment().reset());
                    fragmentList.add(new YouHuiFragment().reset());
                } else {
                    titlesOne = titlesToolNo_baby;
                    fragmentList.add(new TuiJianFragment().setCount(count).reset());
                    fragmentList.add(new ZhiBoTangFragment().reset());//直播课堂
                    fragmentList.add(new MianShouKeFragment().reset());
                    fragmentList.add(new YouHuiFragment().reset());
                }
            } else {
                if (isHaveXueXi) {
                    titlesOne = titlesLand_baby;
                    fragmentList.add(new TuiJianFragment().setCount(count).reset());
                    fragmentList.add(new XueXiZiYuanFragment().reset());
                    fragmentList.add(new ZhiBoTangFragment().reset());//直播课堂
                    fragmentList.add(new MianShouKeFragment().reset());
                    fragmentList.add(new YouHuiFragment().reset());
                    fragmentList.add(new JiGouFragment().reset());
                } else {
                    titlesOne = titlesLive_baby;
                    fragmentList.add(new TuiJianFragment().setCount(count).reset());
                    fragmentList.add(new ZhiBoTangFragment().reset());//直播课堂
                    fragmentList.add(new MianShouKeFragment().reset());
                    fragmentList.add(new YouHuiFragment().reset());
                    fragmentList.add(new JiGouFragment().reset());
                }
            }
        } else {
            titlesOne = titles_baby;
            fragmentList.add(new TuiJianFragment().setCount(count).reset());
            fragmentList.add(new MianShouKeFragment().reset());
            fragmentList.add(new YouHuiFragment().reset());
            fragmentList.add(new JiGouFragment().reset());
        }

        mPagerAdapter = new ShouYePagerAdapter<BaseFragment>(getChildFragmentManager(), fragmentList, titlesOne);
        viewpager.setAdapter(mPagerAdapter);
        viewpager.setOffscreenPageLimit(count);
        mSyncTablayout.setSomeParam(viewpager, null, null, titlesOne, 5, mContext);
        // 设置选中哪个界面
        viewpager.setCurrentItem(lastcount);
    }


    /**
     * 描述：获取TabLayout的View.
     *
     * @return the tab view
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout, null);
        TextView txt_title = (TextView) view.findViewById(R.id.tv_tab);
        txt_title.setText(titlesOne[position]);
        return view;
    }

    /**
     * Posts the current user's id, the scanned voucher code and the kind of code (1 for a
     * daiJinQuanMa link, 0 for a bare code) to the voucher endpoint.
     */
    private void startAddVoucher(String daiJinQuanBianMa, int leiXing) {
        final RequestParams params = new RequestParams();
        // application.getLandUser() must return a user, which the scan entry point ensures by
        // requiring login before opening the scanner.
        params.put("yongHuId", application.getLandUser().getYongHuId());
        params.put("duiHuanMa", daiJinQuanBianMa);
        params.put("leiXing", leiXing);
        LogUtil.i("URL_HUODEDAIJINQUANV2>>  " + CommLinUtils.URL_HUODEDAIJINQUAN_V2 + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_HUODEDAIJINQUAN_V2, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {
                CodeAndMsgBean bean = GsonUtils.json2Bean(json, CodeAndMsgBean.class);
                // Code "1" means the voucher was added, so the voucher list opens; any other code
                // shows the server message.
                if ("1".equals(bean.getCode())){
                    startActivity(WoDeDaiJinQuanActivity_N.class);
                }else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /*
      扫码结果
       */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码跳转
        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            // The scanner returns its text under the key "result".
            String result = data.getStringExtra("result");
            LogUtil.d("扫码 result: " + result);

            // The checks run in a fixed order and the first match wins, so their order matters: a
            // text containing tv_app_code must be tested before the broader "tv" check, and any
            // text with & that matched nothing earlier goes to resource handling.
            if (result.contains("agentId=")) {
                //agentId 格式的课程二维码
                String courseId = null;
                String brokerCode = null;
                try {
                    // The course id is the text between the first = and the next &, and the broker
                    // code is the text between the next = and the & after it. For example,
                    // x?id=12&agentId=7&k=1 gives courseId 12 and brokerCode 7.
                    int firstEquals = result.indexOf("=", 0);
                    int firstAmpersand = result.indexOf("&", firstEquals);
                    int secondEquals = result.indexOf("=", firstAmpersand);
                    int secondAmpersand = result.indexOf("&", secondEquals);
                    courseId = result.substring(firstEquals + 1, firstAmpersand);
                    brokerCode = result.substring(secondEquals + 1, secondAmpersand);
                } catch (Exception e) {
                }
                LogUtil.d("courseId: " + courseId + "---brokerCode: " + brokerCode);
                if (!TextUtils.isEmpty(courseId)) {
                    Intent intent = new Intent(getActivity(), CourseHomeActivity.class);
                    intent.putExtra("id", courseId);
                    intent.putExtra("brokerCode", brokerCode);
                    startActivity(intent);
                } else {
                    showToast("扫码失败，未传课程id");
                }
                return;
            }

            if (result.contains("daiJinQuanMa")) {//获取代金券的二维码
                // The voucher code is the text after the last =, for example daiJinQuanMa=ABC
                // gives ABC.
                String[] split = result.split("=");
                startAddVoucher(split[split.length - 1], 1);
                return;
            }



            if (result.contains("tv_app_code")){//扫码进入直播课
                goToLive(result);
                return;
            }

            if (result.contains("tv")){//登录TV版
                // A TV login code needs at least six &-separated parts: [1] is "1" for QR login,
                // [2] is "0" when not expired, [3] is the numeric role, [4] the time and [5] the
                // uuid.
                String[] strarray = result.split("&");
                if (strarray.length < 6) {
                    showToast("扫码失败");
                    return;
                }
                int role;
                try {
                    role = Integer.parseInt(strarray[3]);
                } catch (NumberFormatException e) {
                    showToast("扫码失败");
                    return;
                }
                QRCodeEntity codeEntity =new QRCodeEntity();
                codeEntity.setExpire(strarray[2].equals("0")? false:true);
                codeEntity.setQrcode_login(strarray[1].equals("1")?true:false );
                codeEntity.setRole(role);
                codeEntity.setTime(strarray[4]);
                codeEntity.setUuid(strarray[5]);
                Intent intent = new Intent(mContext, LoginTvActivity.class);
                // The entity is passed to the TV login screen as a JSON string, not as a
                // serializable object.
                intent.putExtra("result", JSON.toJSONString(codeEntity));
                startActivity(intent);
                return;
            }

            // Texts without & are treated as plain voucher codes of kind 0.
            if (result.contains("&")) {//资源二维码
                setbkErWeiMa(result);
            } else {
                startAddVoucher(result, 0);
            }

        }
    }

    /**
     * 扫码跳转直播课
     */
    private void goToLive(String result){
        // A live class code needs at least four &-separated parts: [1] is the lesson uuid, [2] the
        // teacher id as an integer and [3] the price as a number; a parse failure stops here with
        // a toast.
        String[] split = result.split("&");
        if (split.length < 4) {
            showToast("扫码失败");
            return;
        }
        ZhiBoTangBean.JiaZhangKeBiaoListBean bean = new ZhiBoTangBean.JiaZhangKeBiaoListBean();
        try {
            bean.erpDaKeBiaoKeCiUuid = split[1];
            bean.laoShiRuanKoId = Integer.valueOf(split[2]);
            bean.keChengShouJia = Double.valueOf(split[3]);
        } catch (NumberFormatException e) {
            showToast("扫码失败");
            return;
        }
        mSplit = split;
        // mBean is set before the request so that the later callbacks in goToLiveRoom and
        // getSingleRoomMsg fill the same object that is finally sent to the live screen.
        mBean = bean;
        goToLiveRoom(mBean);
    }

    /**
     * 跳转直播课
     * @param bean
     */
    private void goToLiveRoom(final ZhiBoTangBean.JiaZhangKeBiaoListBean bean) {
        // The progress dialog stays up on success and is dismissed in getSingleRoomMsg; every
        // failure path below dismisses it here.
        showProgressDialog();
        // application.getParentInfo() must be non-null here, since the parent's id is read without
        // a check.
        LogUtils.d("获取房间信息： "+ CommLinUtils.LIVEROOM_URL+"?jiaZhangRuankoId="+application.getParentInfo().ruankoUserId+"&erpDaKeBiaoKeCiUuid="+bean.erpDaKeBiaoKeCiUuid+"&laoShiRuankoId=" + bean.laoShiRuanKoId);
        OkHttpUtils.get()
                .url(CommLinUtils.LIVEROOM_URL)
                .addParams("jiaZhangRuankoId", application.getParentInfo().ruankoUserId)
                .addParams("erpDaKeBiaoKeCiUuid", bean.erpDaKeBiaoKeCiUuid)
                .addParams("laoShiRuankoId", bean.laoShiRuanKoId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        showToast("获取房间信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                         mLiveRoomBean = GsonUtils.json2Bean(response, LiveRoomBean.class);
                        // Entry requires three things in order: the reply code is "1", the live
                        // status is "1", and the platform value is "0"; each failure gets its own
                        // toast.
                        if ("1".equals(mLiveRoomBean.code)) {
                            if ("1".equals(mLiveRoomBean.zhiBoZhuangTai)) {

                                if ("0".equals(mLiveRoomBean.zhiBoPingTai)) {//目前只支持网易平台
                                    // The permission flag is copied only when present, and it must
                                    // be an integer string, since Integer.valueOf throws on other
                                    // text.
                                    if (!TextUtils.isEmpty(mLiveRoomBean.isHaveQuanXian)){//是否有权限进入直播
                                        mBean.isHaveQuanXian = Integer.valueOf(mLiveRoomBean.isHaveQuanXian);
                                    }
                                    // The second request fetches the class details that complete
                                    // mBean before the live screen opens.
                                    getSingleRoomMsg();
                                }else {
                                    dismissProgressDialog();
                                    showToast("抱歉，目前只支持网易平台");
                                }
                            }else {//没有直播
                                dismissProgressDialog();
                                showToast("直播已结束");
                            }
                        }else {//获取房间信息失败
                            dismissProgressDialog();
                            showToast("获取房间信息失败");
                        }
                    }
                });
    }

    /*
       扫码资源二维码跳转
        */
    void setbkErWeiMa(String scanResult) {
        //二维码是链接
        if (!TextUtils.isEmpty(scanResult) && scanResult.contains("detail")) {
            //扫描本人资源的二维码
            if (DemoApplication.getInstance().getLaoShiInfo() != null
                    && DemoApplication.getInstance().getLaoShiInfo().getYongHuId() != null
                    && DemoApplication.getInstance().getLaoShiInfo().getYongHuId().equals(Uri.parse(scanResult).getQueryParameter("userId"))) {
                // The scanned resource belongs to the logged-in teacher when the teacher info's
                // user id equals the URL's userId parameter, so it opens in the own-resource
                // screen typed as a paper.
                MyResc myResc = new MyResc();
                myResc.setWoDeZiYuanId(Uri.parse(scanResult).getQueryParameter("id"));//资源ID
                startActivity(new Intent(mContext, MyResourceDetails_New.class)
                        .putExtra("type", "" + Dictionary.getZiyuanLeixingValue("试卷"))
                        .putExtra("yongHuId", Uri.parse(scanResult).getQueryParameter("userId"))
                        .putExtra("myResces", myResc));
            } else {
                // Any other user, or a logged-out one, opens the general resource detail in scan
                // mode, with all query parameters passed along.
                Intent intent = new Intent(mContext, Activity_ResourceDetail_New.class);
                intent.putExtra(Activity_ResourceDetail_New.ISCODE_RESOURCE, true);
                intent.putExtra(Activity_ResourceDetail_New.NEWSCANCODERULE, true);
                intent.putExtra(Activity_ResourceDetail_New.ID_NEWSCANCODE, Uri.parse(scanResult).getQueryParameter("id"));
                intent.putExtra(Activity_ResourceDetail_New.PUBLICTYPE_NEWSCANCODE, Uri.parse(scanResult).getQueryParameter("publicType"));
                //非本人或未登录时
                intent.putExtra(Activity_ResourceDetail_New.USRID_NEWSCANCODE, Uri.parse(scanResult).getQueryParameter("userId"));
                intent.putExtra(Activity_ResourceDetail_New.WINDOWS_FLAG, Uri.parse(scanResult).getQueryParameter("flag"));
                intent.putExtra(Activity_ResourceDetail_New.STUDENTID, Uri.parse(scanResult).getQueryParameter("studentID"));
                // flag and studentID are also saved to shared preferences under "flag" and
                // "studentid", besides being sent as extras.
                SharedPreferencesUtils.putString(mContext, "flag", Uri.parse(scanResult).getQueryParameter("flag"));
                SharedPreferencesUtils.putString(mContext, "studentid", Uri.parse(scanResult).getQueryParameter("studentID"));
                startActivity(intent);
            }

            return;
        } else {
            // Texts without "detail" are split on & and each part is trimmed. A single part, as
            // from abc&, matches none of the checks below and nothing happens.
            String[] strarray = scanResult.split("&");
            //去除左右空格
            for (int i = 0; i < strarray.length; i++) {
                strarray[i] = strarray[i].trim();
            }

            // Member card codes (talretix&beike&?&huiYuan) are recognised and then ignored. These two
            // card checks compare trimmed parts, while the paper checks below match the raw text.
            if (strarray != null && strarray.length > 1) {
                //会员充值卡二维码
                if (strarray.length > 3 && strarray[0].equals("talretix") && strarray[1].equals("beike") && strarray[3].equals("huiYuan")) {
                    return;
                }
                //电子充值卡二维码
                if (strarray.length > 3 && strarray[0].equals("talretix") && strarray[1].equals("one_backend") && strarray[3].equals("chongZhiKa")) {
                    if (strarray.length > 4 && !TextUtils.isEmpty(strarray[4])) {
                        chongZhiKaId = strarray[4];
                        jiHuoChongZhiKa();
                    }
                    return;
                }
                //试卷答题类型二维码
                if (scanResult.contains("kocla&beike&0&dati&")) {
                    saoMaShiJuanTiaoZhuang(strarray, 1);
                    return;
                }
                //试卷测评类型二维码
                if (scanResult.contains("talretix&beike&0&ceping&")) {
                    saoMaShiJuanTiaoZhuang(strarray, 2);
                    return;
                }

                boolean isResource = false;

                // When the first two parts are both integers, the code is treated as a
                // downloadable learning resource; otherwise the raw scanned text is shown as a
                // toast.
                try {
                    Integer.parseInt(strarray[0]);
                    Integer.parseInt(strarray[1]);
                    isResource = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isResource) {
                    // The resource id is part [2] when present, for example 3&5&r9 gives r9.
                    if (strarray.length >= 3) {
                        //下载学习资源的二维码
                        startActivity(new Intent(mContext, Activity_ResourceDetail_New.class).putExtra("rid", strarray[2]));
                    } else {
                        startActivity(new Intent(mContext, Activity_ResourceDetail_New.class).putExtra("rid", "123456eef"));
                    }
                } else {
                    showToast(scanResult);
                }
            }
        }
    }

        /**
         * Set by setbkErWeiMa just before jiHuoChongZhiKa, which sends it as the card id.
         */
        String chongZhiKaId;

    //充值卡激活
    private void jiHuoChongZhiKa() {
        // Sends the teacher info's login id and the scanned card id. getLaoShiInfo() must be
        // non-null here, since its result is used without a check.
        RequestParams params = new RequestParams();
        params.put("yongHuMing", application.getLaoShiInfo().getHuanXinDengLuId());
        params.put("chongZhiKaId", chongZhiKaId);
        HttpUtil.startHttp(getActivity(), CommLinUtils.BASE_URL + "/yongHuSaoMaJiHuoTalretixChongZhiKa", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {

                String code = obj.optString("code");
                String msg = obj.optString("message");

                // Code "1" opens the success screen with type 1 and the order and available
                // amounts, passed as strings; any other code shows the server message.
                if ("1".equals(code)) {
                    Intent intent = new Intent(getActivity(), ActivateSuccessActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("orderMoney", obj.optString("orderMoney") + "");
                    intent.putExtra("keYongJinE", obj.optString("keYongJinE") + "");
                    startActivity(intent);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                showToast("充值失败");
            }
        });
    }

    /**
     * whichSaoma is 1 for answering papers and 2 for assessment papers. The parts used are [2] as
     * the answering-paper rid, [7] as the resource id, [8] as the numeric answer state and [9] as
     * the owner user id when present.
     */
    private void saoMaShiJuanTiaoZhuang(String[] strarray, int whichSaoma) {
        String selectedRid;
        if (strarray.length < 9) {
            showToast("扫码失败");
            return;
        }
        String ziyuanId = strarray[7];
        String shiJuanDaTiZhuangTai = strarray[8];
        String yongHuid = null;
        // With exactly nine parts, index 9 is out of range. The exception is caught, so yongHuid
        // stays null and the code is treated as not the user's own.
        try {
            yongHuid = strarray[9];
        } catch (Exception e) {
            e.printStackTrace();
        }
        //扫描本人的二维码
        if (DemoApplication.getInstance().getLaoShiInfo() != null
                && DemoApplication.getInstance().getLaoShiInfo().getYongHuId() != null
                && DemoApplication.getInstance().getLaoShiInfo().getYongHuId().equals(yongHuid)) {

            // Only the owner path needs the answer state as a number, so a non-numeric [8] fails
            // only for the owner.
            Integer daTiZhuangTai;
            try {
                daTiZhuangTai = Integer.valueOf(shiJuanDaTiZhuangTai);
            } catch (NumberFormatException e) {
                showToast("扫码失败");
                return;
            }
            final MyResc myResc = new MyResc();
            myResc.setWoDeZiYuanId(ziyuanId);//资源ID
            myResc.setShiJuanDaTiZhuangTai(daTiZhuangTai);
            startActivity(new Intent(mContext, MyResourceDetails_New.class)
                    .putExtra("type", "" + Dictionary.getZiyuanLeixingValue("试卷"))
                    .putExtra("yongHuId", yongHuid)
                    .putExtra("myResces", myResc));

        } else {
            // For other users, an answering paper opens by part [2] and an assessment paper by
            // part [7]; the owner id is passed as shiYongRenId and scan mode is flagged.
            selectedRid = strarray[2];
            if (whichSaoma == 1) {
                selectedRid = strarray[2];
            } else if (whichSaoma == 2) {
                selectedRid = ziyuanId;
            }

            startActivity(new Intent(mContext, Activity_ResourceDetail_New.class).putExtra("rid", selectedRid).putExtra("shiYongRenId", yongHuid).putExtra(Activity_ResourceDetail_New.ISCODE_RESOURCE, true));
        }
    }

    /**
     * Bound together with the other views; the initViewPager methods, selectFragment and onResume
     * all use it after the view is created.
     */
    @BindView(R.id.sync_tablayout)
    SyncHorizontalScrollView mSyncTablayout;

    /**
     * 设置未读信息显示状态
     *
     * @param unreadMsgCount
     */
    public void setMsgStateImg(int unreadMsgCount) {
        // The null check lets this be called while the view is not bound.
        if (unreadMsgNumber != null) {
            // Zero or a negative count hides the badge but keeps its space; counts from 1 to 9
            // show the digit, and 10 or more shows 9+.
            if (unreadMsgCount > 0) {
                unreadMsgNumber.setVisibility(View.VISIBLE);
                if (unreadMsgCount > 9) {
                    unreadMsgNumber.setText("9+");
                } else {
                    unreadMsgNumber.setText(String.valueOf(unreadMsgCount));
                }
            } else {
                unreadMsgNumber.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.ll_left, R.id.iv_sys, R.id.rl_msg, R.id.ll_main_search})
    public void onClick(View view) {
        // The four ids here are the same ones wired to this method by the view binder.
        switch (view.getId()) {
            case R.id.ll_main_search:
                startActivity(SearchMainActivity.class);
                break;
            case R.id.ll_left:
                startActivity(XuanZeCityActivity.class);
                break;
            // Notifications need a login and a network connection; without a login the login
            // dialog is shown instead.
            case R.id.rl_msg:
                if (application.isLoginSuccess()) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        startActivity(NotificationActivity.class);
                    } else {
                        showToast("请检查网络连接");
                    }
                } else {
                    DialogUtil.showLoginDialog(mContext);
                }
                break;
            case R.id.iv_sys:
                if (!application.isLoginSuccess()) {
                    DialogUtil.showLoginDialog(mContext);
                } else {
                    // Request code 98 is the code onActivityResult checks to handle the scanned
                    // text.
                    startActivityForResult(new Intent(mContext, QrCodeActivity.class), 98);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainUI)mContext).updateUnreadLabel();

        // The pager is rebuilt only while MainUI.isFirst is set and the flag is cleared
        // afterwards, so later resumes keep the current pages until something sets it again.
        if (MainUI.isFirst) {

            if (application.isLoginSuccess()) {
                LaoShiInfo laoShiInfo = DemoApplication.getInstance().getLaoShiInfo();
                // Tool mode is read from the parent info's modeType, and getParentInfo() must be
                // non-null when logged in.
                if (application.getParentInfo().modeType != null && application.getParentInfo().modeType.equals("0")) {
                    isTool = true;
                } else {
                    isTool = false;
                }
                if (laoShiInfo != null && laoShiInfo.ziYuanCount > 0) {
                    isHaveXueXi = true;
                }

                // The live class tab is shown in both logged-in cases, and the resource tab only
                // when resources exist. The page count passed matches the page set
                // initViewPager_baby will choose.
                if (isHaveXueXi) {
                    mSyncTablayout.hideOrShowZhiBo(View.VISIBLE);
                    mSyncTablayout.hideOrShowXueXi(View.VISIBLE);
                    if (isTool) {
                        initViewPager_baby(5, mSyncTablayout.lastIndex);
                    } else {
                        initViewPager_baby(6, mSyncTablayout.lastIndex);
                    }
                } else {
                    mSyncTablayout.hideOrShowZhiBo(View.VISIBLE);
                    mSyncTablayout.hideOrShowXueXi(View.GONE);
                    if (isTool) {
                        initViewPager_baby(4, mSyncTablayout.lastIndex);
                    } else {
                        initViewPager_baby(5, mSyncTablayout.lastIndex);
                    }
                }
            } else {
                mSyncTablayout.hideOrShowZhiBo(View.GONE);
                mSyncTablayout.hideOrShowXueXi(View.GONE);
                //lastIndex大于1时减2，否则不变
                mSyncTablayout.lastIndex=mSyncTablayout.lastIndex>1?mSyncTablayout.lastIndex-2:mSyncTablayout.lastIndex;
                initViewPager_baby(4, mSyncTablayout.lastIndex);
                // An index of 1 after adjustment is moved to the first page; the pager was already
                // built with that index, so this overrides it.
                if (mSyncTablayout.lastIndex==1){
                    viewpager.setCurrentItem(0);
                }
            }
            MainUI.isFirst = false;
        }
    }

    /**
     * 扫码后获取单个房间信息
     */
    public void getSingleRoomMsg() {
        LogUtils.d("获取扫码的单个房间信息: " + CommLinUtils.GETLIVEROOM_URL + "?jiaZhangRuankoId=" + application.getParentInfo().ruankoUserId + "&erpDaKeBiaoKeCiUuid=" + mBean.erpDaKeBiaoKeCiUuid);

        OkHttpUtils.get()
                .url(CommLinUtils.GETLIVEROOM_URL)
                .addParams("ruankoId", application.getParentInfo().ruankoUserId)
                .addParams("erpDaKeBiaoKeCiUuid", mBean.erpDaKeBiaoKeCiUuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        showToast("进入房间失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog opened in goToLiveRoom is closed here on every reply; an
                        // error closes it in onError.
                        dismissProgressDialog();
                        ZhiBoTangBean zhiBoTangBean = GsonUtils.json2Bean(response, ZhiBoTangBean.class);
                        if (zhiBoTangBean.jiaZhangKeBiaoList != null && zhiBoTangBean.jiaZhangKeBiaoList.size() > 0) {
                            ZhiBoTangBean.JiaZhangKeBiaoListBean listBean = zhiBoTangBean.jiaZhangKeBiaoList.get(0);
                            if (listBean != null) {
                                mBean.banJiMingCheng = listBean.banJiMingCheng;
                                mBean.keChengMingCheng = listBean.keChengMingCheng;
                                mBean.keChengMingChengPy = listBean.keChengMingChengPy;
                                mBean.laoShiXingMing = listBean.laoShiXingMing;
                                mBean.keChengShouJia = listBean.keChengShouJia;
                                mBean.erpJiGouId = listBean.erpJiGouId;
                                mBean.erpJiaoXueDianId = listBean.erpJiaoXueDianId;
                                mBean.erpBanJiId = listBean.erpBanJiId;
                                // The lesson uuid is replaced with the server's value, so the live
                                // screen gets the server's copy instead of the scanned one.
                                mBean.erpDaKeBiaoKeCiUuid = listBean.erpDaKeBiaoKeCiUuid;
                                mBean.keCiId = listBean.keCiId;

                                mBean.taoPiaoKeCiShu = listBean.taoPiaoKeCiShu;
                                mBean.taoPiaoJiaGe = listBean.taoPiaoJiaGe;
                                mBean.keCiLeiXing = listBean.keCiLeiXing;
                                mBean.jiaoXueDianMingCheng = listBean.jiaoXueDianMingCheng;
                                // The live screen receives the completed mBean together with the
                                // room id, channel name, pull URL and pricing type from the first
                                // reply.
                                Intent intent = new Intent(mContext, MainLiveActivity.class);
                                intent.putExtra("bean", mBean);
                                intent.putExtra("roomId", mLiveRoomBean.roomId);
                                intent.putExtra("liveChannelName", mLiveRoomBean.liveChannelName);
                                intent.putExtra("rtmpPullUrl", mLiveRoomBean.rtmpPullUrl);
                                intent.putExtra("pinKeLeiXing", mLiveRoomBean.pinKeLeiXing);
                                startActivity(intent);
                            }else {
                                showToast("进入房间失败");
                            }
                        }else {
                            showToast("进入房间失败");
                        }
                    }
                });
    }

}
