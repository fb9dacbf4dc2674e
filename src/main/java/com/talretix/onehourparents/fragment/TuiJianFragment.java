/*
 * Builds the home recommendation screen, whose sections depend on whether the logged-in parent's
 * modeType is "0" (tool mode) or not. onCreateView binds the views, registers with EventBus, picks
 * the mode, creates the adapters and pull-to-refresh, then calls loadData, which runs init at most
 * once per view; pull-to-refresh and several events later rerun init or parts of it. Sections are
 * filled by asynchronous requests whose callbacks set shared fields (child, class group, care
 * group, institution and lesson ids) and show or hide their section with GONE. Click handlers read
 * those fields later. A Timer polls the moments red dot every 30 seconds until onDestroyView
 * cancels it.
 */
package com.talretix.onehourparents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.Activity_ShowAdvertis;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.talretix.beibei.bean.DefaultHaiZiBean;
import com.talretix.beibei.bean.PointBean;
import com.talretix.beibei.bean.ShopInfoBean;
import com.talretix.beibei.bean.TouTiaoBean;
import com.talretix.beibei.event.RefreshPointEvent;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.BaiDuDocShowActivity;
import com.talretix.onehourparents.activity.DailyShuttleActivity;
import com.talretix.onehourparents.activity.HotMsgActivity;
import com.talretix.onehourparents.activity.JingXuanKeTangZhuYeActivity;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.KeTangZhuYeActivity;
import com.talretix.onehourparents.activity.MomentsActivity;
import com.talretix.onehourparents.activity.ShijingActivity;
import com.talretix.onehourparents.activity.TuoGuanDetailActivity;
import com.talretix.onehourparents.activity.YingKeBaoMingActivity;
import com.talretix.onehourparents.activity.ZoneActivity;
import com.talretix.onehourparents.adapter.CommonLvAdapter;
import com.talretix.onehourparents.adapter.CommonLvViewHolder;
import com.talretix.onehourparents.adapter.CommonRyAdapter;
import com.talretix.onehourparents.adapter.CommonRyViewHolder;
import com.talretix.onehourparents.adapter.LocalImageHolderView;
import com.talretix.onehourparents.adapter.NetworkImageHolderView;
import com.talretix.onehourparents.bean.BanZuGroupBean;
import com.talretix.onehourparents.bean.LunBoAdListBean;
import com.talretix.onehourparents.bean.MyResc;
import com.talretix.onehourparents.bean.ResourceDetailfoJiaoAnInfo;
import com.talretix.onehourparents.bean.ResourceDetailfoJiaoAnResult;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.onehourparents.bean.TuiJianKeChengListBean;
import com.talretix.onehourparents.bean.TuiJianKeTangListBean;
import com.talretix.onehourparents.bean.TuijianKeciEntity;
import com.talretix.onehourparents.bean.TuijianTgBean;
import com.talretix.onehourparents.bean.TuijianYkBean;
import com.talretix.onehourparents.bean.ZoneBean;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.DateUtils;
import com.talretix.onehourparents.utils.FileUtil;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.ImageTools;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.StringFormatUtil;
import com.talretix.onehourparents.utils.ToolLinlUtils;
import com.talretix.onehourparents.utils.ZiYuanUtils;
import com.talretix.onehourparents.utils.retrofitutil.ApiConstants;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.view.PtrHeaderView;
import com.talretix.onehourparents.view.RoundAngleImageView;
import com.talretix.onehourparents.view.RoundedImageView;
import com.talretix.onehourparents.view.ScrollDisabledListView;
import com.talretix.onehourparents.view.SupportScrollView;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.shop.activity.TalretixShopWebViewActivity;
import com.talretix.weidianstudent.activity.CourseHomeActivity;
import com.talretix.weidianstudent.utils.StringUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import retrofit2.Response;

/**
 * Extends BaseLazyFragment, whose isPrepared, isVisible and isFirstData flags gate loadData so the
 * full request set in init is not repeated each time the fragment becomes visible.
 */
public class TuiJianFragment extends BaseLazyFragment {

    private static final String TAG = "tuijianfrag";
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.ll_jigou_tuijian)
    LinearLayout llJigouTuijian;
    @BindView(R.id.ll_msk_tuijian)
    LinearLayout llMskTuijian;
    @BindView(R.id.jg_xRecyclerView)
    RecyclerView jgXRecyclerView;
    @BindView(R.id.msk_xRecyclerView)
    RecyclerView mskXRecyclerView;

    @BindView(R.id.tuijian_ptr)
    PtrFrameLayout mTuijianPtr;
    @BindView(R.id.rl_img)
    RelativeLayout mRlImg;
    @BindView(R.id.tj_scroll)
    SupportScrollView mTjScroll;
    @BindView(R.id.tuijian_keci_nian_yue)
    TextView mTuijianKeciNianYue;
    @BindView(R.id.tuijian_keci_xingqi)
    TextView mTuijianKeciXingqi;
    @BindView(R.id.tuijian_keci_riqi)
    TextView mTuijianKeciRiqi;
    @BindView(R.id.tuijian_keci_course_type)
    TextView mTuijianKeciCourseType;
    @BindView(R.id.tuijian_keci_kaishi_time)
    TextView mTuijianKeciKaishiTime;
    @BindView(R.id.tuijian_keci_jiezhi_time)
    TextView mTuijianKeciJiezhiTime;
    @BindView(R.id.tuijian_keci_teacher)
    TextView mTuijianKeciTeacher;
    @BindView(R.id.tuijian_keci_kindergarten)
    TextView mTuijianKeciKindergarten;
    @BindView(R.id.tuijian_keci_banji_dongtai_img)
    ImageView mTuijianKeciBanjiDongtaiImg;
    @BindView(R.id.tuijian_keci_banji_dongtai_fl)
    FrameLayout mTuijianKeciBanjiDongtaiFl;
    @BindView(R.id.tuijian_keci_fl)
    FrameLayout mTuijianKeciFl;
    @BindView(R.id.ll_tj_moment)
    LinearLayout mLlTjMoment;
    @BindView(R.id.ll_tj_gonggao)
    LinearLayout mLlTjGonggao;
    @BindView(R.id.ll_tj_dongtai)
    LinearLayout mLlTjDongtai;
    @BindView(R.id.ll_tj_wanju)
    LinearLayout mLlTjWanju;
    @BindView(R.id.ll_tj_shipu)
    LinearLayout mLlTjShipu;
    @BindView(R.id.ll_tj_jiesong)
    LinearLayout mLlTjJiesong;

    @BindView(R.id.ll_tg_tuijian)
    LinearLayout mLlTgTuijian;
    @BindView(R.id.tg_xRecyclerView)
    RecyclerView mTgXRecyclerView;

    @BindView(R.id.ll_yk_tuijian)
    LinearLayout mLlYkTuijian;
    @BindView(R.id.yk_xRecyclerView)
    RecyclerView mYkXRecyclerView;
    @BindView(R.id.iv_yk_big)
    ImageView mIvYkBig;
    @BindView(R.id.tv_bm_renshu_big)
    TextView mTvBmRenshuBig;
    @BindView(R.id.tv_yk_big_title)
    TextView mTvYkBigTitle;
    @BindView(R.id.tv_yk_big_price)
    TextView mTvYkBigPrice;
    @BindView(R.id.ll_yk_big_item)
    LinearLayout mLlYkBigItem;
    @BindView(R.id.view_momont_point)
    View mMomentPoint;
    @BindView(R.id.tv_qunliao)
    TextView mTvQunliao;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.ll_tj_qunliao)
    LinearLayout mLlTjQunliao;
    @BindView(R.id.view_qunliao_point)
    View mQunliaoPoint;
    @BindView(R.id.view_care_point)
    View mCarePoint;
    @BindView(R.id.ll_tj_care)
    LinearLayout mLlTjCare;
    @BindView(R.id.hot_msg_click)
    LinearLayout mHotMsgClick;
    @BindView(R.id.shop_divider)
    LinearLayout mShopDivider;
    @BindView(R.id.tool_divider)
    LinearLayout mToolDivider;
    @BindView(R.id.ll_hot_msg)
    LinearLayout mLlHotMsg;
    @BindView(R.id.list_hot)
    ScrollDisabledListView mListHot;
    @BindView(R.id.tv_more_hot)
    TextView mTvMoreHot;
    @BindView(R.id.tv_more_tg)
    TextView mTvMoreTg;
    @BindView(R.id.tv_more_yk)
    TextView mTvMoreYk;
    private String classId;
    /**
     * Starts as an empty string so the lesson-card click can test it with StringUtils.isEmpty
     * before any lesson has arrived; setTuijianCourse replaces it only with a non-empty lesson id.
     */
    private String keciId = "";
    private String oId;
    private String mTime;
    private String mFilepath;
    private ResourceDetailfoJiaoAnInfo mListinfo;
    /**
     * Set once in onCreateView. It chooses which sections initView shows and which requests init
     * sends, gates the refreshes in onEventMainThread, selects the hot-news request parameters,
     * and changes the tab index chosen by the face-to-face "more" link.
     */
    private Boolean isTool = false;
    List<String> list = new ArrayList<>();
    List<View> views;
    public MyResc myResc;
    private String nowDate;
    private List<LunBoAdListBean.ListBean> networkImages;
    private List<Integer> localImages;
    private List<TouTiaoBean.DataBean> mTouTiaoList = new ArrayList<>();
    /**
     * Institution id taken from the recommended lesson's getOid. It is passed as the "oid" extra
     * to ZoneActivity for the news, notice and menu entries, and it stays empty until a lesson
     * with a non-empty oid has been loaded.
     */
    private String jiGouId = "";
    private CommonRyAdapter<TuijianTgBean.DataBean> mTgAdapter;
    private ArrayList<TuijianTgBean.DataBean> mTgList;
    private CommonRyAdapter<TuijianYkBean.DataBean.ListSmartBean> mYkAdapter;
    private ArrayList<TuijianYkBean.DataBean.ListBean> mYkList;
    private CommonRyAdapter mXxAdapter;
    private ArrayList<TuijianYkBean.DataBean.ListSmartBean> mYkSmartList;
    private CommonUtils.OnFinishListener mFinishListener;
    /**
     * Passed to ZiYuanUtils.broswer as the zip-H5 flag. getData_kejian sets it to true when a
     * resource's zip flag is 1, and nothing in this class sets it back, so later fallback calls
     * receive whatever value it holds at that moment.
     */
    private boolean isH5ZipH5BiaoZhi = false;
    private ZoneBean mTouTiaoBean;
    /**
     * Group-chat id from the class-teacher lookup. onEvent(RefreshPointEvent) searches incoming
     * notification text for it to light the group red dot, and the group-chat click needs it to be
     * non-empty before opening ChatActivity.
     */
    private String qunId;
    private String banzurenId;
    /**
     * Group-chat id of the special-care group, filled by getSpecialCareGroup. It serves the care
     * red dot and the care click in the same way that qunId serves the class group.
     */
    private String careQunId;
    private BanZuGroupBean.DataEntity mCareBean;
    private String banzhurenName;
    String imageUrl;
    private int hotIndex = 0;
    private String mStudentName;
    private CommonLvAdapter<ZoneBean> mHotAdapter;
    private List<ZoneBean> mHotList;
    /**
     * Default child id from getHaiziId; updateMomentPoint sends no request while it is empty, so
     * timer ticks before that response arrives do nothing.
     */
    private String mHaiziId;
    /**
     * Timer that drives red-dot polling. initMomentPoint cancels any previous instance before
     * creating a new one, so repeated refreshes keep a single schedule, and onDestroyView cancels
     * it.
     */
    private Timer timer;
    @BindView(R.id.shop_play_tool_img)
    RoundedImageView shop_play_tool_img;
    @BindView(R.id.shop_book_img)
    RoundedImageView shop_book_img;
    @BindView(R.id.shop_robot_img)
    RoundedImageView shop_robot_img;
    @BindView(R.id.shop_stationery_img)
    RoundedImageView shop_stationery_img;
    @BindView(R.id.shop_play_tool_txt)
    TextView shop_play_tool_txt;
    @BindView(R.id.shop_book_txt)
    TextView shop_book_txt;
    @BindView(R.id.shop_robot_txt)
    TextView shop_robot_txt;
    @BindView(R.id.shop_stationery_txt)
    TextView shop_stationery_txt;
    @BindView(R.id.shop_play_tool_ly)
    LinearLayout mShopPlayToolLy;
    @BindView(R.id.shop_book_ly)
    LinearLayout mShopBookLy;
    @BindView(R.id.shop_robot_ly)
    LinearLayout mShopRobotLy;
    @BindView(R.id.shop_stationery_ly)
    LinearLayout mShopStationeryLy;
    @BindView(R.id.tuijian_shop_ly)
    LinearLayout tuijian_shop_ly;
    @BindView(R.id.tuijian_chat_shop_ly)
    LinearLayout tuijian_chat_shop_ly;
    @BindView(R.id.tuijian_chat_shop_ly2)
    LinearLayout tuijian_chat_shop_ly2;
    @BindView(R.id.tuijian_header_ly)
    LinearLayout tuijian_header_ly;
    @BindView(R.id.tuijian_keci_no_course)
    TextView tuijian_keci_no_course;
    @BindView(R.id.tuijian_keci_course_detail_ly)
    LinearLayout mTuijianKeciCourseDetailLy;
    @BindView(R.id.tuijian_keci_out_type_img)
    ImageView mTuijianKeciOutTypeImg;
    @BindView(R.id.tv_more_msk)
    TextView tvMoreMsk;
    @BindView(R.id.tv_more_jigou)
    TextView tvMoreJigou;
    /**
     * Number of home tabs, supplied by setCount. onClick turns the "more" links into tab indices
     * from it, so these mappings must change whenever the tab layout changes.
     */
    private int count;
    /**
     * 小红点更新定时器handler
     */
    private final Handler mHandler = new Handler(){
        // Handler() with no argument binds to the looper of the thread that constructs the
        // fragment, so updateMomentPoint runs there rather than on the Timer thread that posts the
        // messages.
        @Override
        public void handleMessage(Message msg) {
            // What value 300 is the only case handled; the Timer task in initMomentPoint posts it,
            // and other message codes are ignored.
            switch (msg.what){
                case 300:
                    updateMomentPoint();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuijian, container, false);
        // Binding comes first because every @BindView field used by initView and the later
        // callbacks is null until ButterKnife.bind has run.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws when an already-registered
        // subscriber registers again, so a re-created view relies on that unregister.
        EventBus.getDefault().register(this);
        // Tool mode requires a successful login and a modeType equal to "0"; a logged-out user, a
        // null modeType or any other value selects the non-tool layout.
        if (application.isLoginSuccess()){
            if (application.getParentInfo().modeType!=null && application.getParentInfo().modeType.equals("0")){
                isTool = true;
            }else {
                isTool = false;
            }
        }else {
            isTool = false;
        }
        // initView has to run before loadData, because init's callbacks call setDatas on adapters
        // that initAdapter creates inside initView.
        initView();
        // isPrepared is set right before loadData so the lazy guard can let the first load through
        // if the fragment is already visible; if it is not visible yet, loadData returns early.
        isPrepared = true;
        loadData();
        return view;
    }

    private void initView() {

        // Tool mode shows the lesson card, the chat and shop rows, the headline row and their
        // dividers, and hides the shop channel and header block; the other mode does the reverse.
        // Later callbacks may still hide or show these views again.
        if (isTool) {
            mTuijianKeciFl.setVisibility(View.VISIBLE);
            tuijian_chat_shop_ly.setVisibility(View.VISIBLE);
            tuijian_chat_shop_ly2.setVisibility(View.VISIBLE);
            mShopDivider.setVisibility(View.VISIBLE);
            mHotMsgClick.setVisibility(View.VISIBLE);
            mToolDivider.setVisibility(View.VISIBLE);
            tuijian_shop_ly.setVisibility(View.GONE);
            tuijian_header_ly.setVisibility(View.GONE);
        } else {
            mTuijianKeciFl.setVisibility(View.GONE);
            tuijian_chat_shop_ly.setVisibility(View.GONE);
            tuijian_chat_shop_ly2.setVisibility(View.GONE);
            mShopDivider.setVisibility(View.GONE);
            mHotMsgClick.setVisibility(View.GONE);
            mToolDivider.setVisibility(View.GONE);
            tuijian_shop_ly.setVisibility(View.VISIBLE);
            tuijian_header_ly.setVisibility(View.VISIBLE);
        }
//      精彩瞬间
        getHaiziId();
//      热门资讯
        initHotList();
        // initHotList has already created mHotAdapter; initAdapter now creates the four grid
        // adapters with empty lists, and initPtr wires pull-to-refresh to init.
        initAdapter();
        initPtr();
    }

    public void getHaiziId() {
        // Skips the request entirely when not logged in, leaving mHaiziId and mStudentName null,
        // so the red-dot poll stays idle and onClick falls back to its generic toast text.
        if (DemoApplication.getInstance().isLoginSuccess()) {
            LogUtils.d("获取孩子id: " +  CommLinUtils.HUOQUMORENHAIZI_URL + "?yongHuId=" + DemoApplication.getInstance().getLandUser().yongHuId);
            OkHttpUtils.get().url(CommLinUtils.HUOQUMORENHAIZI_URL).addParams("yongHuId", DemoApplication.getInstance().getLandUser().yongHuId).build().execute(new StringCallback() {


                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("获取孩子信息失败");
                }

                @Override
                public void onResponse(String response, int id) {

                    DefaultHaiZiBean defaultHaiZiBean = GsonUtils.json2Bean(response, DefaultHaiZiBean.class);
                    // Only the first entry of the returned list is used as the default child, and
                    // the fields are replaced only when that entry has a non-empty haiZiId, so an
                    // empty or malformed reply keeps the earlier values.
                    if (defaultHaiZiBean != null && defaultHaiZiBean.list != null && defaultHaiZiBean.list.size() > 0) {
                        DefaultHaiZiBean.ListBean listBean = defaultHaiZiBean.list.get(0);
                        if (listBean != null && !TextUtils.isEmpty(listBean.haiZiId)) {
                            mHaiziId = listBean.haiZiId;
                            mStudentName = listBean.xingMing;
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化热点资讯
     */
    private void initHotList() {
        mHotList = new ArrayList<>();
        // The adapter is built over the initial empty list; getHotMsgData later swaps in the
        // response list through setDatas and also reassigns mHotList.
        mHotAdapter = new CommonLvAdapter<ZoneBean>(mContext, mHotList, R.layout.item_hot_msg) {
            @Override
            public void convert(CommonLvViewHolder holder, ZoneBean bean, int position) {
                // Each text is set only when non-empty, so a missing title, source or time leaves
                // whatever text the row view already holds.
                if (!StringUtils.isEmpty(bean.tuiSongBiaoTi)) {
                    holder.setText(R.id.tv_title, bean.tuiSongBiaoTi);
                }
                if (!StringUtils.isEmpty(bean.sendStr)) {
                    holder.setText(R.id.tv_laiyuan, bean.sendStr);
                }
                if (!StringUtils.isEmpty(bean.timeStr)) {
                    holder.setText(R.id.tv_time, bean.timeStr);
                }
                holder.setText(R.id.tv_read_count, "" + bean.readNum);
                holder.loadImage(R.id.iv_zone, bean.tuPianUrl);
                // Hides the divider under the last row by comparing the position with the current
                // mHotList size, so mHotList has to be the same list the adapter is showing.
                if (position == mHotList.size() - 1) {
                    holder.setViewVisibility(R.id.divider, View.GONE);
                }
            }
        };
        mListHot.setAdapter(mHotAdapter);
        mListHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The detail page address is HOT_MSG_DETAIL followed by the item id, a slash and
                // laiYuan; an item with id 12 and laiYuan 3 yields HOT_MSG_DETAIL + "12/3".
                ZoneBean bean = mHotList.get(position);
                String url = CommLinUtils.HOT_MSG_DETAIL + bean.id + "/" + bean.laiYuan;
                Intent intent = new Intent(mContext, Activity_ShowAdvertis.class);
                intent.putExtra("needfinish", true);
                intent.putExtra("ismsg", false);
                intent.putExtra("title", "热点资讯");
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Fetches one teaching resource by its woDeZiYuanId and opens it in a viewer chosen by its
     * fields, showing a progress dialog that both onOk and onFail dismiss.
     */
    private void getData_kejian(String woDeZiYuanId) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("yongHuId", DemoApplication.getInstance().getLaoShiInfo().getYongHuId());
        params.put("woDeZiYuanId", woDeZiYuanId);
        LogUtil.d(CommLinUtils.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App + "?" + params.toString());
        NetUtils.doPost(CommLinUtils.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                ResourceDetailfoJiaoAnResult resRet = GsonUtils.json2Bean(json, ResourceDetailfoJiaoAnResult.class);
                dismissProgressDialog();
                // Code "1" marks success, and only the first element of the returned list is
                // opened.
                if (resRet.getCode().equals("1")) {
                    mListinfo = resRet.getList().get(0);
                    if ((mListinfo == null)) {
                        showToast("获取文件失败");
                    } else {
                        if ((TextUtils.isEmpty(mListinfo.getUrl()))) {
                            showToast("获取链接失败");
                        } else {
                            // A zip flag of 1 takes priority over every other branch: the resource
                            // opens through broswer with the flag true, and the return skips the
                            // document-id and image checks.
                            if (mListinfo.getShiFouZipH5BiaoZhi() == 1) {
                                isH5ZipH5BiaoZhi = true;
                                // The file name argument joins title and extension with a dot, for
                                // example title "Lesson" and extension "pdf" give "Lesson.pdf".
                                ZiYuanUtils.broswer(mContext, mListinfo.getUrl(), mListinfo.getBiaoTi() + "." + mListinfo.getTuoZhanMing(), mListinfo.getTuoZhanMing(),
                                        mListinfo.getBiaoTi(), isH5ZipH5BiaoZhi);
                                return;
                            }
                            // A non-empty document id sends the whole info object to the document
                            // viewer activity instead of opening the URL directly.
                            if (!TextUtils.isEmpty(mListinfo.getBaiDuYunDocId())) {
                                Intent intent = new Intent(getActivity(), BaiDuDocShowActivity.class);
                                intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, mListinfo);
                                startActivity(intent);
                            } else if (FileUtil.isImage(mListinfo.getUrl())) {
                                if (!(TextUtils.isEmpty(mListinfo.getUrl()))) {
                                    ArrayList<String> imgsUrl = new ArrayList<>();
                                    imgsUrl.add(mListinfo.getUrl());
                                    Intent intent = new Intent();
                                    intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                                    intent.putExtra("CurrentPosition", 0);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                // Any other type falls through to broswer with the current value
                                // of isH5ZipH5BiaoZhi.
                                ZiYuanUtils.broswer(mContext, mListinfo.getUrl(), mListinfo.getBiaoTi() + "." + mListinfo.getTuoZhanMing(), mListinfo.getTuoZhanMing(),
                                        mListinfo.getBiaoTi(), isH5ZipH5BiaoZhi);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                // Dismisses the dialog on failure as well, so a network error does not leave the
                // progress dialog on screen.
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /**
     * Delivered on the main thread by EventBus's onEventMainThread naming, so the callbacks below
     * may touch views directly.
     */
    public void onEventMainThread(EventBusBean busBean) {
        // Code 20 refreshes only the recommended lesson; code 25 also reloads the class group, the
        // care group and the default child. Both do nothing outside tool mode, and any other code
        // is ignored.
        if (busBean.getCode() == 20&&mHandler!=null){
            if (isTool) {
                getRecommendCourse();
            }
        }else if (busBean.getCode()==25){
            if (isTool) {
                getRecommendCourse();
                getGroupInfo();
                getSpecialCareGroup();
                getHaiziId();
            }

        }
    }

    /**
     * Plain onEvent runs on the posting thread, which is why the view changes below are wrapped in
     * runOnUiThread on mContext.
     */
    public void onEvent(RefreshPointEvent event) {
        if (event.emNotifierEvent != null) {
            String data = event.emNotifierEvent.getData().toString();
            // Notification text containing "to:" plus the class group id lights the group dot; the
            // else-if means text that also matches the care group id lights only the group dot.
            if (data.contains("to:" + qunId)) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mQunliaoPoint.setVisibility(View.VISIBLE);
                    }
                });
            }else if (data.contains("to:" + careQunId)) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCarePoint.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    private void initPtr() {

        // The listener body is empty, so scroll positions have no effect on this screen.
        mTjScroll.setOnScrollListener(new SupportScrollView.onScrollListener() {
            @Override
            public void scorllState(int l, int t, int oldl, int oldt) {
            }
        });

        PtrHeaderView ptrHeaderView = new PtrHeaderView(mContext);
        mTuijianPtr.setHeaderView(ptrHeaderView);
        mTuijianPtr.addPtrUIHandler(ptrHeaderView);
        // Stops a horizontal drag, such as a banner swipe, from starting the pull-to-refresh
        // gesture.
        mTuijianPtr.disableWhenHorizontalMove(true);
        mTuijianPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content cannot scroll further up, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // init only sends asynchronous requests, so refreshComplete closes the header at
                // once while the sections update later as their responses arrive.
                init();
                mTuijianPtr.refreshComplete();
            }
        });
    }

    /**
     * Returns the fragment itself so the caller can set the tab count while creating the fragment
     * in one expression.
     */
    public BaseLazyFragment setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops new red-dot ticks, and clearing the handler drops already
        // queued 300 messages, so updateMomentPoint is not called for a destroyed view.
        if (timer!=null){
            timer.cancel();
        }
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // Unregistering here matches the register in onCreateView, so each new view registers
        // once.
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(SelectCityBean.ListBean mListBean) {
        // A city change refreshes only after the first load has happened; the institution list is
        // refreshed only outside tool mode, while the course list is refreshed in both modes.
        if (isFirstData) {
            if (!isTool) {
                getKeTangTuiJianList();
            }
            getTuiJianKeChengLieBiao();
        }
    }

    /**
     * Tool mode loads the next lesson, group chats and the red-dot timer. The other mode loads the
     * banner, the shop and institutions. Both load recommended courses, film and care courses
     * and hot news. initKeciDate must run before getRecommendCourse so nowDate is set.
     */
    private void init() {
        // Tool-mode branch: initKeciDate runs first because getRecommendCourse sends nowDate,
        // which initKeciDate sets.
        if (isTool) {
//            初始化课次数据
            initKeciDate();
//            推荐课次
            getRecommendCourse();
//          班主人信息(用于拉群)
            getGroupInfo();
//          特别关怀群
            getSpecialCareGroup();
//            小红点更新定时器
            initMomentPoint();
        } else {
//          初始化轮播广告
            initLunBoTu();
//          商城链接
            getShopInfo();
//        推荐机构
            getKeTangTuiJianList();
        }
//        推荐课程列表
        getTuiJianKeChengLieBiao();
        // The film-course, care-centre, course and hot-news lists are requested in both modes,
        // each hiding its own section when the reply is empty or fails.
        initYkTuijian();
        initTgPic();
        //          热点消息
        getHotMsgData();
    }

    private void initMomentPoint() {

        // Cancels any earlier timer so that a second init, for example from pull-to-refresh, does
        // not leave two schedules polling at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after 1 ms and later ticks every 30000 ms; with a fixed rate,
        // delayed ticks are made up in quick succession. Each tick only posts message 300 to
        // mHandler.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.obtainMessage(300).sendToTarget();
            }
        }, 1, 30000L);
    }

    /**
     * 获取班主任信息
     */
    public void getGroupInfo() {
        // Sends nothing when not logged in, so qunId, banzurenId and imageUrl keep their current
        // values.
        if (application.isLoginSuccess()){
            LogUtils.i("URL_BANZHUXINXI>> " + CommLinUtils.URL_BANZHUXINXI + "?userName=" + application.getLandUser().getRuankoUserName());
            OkHttpUtils.get().url(CommLinUtils.URL_BANZHUXINXI).addParams("userName", application.getLandUser().getRuankoUserName()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
    
                }
    
                @Override
                public void onResponse(String response, int id) {
                    BanZuGroupBean banZuGroupBean = GsonUtils.json2Bean(response, BanZuGroupBean.class);
                    // Code 0 means success here, unlike the "1" used by the NetUtils endpoints in
                    // this class, and only a non-null data block reaches setBanzhuInfo.
                    if (banZuGroupBean.code == 0) {
                        if (banZuGroupBean.data != null){
                            setBanzhuInfo(banZuGroupBean.data);
                        }
                    } else {
                        Log.d(TAG, "onResponse banzhuxinxi : " + banZuGroupBean.msg);
                    }
                }
            });
        }
    }

    /**
     * 设置班主任信息
     */
    public void setBanzhuInfo(BanZuGroupBean.DataEntity dataEntity) {
        // Each field is replaced only by a non-empty value, so a partial reply keeps the ids from
        // an earlier successful reply.
        if (!StringUtils.isEmpty(dataEntity.qunHuanXinId)) {
            qunId = dataEntity.qunHuanXinId;
        }
        if (!StringUtils.isEmpty(dataEntity.banZhuRenHuanXinId)) {
            banzurenId = dataEntity.banZhuRenHuanXinId;
        }
        if (!StringUtils.isEmpty(dataEntity.banZhuRenTouXiang)) {
            if (dataEntity.banZhuRenTouXiang.contains("http://")) {
                imageUrl = dataEntity.banZhuRenTouXiang;
            } else {
                imageUrl = "http://cdn.example/" + dataEntity.banZhuRenTouXiang;
            }
        }
    }

    /**
     * 获取商城频道信息
     */
    public void getShopInfo() {
        LogUtils.i("URL_SHOPINFO>> " + CommLinUtils.URL_SHOPINFO);
        OkHttpUtils.get().url(CommLinUtils.URL_SHOPINFO).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tuijian_shop_ly.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse shopinfo : " + response);

                ShopInfoBean shopInfoBean = GsonUtils.json2Bean(response, ShopInfoBean.class);
                // The channel shows when code is 0 and isShow is 0; a non-zero isShow, a non-zero
                // code or a network error hides the shop block.
                if (shopInfoBean.getCode() == 0) {
                    if (shopInfoBean.getData().getIsShow() == 0) {
                        tuijian_shop_ly.setVisibility(View.VISIBLE);
                        setShopChannel(shopInfoBean.getData().getList());
                    } else {
                        tuijian_shop_ly.setVisibility(View.GONE);
                    }
                } else {
                    tuijian_shop_ly.setVisibility(View.GONE);
                    Log.d(TAG, "onResponse shopinfo : " + shopInfoBean.getMsg());
                }
            }
        });
    }

    /**
     * Shop entries from the last non-empty setShopChannel call; onClick opens the link of entry 0
     * to 3 for the matching slot, so the indices here and in onClick must stay aligned.
     */
    private List<ShopInfoBean.ShopEntity> shopLinkList;

    /**
     * 设置商城频道
     */
    public void setShopChannel(List<ShopInfoBean.ShopEntity> list) {
        // A null or empty list hides the block and keeps the previous shopLinkList.
        if (list == null || list.size() == 0) {
            tuijian_shop_ly.setVisibility(View.GONE);
        } else {
            shopLinkList = list;
            if (tuijian_shop_ly.getVisibility() == View.GONE) {
                tuijian_shop_ly.setVisibility(View.VISIBLE);
            }
            // The four slots take entries 0 to 3 in order, each with its own drawable used as both
            // placeholder and error image.
            Glide.with(mContext).load(list.get(0).getImgAndroid()).error(R.drawable.iocn_toy_park).placeholder(R.drawable.iocn_toy_park).into(shop_play_tool_img);
            Glide.with(mContext).load(list.get(1).getImgAndroid()).error(R.drawable.icon_childhood_book).placeholder(R.drawable.icon_childhood_book).into(shop_book_img);
            Glide.with(mContext).load(list.get(2).getImgAndroid()).error(R.drawable.icon_robot).placeholder(R.drawable.icon_robot).into(shop_robot_img);
            Glide.with(mContext).load(list.get(3).getImgAndroid()).error(R.drawable.icon_cartoon_stationery).placeholder(R.drawable.icon_cartoon_stationery).into(shop_stationery_img);

            shop_play_tool_txt.setText(list.get(0).getText());
            shop_book_txt.setText(list.get(1).getText());
            shop_robot_txt.setText(list.get(2).getText());
            shop_stationery_txt.setText(list.get(3).getText());
        }
    }

    private void initTgPic() {
        // Sends jingDuY as "x" and weiDuX as "y" along with the last chosen city name.
        OkHttpUtils.get().url(CommLinUtils.URL_TUOGUANTUIJIAN).addParams("x", application.jingDuY).addParams("y", application.weiDuX).addParams("cityName", DemoApplication.lastCity)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLlTgTuijian.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse tuoguan : " + response);
                TuijianTgBean tgBean = GsonUtils.json2Bean(response, TuijianTgBean.class);
                // The raw cast to ArrayList replaces mTgList, and the adapter receives that list
                // only when it is non-empty; otherwise the section is hidden.
                mTgList = (ArrayList) tgBean.data;
                if (mTgList != null && mTgList.size() > 0) {
                    mLlTgTuijian.setVisibility(View.VISIBLE);
                    mTgAdapter.setDatas(mTgList);
                } else {
                    mLlTgTuijian.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取推荐影课
     */
    private void initYkTuijian() {
        // Asks for recommended film courses with both recommend and recommendType set to "1". The
        // reply carries a list whose first item fills the large card and a smaller list that fills
        // the grid.
        OkHttpUtils.get().url(CommLinUtils.URL_YINGKETUIJIAN)
                .addParams("recommend", "1").addParams("recommendType", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLlYkTuijian.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.d("推荐 影课  ： " + response);
                TuijianYkBean tuijianYkBean = GsonUtils.json2Bean(response, TuijianYkBean.class);

                // Only code 0 is handled; another code leaves the section as it was.
                if (tuijianYkBean.code == 0) {
                    mYkList = (ArrayList<TuijianYkBean.DataBean.ListBean>) tuijianYkBean.data.list;
                    mYkSmartList = (ArrayList<TuijianYkBean.DataBean.ListSmartBean>) tuijianYkBean.data.listSmart;

                    if (mYkList != null && mYkList.size() > 0) {
                        mLlYkTuijian.setVisibility(View.VISIBLE);
                        mLlYkBigItem.setVisibility(View.VISIBLE);
                        // Only the first entry of list is shown, as a large card with cover,
                        // title, price and sign-up count.
                        Glide.with(mContext).load(mYkList.get(0).coverUrl).placeholder(R.drawable.icon_empty).error(R.drawable.icon_demo3)
                                .into(mIvYkBig);
                        mTvYkBigTitle.setText(mYkList.get(0).name);
                        mTvYkBigPrice.setText("￥" + mYkList.get(0).price);
                        mTvBmRenshuBig.setText(mYkList.get(0).parent_nums + "人报名");
                        // The click reads mYkList when tapped, so after a refresh it opens the
                        // class of the newest first entry.
                        mLlYkBigItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, YingKeBaoMingActivity.class);
                                intent.putExtra("classId", mYkList.get(0).classId);
                                startActivity(intent);
                            }
                        });
                    } else {
                        mLlYkBigItem.setVisibility(View.GONE);
                    }
                    // The small list shows the section on its own, so the section stays visible if
                    // either list has items.
                    if (mYkSmartList != null && mYkSmartList.size() > 0) {
                        mLlYkTuijian.setVisibility(View.VISIBLE);
                        mYkAdapter.setDatas(mYkSmartList);
                    }
                    // The section is hidden only when both lists are empty.
                    if (mYkSmartList.size()==0 && mYkList.size()==0) {
                        mLlYkTuijian.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initAdapter() {

        // All four sections use a two-column grid; the item binders below add the spacing between
        // the columns.
        jgXRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mskXRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mYkXRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mTgXRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        //处理recyclerView嵌套在scrollview中滑动卡顿的问题
        jgXRecyclerView.setNestedScrollingEnabled(false);
        mskXRecyclerView.setNestedScrollingEnabled(false);
        mYkXRecyclerView.setNestedScrollingEnabled(false);
        mTgXRecyclerView.setNestedScrollingEnabled(false);

        //机构
        keTangCommonRyAdapter = new CommonRyAdapter<TuiJianKeTangListBean.ListEntity>(mContext, new ArrayList<>(), R.layout.adapter_zy_jigou) {
            @Override
            public void convert(CommonRyViewHolder holder, TuiJianKeTangListBean.ListEntity bean, int position) {
                setTuiJianJiGouItem(holder, bean, position);
            }
        };
        jgXRecyclerView.setAdapter(keTangCommonRyAdapter);

        //面授课
        keChengCommonRyAdapter = new CommonRyAdapter<TuiJianKeChengListBean.ListEntity>(mContext, new ArrayList<>(), R.layout.adapter_zy_kecheng) {
            @Override
            public void convert(CommonRyViewHolder holder, TuiJianKeChengListBean.ListEntity bean, int position) {
                setTuiJianMskItem(holder, bean, position);
            }
        };
        mskXRecyclerView.setAdapter(keChengCommonRyAdapter);


//影课小列表
        mYkSmartList = new ArrayList<>();
        mYkAdapter = new CommonRyAdapter<TuijianYkBean.DataBean.ListSmartBean>(mContext, mYkSmartList, R.layout.adapter_tuijian_yingke) {
            @Override
            public void convert(CommonRyViewHolder holder, TuijianYkBean.DataBean.ListSmartBean bean, int position) {
                setTuijianYkItem(holder, bean, position);
            }
        };
        mYkXRecyclerView.setAdapter(mYkAdapter);

//托管小列表
        mTgList = new ArrayList<>();
        // mTgAdapter receives new data from initTgPic through setDatas.
        mTgAdapter = new CommonRyAdapter<TuijianTgBean.DataBean>(mContext, mTgList, R.layout.adapter_tuijian_tuoguan) {
            @Override
            public void convert(CommonRyViewHolder holder, TuijianTgBean.DataBean bean, int position) {
                setTuijianTgItem(holder, bean, position);
            }
        };
        mTgXRecyclerView.setAdapter(mTgAdapter);
    }

    private void setTuijianTgItem(CommonRyViewHolder holder, TuijianTgBean.DataBean bean, int position) {
        // Zero-based position 0 gives (0+1)%2 = 1 and gets a 5dp right margin, position 1 gives 0
        // and gets a 5dp left margin, so each pair of columns is separated by 10dp; the cast
        // requires the item's layout params to be LinearLayout.LayoutParams.
        if ((position + 1) % 2 == 0) {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_tg_item).getLayoutParams()).leftMargin = ToolLinlUtils.dip2px(mContext, 5);
        } else {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_tg_item).getLayoutParams()).rightMargin = ToolLinlUtils.dip2px(mContext, 5);
        }
        holder.setText(R.id.tv_baoming_renshu, bean.nums + "人报名");
        holder.setText(R.id.tv_tg_name, bean.name);
        // The price is shown per month, for example price 800 gives "￥800/月".
        holder.setText(R.id.tv_tg_price, "￥" + bean.price + "/月");
        // A zero discount hides the discount row with INVISIBLE rather than GONE, so cards with
        // and without a discount keep the same height.
        if (bean.disCount == 0) {
            holder.getView(R.id.ll_tg_youhui).setVisibility(View.INVISIBLE);
        } else {
            holder.setText(R.id.tv_tg_youhui, "预报名抵扣￥" + bean.disCount);
        }
        // The cover path from the server is appended to the fixed image host.
        Glide.with(mContext).load("http://cdn.example/" + bean.coverUrl).placeholder(R.drawable.icon_empty).error(R.drawable.icon_demo3)
                .into((RoundAngleImageView) holder.getView(R.id.iv_baoming_bg));
        holder.setOnClickListener(R.id.ll_tg_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TuoGuanDetailActivity.class);
                intent.putExtra("id", bean.id);
                startActivity(intent);
            }
        });
    }

    private void setTuijianYkItem(CommonRyViewHolder holder, TuijianYkBean.DataBean.ListSmartBean bean, int position) {

        // Uses the same column-parity margins as setTuijianTgItem, for example position 2 gives
        // 3%2 = 1 and a right margin.
        if ((position + 1) % 2 == 0) {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_yk_item).getLayoutParams()).leftMargin = ToolLinlUtils.dip2px(mContext, 5);
        } else {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_yk_item).getLayoutParams()).rightMargin = ToolLinlUtils.dip2px(mContext, 5);
        }
        holder.setText(R.id.tv_baoming_renshu, bean.parent_nums + "人报名");
        holder.setText(R.id.tv_yk_name, bean.name);
        holder.setText(R.id.tv_yk_price, "￥" + bean.price);
        // Unlike the care-centre cover, the film-course coverUrl is loaded as given, without a
        // host prefix.
        Glide.with(mContext).load(bean.coverUrl).placeholder(R.drawable.icon_empty).error(R.drawable.icon_demo3)
                .into((RoundAngleImageView) holder.getView(R.id.iv_baoming_bg));
        holder.setOnClickListener(R.id.ll_yk_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, YingKeBaoMingActivity.class);
                intent.putExtra("classId", bean.classId);
                startActivity(intent);
            }
        });
    }


    private void setTuiJianMskItem(CommonRyViewHolder holder, TuiJianKeChengListBean.ListEntity bean, int position) {
        // Same column-parity margins as the other grids.
        if ((position + 1) % 2 == 0) {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_msk).getLayoutParams()).leftMargin = ToolLinlUtils.dip2px(mContext, 5);
        } else {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_msk).getLayoutParams()).rightMargin = ToolLinlUtils.dip2px(mContext, 5);
        }
        holder.setText(R.id.tv_baoming_renshu, bean.getNums() + "人报名");
        Glide.with(mContext).load("http://cdn.example/" + bean.getCoverUrl())
                .placeholder(R.drawable.img_pic_default).error(R.drawable.icon_demo3)
                .into((ImageView) holder.getView(R.id.iv_kecheng_beijing));
        holder.setText(R.id.tv_kecheng_mingcheng, bean.getName());
        // The price goes through StringFormatUtil.moneyToStr before the currency sign is added.
        holder.setText(R.id.tv_jiage, "￥" + StringFormatUtil.moneyToStr(bean.getPrice()));
        holder.setText(R.id.tv_kecheng_zhekou, "预报名抵扣￥" + bean.getDisCount());
        holder.setOnClickListener(R.id.ll_kecheng_click, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click passes both id and name so the course home page has its title before
                // loading.
                Intent intent = new Intent(mContext, CourseHomeActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                startActivity(intent);
            }
        });
    }

    private void setTuiJianJiGouItem(CommonRyViewHolder holder, TuiJianKeTangListBean.ListEntity bean, int position) {
        // Same column-parity margins as the other grids.
        if ((position + 1) % 2 == 0) {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_jigou).getLayoutParams()).leftMargin = ToolLinlUtils.dip2px(mContext, 5);
        } else {
            ((LinearLayout.LayoutParams) holder.getView(R.id.ll_jigou).getLayoutParams()).rightMargin = ToolLinlUtils.dip2px(mContext, 5);
        }
        holder.setText(R.id.tv_baoming_renshu, bean.getChengJiaoLiang() + "人报名");
        ImageLoader.getInstance().displayImage(bean.getTouXiangUrl(), (ImageView) holder.getView(R.id.iv_kecheng_beijing), ImageTools.getFadeOptionsDefault());
        holder.setText(R.id.tv_kecheng_mingcheng, bean.getKeTangMingCheng());
        // Rating and distance share one line, and an empty distance is shown as 0; rating 4.8 with
        // an empty distance gives "4.8分  |  0km".
        holder.setText(R.id.tv_pf_juli, bean.getPingJiaFenShu() + "分  |  " + (TextUtils.isEmpty(bean.getJuLi()) ? "0" : bean.getJuLi()) + "km");


        if (!TextUtils.isEmpty(bean.getKeTangJiaoXueTeSe())) {
            //设置标签
            if (bean.getKeTangJiaoXueTeSe().contains(",")) {
                holder.setText(R.id.tv_tese, bean.getKeTangJiaoXueTeSe().replace(",", "    "));
            } else {
                holder.setText(R.id.tv_tese, bean.getKeTangJiaoXueTeSe());
            }
        }


        holder.setOnClickListener(R.id.ll_kecheng_click, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A daiJinQuanBiaoZhi of 1 opens the selected-institution page; any other value
                // opens the regular institution page with type 0. Both pass the institution id and
                // avatar URL.
                if (bean.getDaiJinQuanBiaoZhi() == 1) {
                    mContext.startActivity(new Intent(mContext, JingXuanKeTangZhuYeActivity.class)
                            .putExtra("keTangId", bean.getKeTangId())
                            .putExtra("touXiangUrl", bean.getTouXiangUrl()));
                } else {
                    mContext.startActivity(new Intent(mContext, KeTangZhuYeActivity.class)
                            .putExtra("keTangId", bean.getKeTangId())
                            .putExtra("touXiangUrl", bean.getTouXiangUrl())
                            .putExtra("type", 0));
                }
            }
        });
    }

    CommonRyAdapter<TuiJianKeTangListBean.ListEntity> keTangCommonRyAdapter;
    CommonRyAdapter<TuiJianKeChengListBean.ListEntity> keChengCommonRyAdapter;

    /**
     * 获取推荐课程列表
     */
    private void getTuiJianKeChengLieBiao() {
        RequestParams params = new RequestParams();
        // yongHuId is added only for a logged-in user; location, section and city are sent in
        // every case.
        if (application.isLoginSuccess()) {
            params.put("yongHuId", application.getLandUser().yongHuId);
        }
        params.put("jingDu", application.jingDuY);
        params.put("weiDu", application.weiDuX);
        params.put("section", "学前");
        // The teaching-point id is sent only when logged in and non-empty.
        if (application.isLoginSuccess()&&!StringUtils.isEmpty(application.getParentInfo().wdJiaoXueDianId)) {
            params.put("wdJiaoXueDianId", application.getParentInfo().wdJiaoXueDianId);
        }

        params.put("cityName", DemoApplication.lastCity);

        LogUtils.i("URL_SHOUYETUIJIANKECHENGLIEBIAO>> " + CommLinUtils.URL_SHOUYETUIJIANKECHENGLIEBIAO + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_SHOUYETUIJIANKECHENGLIEBIAO, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {

                TuiJianKeChengListBean tuiJianKeChengListBean = GsonUtils.json2Bean(json, TuiJianKeChengListBean.class);
                // "1".equals keeps a null code from throwing and treats it as failure, which hides
                // the section.
                if ("1".equals(tuiJianKeChengListBean.getCode())) {
                    if (tuiJianKeChengListBean.getList() != null && tuiJianKeChengListBean.getList().size() > 0) {
                        llMskTuijian.setVisibility(View.VISIBLE);
                        keChengCommonRyAdapter.setDatas(tuiJianKeChengListBean.getList());
                    }else {
                        llMskTuijian.setVisibility(View.GONE);
                    }
                }else {
                    llMskTuijian.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String json, Throwable error) {
                llMskTuijian.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });

    }

    /**
     * 获取推荐机构列表
     */
    private void getKeTangTuiJianList() {
        // With no city id the request is not sent, so the institution section keeps whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(DemoApplication.lastCityId)) {
            RequestParams params = new RequestParams();
            params.put("jingDu", application.jingDuY);
            params.put("weiDu", application.weiDuX);
            params.put("shiId", DemoApplication.lastCityId);
            params.put("section", "学前");
            // xianId is sent as an empty string.
            params.put("xianId", "");

            LogUtils.i("URL_KETANGTUIJIANLIEBIAO>> " + CommLinUtils.URL_KETANGTUIJIANLIEBIAO + "?" + params.toString());
            NetUtils.doPost(mContext, CommLinUtils.URL_KETANGTUIJIANLIEBIAO, params, new HttpCallBack() {
                @Override
                public void onOk(String json) {

                    TuiJianKeTangListBean tuiJianKeTangListBean = GsonUtils.json2Bean(json, TuiJianKeTangListBean.class);
                    if ("1".equals(tuiJianKeTangListBean.getCode())) {
                        if (tuiJianKeTangListBean.getList() != null && tuiJianKeTangListBean.getList().size() > 0) {
                            llJigouTuijian.setVisibility(View.VISIBLE);
                            keTangCommonRyAdapter.setDatas(tuiJianKeTangListBean.getList());
                        }else {
                            llJigouTuijian.setVisibility(View.GONE);
                        }

                    }else{
                        llJigouTuijian.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String json, Throwable error) {
                    llJigouTuijian.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(int bytesWritten, int totalSize) {

                }
            });
        }
    }

    public void getRecommendCourse() {
        // Logged-out users get no request, so the lesson card keeps its current state.
        if (application.isLoginSuccess()) {
            RequestParams params = new RequestParams();
            params.put("yongHuId", application.getLandUser().yongHuId);
            // dangQianRiQi is the nowDate text that initKeciDate formatted.
            params.put("dangQianRiQi", nowDate);
            LogUtils.i("URL_HUOQUJIAZHANGKECINEAR>> " + CommLinUtils.URL_HUOQUJIAZHANGKECINEAR + "?" + params.toString());
            NetUtils.doPost(mContext, CommLinUtils.URL_HUOQUJIAZHANGKECINEAR, params, new HttpCallBack() {
                @Override
                public void onOk(String json) {
                    TuijianKeciEntity tuijianKeciEntity = GsonUtils.json2Bean(json, TuijianKeciEntity.class);
                    // Code 1 with a non-empty list shows the lesson details, status image and
                    // headline row; any other outcome, including failure, shows the no-course text
                    // and hides the other three views.
                    if (tuijianKeciEntity.getCode() == 1) {
                        if (tuijianKeciEntity.getList() != null && tuijianKeciEntity.getList().size() > 0) {
                            mTuijianKeciCourseDetailLy.setVisibility(View.VISIBLE);
                            mTuijianKeciOutTypeImg.setVisibility(View.VISIBLE);
                            tuijian_keci_no_course.setVisibility(View.GONE);
                            mHotMsgClick.setVisibility(View.VISIBLE);
                            setTuijianCourse(tuijianKeciEntity);
                        } else {
                            mTuijianKeciCourseDetailLy.setVisibility(View.GONE);
                            mTuijianKeciOutTypeImg.setVisibility(View.GONE);
                            tuijian_keci_no_course.setVisibility(View.VISIBLE);
                            mHotMsgClick.setVisibility(View.GONE);
                        }
                    } else {
                        mTuijianKeciCourseDetailLy.setVisibility(View.GONE);
                        mTuijianKeciOutTypeImg.setVisibility(View.GONE);
                        tuijian_keci_no_course.setVisibility(View.VISIBLE);
                        mHotMsgClick.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String json, Throwable error) {
                    mTuijianKeciCourseDetailLy.setVisibility(View.GONE);
                    mTuijianKeciOutTypeImg.setVisibility(View.GONE);
                    tuijian_keci_no_course.setVisibility(View.VISIBLE);
                    mHotMsgClick.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(int bytesWritten, int totalSize) {

                }
            });
        }
    }

    public void initKeciDate() {
        // nowDate uses the pattern yyyy-MM-dd HH:mm:ss in the default locale, and DateUtils
        // derives the weekday text from it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        nowDate = formatter.format(curDate);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);// 获取公历的年份
        // Calendar.MONTH counts from 0, so January gives 0 and the +1 shows 1.
        int month = c.get(Calendar.MONTH) + 1;//获取公历的月份
        int day = c.get(Calendar.DAY_OF_MONTH);//获取公历的日期

        mTuijianKeciNianYue.setText(year + "年 " + month + "月" );
        mTuijianKeciRiqi.setText(day + "");
        mTuijianKeciXingqi.setText(DateUtils.getxingqiFromTimeStr(nowDate));
    }

    public void setTuijianCourse(TuijianKeciEntity entity) {
        // Only the first lesson in the list is shown.
        TuijianKeciEntity.ListEntity listEntity = entity.getList().get(0);
        if (!StringUtils.isEmpty(listEntity.getKeCiId())) {
            keciId = listEntity.getKeCiId();
        }
        // A non-empty oid replaces jiGouId and also loads that institution's headline through
        // initTouTiao.
        if (!StringUtils.isEmpty(listEntity.getOid())) {
            jiGouId = listEntity.getOid();
            initTouTiao(jiGouId);
        }
        // Status "0", "1" and "2" select one of three drawables; any other value leaves the
        // previous image.
        if ("0".equals(entity.getStatus())) {
// 0没打卡 1进校 2离校
            mTuijianKeciOutTypeImg.setImageResource(R.drawable.icon_not_kindergarten);
        } else if ("1".equals(entity.getStatus())) {
            mTuijianKeciOutTypeImg.setImageResource(R.drawable.icon_into_kindergarten);
        } else if ("2".equals(entity.getStatus())) {
            mTuijianKeciOutTypeImg.setImageResource(R.drawable.icon_out_kindergarten);
        }
        if (!StringUtils.isEmpty(String.valueOf(listEntity.getYeWuLeiXingV2()))) {
//               业务类型  0一对一      1小组课    2多科强化    3影课    4托管
            int type = listEntity.getYeWuLeiXingV2();
            // A type outside 0 to 4 matches no case and leaves the previous label.
            switch (type) {
                case 0:
                    mTuijianKeciCourseType.setText("一对一");
                    break;
                case 1:
                    mTuijianKeciCourseType.setText(mContext.getResources().getString(R.string.course_type_xiaozu));
                    break;
                case 2:
                    mTuijianKeciCourseType.setText("多科强化班");
                    break;
                case 3:
                    mTuijianKeciCourseType.setText("影课");
                    break;
                case 4:
                    mTuijianKeciCourseType.setText("托管");
                    break;
            }
        }
        // The time key joins date, start and end as date_start-end; date D with start "08:30" and
        // end "09:30" gives "D_08:30-09:30". It is sent to ShijingActivity as "time".
        mTime = listEntity.getNianYueRi()+"_"+ listEntity.getQiShiShiJian() + "-" + listEntity.getJieZhiShiJian();
        if (!StringUtils.isEmpty(listEntity.getQiShiShiJian())) {
            mTuijianKeciKaishiTime.setText(listEntity.getQiShiShiJian());
        }
        if (!StringUtils.isEmpty(listEntity.getJieZhiShiJian())) {
            mTuijianKeciJiezhiTime.setText(listEntity.getJieZhiShiJian());
        }
        if (!StringUtils.isEmpty(listEntity.getZhenShiXingMing())) {
            mTuijianKeciTeacher.setText(listEntity.getZhenShiXingMing());
        }
        if (!StringUtils.isEmpty(listEntity.getJiGouMingCheng())) {
            mTuijianKeciKindergarten.setText(listEntity.getJiGouMingCheng());
        }
        // A count from getI above zero shows the class-activity badge; zero or less hides it.
        if (entity.getI() > 0) {
            mTuijianKeciBanjiDongtaiImg.setVisibility(View.VISIBLE);
        } else {
            mTuijianKeciBanjiDongtaiImg.setVisibility(View.GONE);
        }

        // classId and oId are read by the class-activity click, together with mTime and keciId.
        classId = listEntity.getErpBanJiId();
        oId = listEntity.getOid();

    }

    /**
     * 停止轮播图
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's automatic paging while the fragment is paused.
        convenientBanner.stopTurning();
    }

    /**
     * 初始化轮播图
     */
    private void initLunBoTu() {

        RequestParams params = new RequestParams();
        params.put("duanLeiXing", "9");
        LogUtils.i("URL_HUOQULUNBOGUANGGAOLIEBIAO  >> " + CommLinUtils.URL_HUOQULUNBOGUANGGAOLIEBIAO + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_HUOQULUNBOGUANGGAOLIEBIAO, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                LogUtils.d("轮播图：" + json);

                LunBoAdListBean lunBoAdListBean = GsonUtils.json2Bean(json, LunBoAdListBean.class);
                // Code "1" with items gives the network banner; code "1" with no items or a
                // network failure gives a single local image; any other code changes nothing.
                if ("1".equals(lunBoAdListBean.code)) {
                    if (lunBoAdListBean.list != null && lunBoAdListBean.list.size() > 0) {
                        networkImages = lunBoAdListBean.list;
                        setBanner(networkImages);
                    } else {
                        localImages = new ArrayList<Integer>();
                        localImages.add(R.drawable.banner);
                        setBannerLocal(localImages);
                    }
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                localImages = new ArrayList<Integer>();
                localImages.add(R.drawable.banner);
                setBannerLocal(localImages);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /**
     * 网络图片
     *
     * @param images 轮播图图片集合
     */

    private void setBanner(List<LunBoAdListBean.ListBean> images) {
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, images).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // More than one image pages automatically every 5000 ms and shows the indicator dots; a
        // single image stops paging and hides them.
        if (images.size() > 1) {
            convenientBanner.startTurning(5000);
            convenientBanner.setPointViewVisible(true);
        } else {
            convenientBanner.stopTurning();
            convenientBanner.setPointViewVisible(false);
        }
    }

    /**
     * 本地图片
     *
     * @param images 轮播图图片集合
     */

    private void setBannerLocal(List<Integer> images) {

        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, images);

        // The local fallback has one image, so paging stops and the dots are hidden.
        convenientBanner.stopTurning();
        convenientBanner.setPointViewVisible(false);

    }

    @OnClick({R.id.tuijian_keci_fl, R.id.hot_msg_click,
            R.id.ll_tj_jiesong, R.id.ll_tj_shipu, R.id.ll_tj_care, R.id.ll_tj_qunliao, R.id.ll_tj_moment, R.id.ll_tj_gonggao, R.id.ll_tj_dongtai, R.id.ll_tj_wanju,
            R.id.shop_play_tool_ly, R.id.shop_book_ly, R.id.shop_robot_ly, R.id.shop_stationery_ly, R.id.tuijian_keci_banji_dongtai_fl,
            R.id.tv_more_hot, R.id.tv_more_tg, R.id.tv_more_yk,R.id.tv_more_jigou,R.id.tv_more_msk})
    public void onClick(View view) {
        // The group and care clicks show this toast when their chat id is missing; it names the
        // child once getHaiziId has set mStudentName.
        String toastStr = "默认小孩还没报班哦！";
        if (!StringUtils.isEmpty(mStudentName)){
            toastStr = mStudentName + "小孩还没报班哦！";
        }
        switch (view.getId()) {
            case R.id.tv_more_yk:
                if (mContext instanceof MainUI){
                    // The film-course tab index depends on the tab count: count 8 selects 6, count
                    // 7 selects 5, and any other count selects 4.
                    int i = count == 8 ? 6  :  count == 7 ? 5 : 4;
                    ((MainUI)mContext).selectShouYeIndex(i);
                }
                break;
            case R.id.tv_more_tg:
                if (mContext instanceof MainUI){
                    // The care-centre tab is one after the film-course tab: count 8 selects 7,
                    // count 7 selects 6, and any other count selects 5.
                    int i = count == 8 ? 7 :  count == 7 ? 6 : 5;
                    ((MainUI)mContext).selectShouYeIndex(i);
                }
                break;
            case R.id.tv_more_hot:
                startActivity(new Intent(mContext, HotMsgActivity.class));
                break;
            case R.id.shop_play_tool_ly:
                // Each shop slot opens the link at the same index that setShopChannel used for its
                // image and text.
                startActivity(new Intent(getActivity(), TalretixShopWebViewActivity.class).putExtra("url",shopLinkList.get(0).getLink()));
                break;
            case R.id.shop_book_ly:
                startActivity(new Intent(getActivity(), TalretixShopWebViewActivity.class).putExtra("url",shopLinkList.get(1).getLink()));
                break;
            case R.id.shop_robot_ly:
                startActivity(new Intent(getActivity(), TalretixShopWebViewActivity.class).putExtra("url",shopLinkList.get(2).getLink()));
                break;
            case R.id.shop_stationery_ly:
                startActivity(new Intent(getActivity(), TalretixShopWebViewActivity.class).putExtra("url",shopLinkList.get(3).getLink()));
                break;
            case R.id.ll_tj_wanju:
                // Unlike the slots, this entry passes a "from" extra instead of a URL.
                startActivity(new Intent(getActivity(), TalretixShopWebViewActivity.class).putExtra("from","tuijian"));
                break;
            case R.id.ll_tj_dongtai:
                // News, notices and menus all open ZoneActivity with type 2, 1 or 0 and the
                // current jiGouId, and each requires a login.
                if (application.isLoginSuccess()) {
                    Intent intentdt = new Intent(mContext, ZoneActivity.class);
                    intentdt.putExtra("type", 2);
                    intentdt.putExtra("oid",jiGouId);
                    startActivity(intentdt);
                } else {
                    showToast("没登录");
                }
                break;
            case R.id.ll_tj_gonggao:
                if (application.isLoginSuccess()) {
                    Intent intentgg = new Intent(mContext, ZoneActivity.class);
                    intentgg.putExtra("type", 1);
                    intentgg.putExtra("oid",jiGouId);
                    startActivity(intentgg);
                } else {
                    showToast("没登录");
                }
                break;
            case R.id.ll_tj_moment:
                if (application.isLoginSuccess()) {
                    // The moments red dot is cleared as soon as the user opens moments; the next
                    // timer tick may show it again.
                    mMomentPoint.setVisibility(View.GONE);
                    Intent intentgg = new Intent(mContext, MomentsActivity.class);
                    startActivity(intentgg);
                } else {
                    showToast("没登录");
                }
                break;
            case R.id.ll_tj_qunliao:
                // Without a class group id the toast is shown and the handler returns; otherwise
                // the dot is cleared and a group chat (chatType 2) opens.
                if(StringUtils.isEmpty(qunId)){
                    showToast(toastStr);
                    return;
                }
                mQunliaoPoint.setVisibility(View.GONE);
                Intent intentql = new Intent(mContext, ChatActivity.class);
                intentql.putExtra("chatType", 2);
                intentql.putExtra("groupId", qunId);
                startActivity(intentql);
                break;
            case R.id.ll_tj_care:
                // The care chat also needs its group id, and it additionally passes mCareBean and
                // isCare true to ChatActivity.
                if(StringUtils.isEmpty(careQunId)){
                    showToast(toastStr);
                    return;
                }
                mCarePoint.setVisibility(View.GONE);
                Intent intentcare = new Intent(mContext, ChatActivity.class);
                intentcare.putExtra("chatType", 2);
                intentcare.putExtra("groupId", careQunId);
                intentcare.putExtra("careBean", mCareBean);
                intentcare.putExtra("isCare", true);
                startActivity(intentcare);
                break;
            case R.id.ll_tj_shipu:
                if (application.isLoginSuccess()) {
                    Intent intentsp = new Intent(mContext, ZoneActivity.class);
                    intentsp.putExtra("type", 0);
                    intentsp.putExtra("oid", jiGouId);
                    startActivity(intentsp);
                } else {
                    showToast("请先登录~");
                }
                break;

            case R.id.ll_tj_jiesong:
                Intent jiesong = new Intent(getActivity(), DailyShuttleActivity.class);
                startActivity(jiesong);
                break;

            case R.id.hot_msg_click:
                // Opens the headline only when initTouTiao has stored one with a non-null url, and
                // builds the page address from its id and laiYuan.
                if (mTouTiaoBean != null && mTouTiaoBean.url != null) {
                    String url = CommLinUtils.HOT_MSG_DETAIL + mTouTiaoBean.id + "/" + mTouTiaoBean.laiYuan;
                    Intent intent = new Intent(mContext, Activity_ShowAdvertis.class);
                    intent.putExtra("needfinish", true);
                    intent.putExtra("ismsg", false);
                    intent.putExtra("title", "园区头条");
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                } else {
                    showToast("没数据");
                }
                break;
            case R.id.tuijian_keci_fl:
                // Does nothing until a recommended lesson with a non-empty id has been loaded.
                if (!StringUtils.isEmpty(keciId)) {
                    mContext.startActivity(new Intent(mContext, KeCiDetail_DirectActivity.class).putExtra("keCiId", keciId));
                }
                break;
            case R.id.tuijian_keci_banji_dongtai_fl:
                // Opening class activity clears its badge first.
                if (mTuijianKeciBanjiDongtaiImg.getVisibility() == View.VISIBLE) {
                    mTuijianKeciBanjiDongtaiImg.setVisibility(View.GONE);
                }
                Intent intent = new Intent(getActivity(), ShijingActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("oId", oId);
                intent.putExtra("time", mTime);
                intent.putExtra("keCiId", keciId);
                startActivity(intent);
                break;

            case R.id.tv_more_jigou:
                if (mContext instanceof MainUI){
                    // The institution tab index depends on the tab count: count 6 selects 5, count
                    // 5 selects 4, and any other count selects 3.
                    int i = count == 6 ?  5  : count == 5 ? 4 : 3;
                    ((MainUI)mContext).selectShouYeIndex(i);
                }
                break;
            case R.id.tv_more_msk:
                if (mContext instanceof MainUI){
                    // The face-to-face course tab is two before the last tab in tool mode (no 机构
                    // tab). Otherwise count 6 selects 3, count 5 selects 2, and anything else 1.
                    int i = isTool ? count - 2 : count == 6 ?  3 :  count == 5 ? 2 : 1;
                    ((MainUI)mContext).selectShouYeIndex(i);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Returns unless the view is ready, the fragment is visible and no load has happened yet.
        if (!isPrepared || !isVisible || isFirstData) {
            return;
        }
        init();
        // Marking the load as done after init keeps later visibility changes from repeating it;
        // pull-to-refresh calls init directly instead.
        isFirstData = true;
    }

    public void initTouTiao(String jigouId) {
        if (application.isLoginSuccess()) {
            // Requests one headline for the institution from the recommended lesson; nothing is
            // requested when not logged in.
            RetrofitManager.getApiService(ApiConstants.TALRETIX).getGonggao(application.getParentInfo().ruankoUserName, jigouId, "园区头条", 1, 1).enqueue(new CustomCallback<BaseCallModel<List<ZoneBean>>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<List<ZoneBean>>> response) {
                    List<ZoneBean> zoneList = response.body().data;
                    if (zoneList != null && zoneList.size() > 0) {
                        mHotMsgClick.setVisibility(View.VISIBLE);
                        mToolDivider.setVisibility(View.VISIBLE);
                        // The first item becomes the headline shown in mTvHot and opened by the
                        // headline click; an empty list or a failure hides the row, overriding the
                        // visibility that getRecommendCourse set.
                        mTouTiaoBean = zoneList.get(0);
                        mTvHot.setText(mTouTiaoBean.biaoTi);
                    } else {
                        mHotMsgClick.setVisibility(View.GONE);
                        mToolDivider.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String message) {
                    mHotMsgClick.setVisibility(View.GONE);
                    mToolDivider.setVisibility(View.GONE);
                }
            });
        }
    }

    private void updateMomentPoint() {
        // No request is sent until getHaiziId has stored a child id.
        if (!TextUtils.isEmpty(mHaiziId)) {
            RetrofitManager.getApiService(ApiConstants.TALRETIX).getMomentPoint(mHaiziId).enqueue(new CustomCallback<BaseCallModel<PointBean>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<PointBean>> response) {
                    PointBean data = response.body().data;
                    if (data != null) {
                         // A size above zero shows the dot and zero hides it; a null data block
                         // leaves the dot unchanged.
                         mMomentPoint.setVisibility(data.size>0?View.VISIBLE:View.GONE);
                    }

                }

                @Override
                public void onFail(String message) {
                    LogUtils.d("精彩瞬间小红点更新失败");
                }
            });
        }
    }

    /**
     * 获取热点资讯
     */
    public void getHotMsgData() {
        String userName = "";
        String wdJiGouId = "";
        // Tool mode sends the parent's user name and teaching-point id when present; the other
        // mode sends empty strings for both.
        if (isTool) {
            if (application.getParentInfo()!= null&& application.getParentInfo().ruankoUserName != null) {
                userName = application.getParentInfo().ruankoUserName;
            }
            if (application.getParentInfo()!= null&&application.getParentInfo().wdJiaoXueDianId != null) {
                wdJiGouId = application.getParentInfo().wdJiaoXueDianId;
            }
        }
        RetrofitManager.talretixService().getHotMsg(userName, wdJiGouId, 1, 3).enqueue(new CustomCallback<BaseCallModel<List<ZoneBean>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<ZoneBean>>> response) {
                // The field is replaced with the response list so that the item click and the
                // last-divider check in initHotList index the same data the adapter shows.
                mHotList = response.body().data;
                if (mHotList != null && mHotList.size() > 0) {
                    mLlHotMsg.setVisibility(View.VISIBLE);
                    mHotAdapter.setDatas(mHotList);
                } else {
                    mLlHotMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                mLlHotMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取特别关怀群
     */
    public void getSpecialCareGroup() {
        // No login check is made here; the user name comes from getTokenInfo.
        RetrofitManager.getApiService(ApiConstants.TALRETIX).getSpecialCare(application.getTokenInfo().ruankoUserName).enqueue(new CustomCallback<BaseCallModel<BanZuGroupBean.DataEntity>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<BanZuGroupBean.DataEntity>> response) {
                // mCareBean is replaced even when the reply has no data, but careQunId changes
                // only when data is present; failures leave both as they were.
                mCareBean = response.body().data;
                if (mCareBean != null) {
                    careQunId = mCareBean.qunHuanXinId;
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * 刷新热点资讯
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reloads hot news each time the fragment resumes, so on first display both this call and
        // the one in init send a request.
        getHotMsgData();

    }
}
