/*
 * Shows the parent's profile page: name, avatar, membership badge, points, a sign-in button, the
 * child's study summary, and rows that each open another screen. onCreateView binds the views,
 * registers with EventBus and fills the name and avatar from the locally held user. onResume and
 * onHiddenChanged refresh the avatar, the unread label and the optional rows, and onResume also
 * posts a profile request whose JSON answer sets the badge, points, sign-in state, child id and
 * study hours. Every click goes to one onClick that switches on the view id; the sign-in button
 * posts a request, updates the points and opens a popup with this fragment as its listener. The
 * child id and name kept from the last answer are what the child degree screen receives.
 */
package com.talretix.onehourparents.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.Activity_MyResource;
import com.talretix.onehourparents.activity.AddChildrenActivity;
import com.talretix.onehourparents.activity.ChildDegreeActivity;
import com.talretix.onehourparents.activity.FriendHoursRankActivity;
import com.talretix.onehourparents.activity.HuiYuanZhongXinActivity;
import com.talretix.onehourparents.activity.IntegralRuleActivity;
import com.talretix.onehourparents.activity.KaoLaQianBaoActivity;
import com.talretix.onehourparents.activity.MeAndChildrenActivity;
import com.talretix.onehourparents.activity.NotificationActivity;
import com.talretix.onehourparents.activity.OrderActivity;
import com.talretix.onehourparents.activity.SelectInstituctionActivity;
import com.talretix.onehourparents.activity.SettingsActivity;
import com.talretix.onehourparents.activity.WoDeDaiJinQuanActivity_N;
import com.talretix.onehourparents.activity.WoDeGuanZhuActivity;
import com.talretix.onehourparents.activity.WoDeYuYueActivity;
import com.talretix.onehourparents.bean.MeAndChildren;
import com.talretix.onehourparents.bean.MeBean;
import com.talretix.onehourparents.bean.SignInBean;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.popup.SignInPopup;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.ImageTools;
import com.talretix.onehourparents.utils.ImageUtil;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.utils.StatusBarUtils;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.onehourparents.view.EmojiTextView;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.weidianstudent.utils.StringUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

/**
 * 我的-fragment页
 * 家长User
 */
public class MeFragment extends BaseFragment implements SignInPopup.IClickListener {

    //    Toolbar
    @BindView(R.id.iv_wode_beijing)
    ImageView mIvWodeBeijing;
    @BindView(R.id.img_system_setup)
    ImageView mImgSystemSetup;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    /**
     * Shown only for a positive count, and capped at "9+" by setMsgStateImg.
     */
    @BindView(R.id.unread_msg_number)
    TextView mUnreadMsgNumber;
    @BindView(R.id.rl_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.ll_me_top_toolbar)
    LinearLayout mLlMeTopToolbar;

    //    家长信息
    @BindView(R.id.iv_jiazhang_touxiang)
    CircleImageView mIvJiazhangTouxiang;
    @BindView(R.id.tv_mingcheng)
    EmojiTextView mTvMingcheng;
    @BindView(R.id.iv_huiyuan_dengji)
    ImageView mIvHuiyuanDengji;
    @BindView(R.id.ll_jiazhang_xinxi)
    LinearLayout mLlJiazhangXinxi;
    /**
     * Its enabled state tracks sign-in: the profile response enables it only when qianDao is 0,
     * and a successful sign-in disables it.
     */
    @BindView(R.id.img_qiandao)
    ImageButton mImgQiandao;

    //签到相关
    private SignInPopup mSignInPopup;

    @BindView(R.id.tv_me_integral)
    TextView mTvMeIntegral;
    @BindView(R.id.img_integral_what)
    ImageView mImgIntegralWhat;
    @BindView(R.id.ll_me_integral)
    LinearLayout mLlMeIntegral;
    @BindView(R.id.tv_me_child_name)
    TextView mTvMeChildName;
    @BindView(R.id.ll_me_child_study)
    LinearLayout mLlMeChildStudy;
    @BindView(R.id.rl_beijing)
    RelativeLayout mRlBeijing;
    @BindView(R.id.ll_wode_dingdan)
    LinearLayout mLlWodeDingdan;
    @BindView(R.id.ll_wode_yuyue)
    LinearLayout mLlWodeYuyue;
    @BindView(R.id.ll_kaola_qianbao)
    LinearLayout mLlKaolaQianbao;
    @BindView(R.id.ll_huiyuan_zhongxin)
    LinearLayout mLlHuiyuanZhongxin;
    @BindView(R.id.ll_daijinquan)
    LinearLayout mLlDaijinquan;
    @BindView(R.id.ll_wode_ziyuanquan)
    LinearLayout mLlWodeZiyuanquan;
    @BindView(R.id.ll_wode_guanzhu)
    LinearLayout mLlWodeGuanzhu;
    @BindView(R.id.ll_wode_ketang)
    LinearLayout mLlWodeKetang;
    @BindView(R.id.ll_child_ketang_study)
    LinearLayout mLlChildKetangStudy;
    @BindView(R.id.ll_me_child_degree)
    LinearLayout mLlMeChildDegree;
    @BindView(R.id.tv_me_new_ziyuanxuexi)
    TextView mTvMeNewZiyuanxuexi;
    @BindView(R.id.tv_me_new_ketangxuexi)
    TextView mTvMeNewKetangxuexi;
    @BindView(R.id.img_me_child_degree)
    ImageView mImgMeChildDegree;
    @BindView(R.id.ll_add_child)
    LinearLayout mLlAddChild;
    @BindView(R.id.ll_tousu_jianyi)
    LinearLayout ll_tousu_jianyi;
    /**
     * Both are plain View; initView hides the first and shows the second, and nothing else in this
     * class changes them.
     */
    @BindView(R.id.ll_wode_ketang_view)
    View mLlWodeKetangView;
    @BindView(R.id.ll_tousu_jianyi_view)
    View mLlTousuJianyiView;
    @BindView(R.id.ll_me_child)
    LinearLayout mLlMeChild;
    @BindView(R.id.me_layout)
    RelativeLayout mMeLayout;


    Intent intent;


    private MeAndChildren mMeAndChildren;
    /**
     * Child id and name from the latest successful profile response; both stay null until one
     * arrives, and onClick passes them to the child degree screen.
     */
    private String mHaiZiId;
    private String mHaiZiXingMing;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment, container, false);
        // Binding has to come before initView, which reads the bound fields right away.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy, so this fragment receives onEvent calls from
        // creation of its view until it is destroyed.
        EventBus.getDefault().register(this);

        initView();
        return view;
    }

    //    设置消息状态
    public void setMsgStateImg(int unReadMsgCount) {

        // The badge field is null until onCreateView binds it, so a call before then changes
        // nothing.
        if (mUnreadMsgNumber != null) {
            //  是否有通知
            if (unReadMsgCount > 0) {
                mUnreadMsgNumber.setVisibility(View.VISIBLE);
                // For example 12 unread shows "9+", 9 shows "9" and 3 shows "3".
                if (unReadMsgCount > 9) {
                    mUnreadMsgNumber.setText("9+");
                } else {
                    mUnreadMsgNumber.setText(String.valueOf(unReadMsgCount));
                }
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout around the
                // message icon does not shift when the count is zero or negative.
                mUnreadMsgNumber.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each resume refreshes the local UI, posts a new profile request, then resets the name, so
     * the screen shows local data at once and server data once the answer arrives.
     */
    @Override
    public void onResume() {
        super.onResume();

        //刷新我的UI配置
        refreshMyUi();

        //网络请求数据
        getDataForNet();

        //设置昵称
        if (application != null && application.getLandUser() != null) {
            // The real name wins when it is non-empty; with an empty real name the nickname is
            // shown instead.
            String s = TextUtils.isEmpty(application.getLandUser().zhenShiXingMin) ? application.getLandUser()
                    .niCheng : application.getLandUser().zhenShiXingMin;
            // BufferType.SPANNABLE keeps the spans that SmileUtils.getSmiledText builds into the
            // text.
            Spannable span = SmileUtils.getSmiledText(mContext, s);
            mTvMingcheng.setText(span, TextView.BufferType.SPANNABLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化
     */
    private void initView() {
        //默认的
        ll_tousu_jianyi.setVisibility(View.VISIBLE);
        // These defaults are set once. Below them, on API 19 and above the toolbar's top margin is
        // set to the status bar height, which relies on its layout params being
        // LinearLayout.LayoutParams for the cast.
        mLlWodeKetangView.setVisibility(View.GONE);
        mLlTousuJianyiView.setVisibility(View.VISIBLE);


        /***设置沉浸式状态栏才显示*/
        if (Build.VERSION.SDK_INT >= 19) {
            //计算状态栏的高度,设置设计的view
            ((LinearLayout.LayoutParams) mLlMeTopToolbar.getLayoutParams()).setMargins(0, StatusBarUtils
                    .statusBarHeight(mContext), 0, 0);

        }
        // With no logged-in user the name is blanked; otherwise the same real-name-before-nickname
        // rule as onResume applies.
        if (application.getLandUser() != null) {
            String s = TextUtils.isEmpty(application.getLandUser().zhenShiXingMin) ?
                    application.getLandUser().niCheng :
                    application.getLandUser().zhenShiXingMin;
            Spannable span = SmileUtils.getSmiledText(mContext, s);
            mTvMingcheng.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            mTvMingcheng.setText("");
        }

        // Universal Image Loader shows icon_user while loading, for an empty URI and on failure;
        // with no stored avatar string icon_user is set directly.
        if (application.getParentInfo() != null && !StringUtils.isEmpty(application.getParentInfo().avatar)) {
            ImageLoader.getInstance().displayImage(ImageUtil.getAvatar(application.getParentInfo()
                            .avatar), mIvJiazhangTouxiang, ImageTools.getFadeOptions(R.drawable.icon_user, R.drawable
                    .icon_user, R.drawable.icon_user));
        } else {
            mIvJiazhangTouxiang.setImageResource(R.drawable.icon_user);
        }

    }

    /**
     * Logs the input, its GBK URL-encoding and its UTF-8 URL-decoding, and returns the decoded
     * form of the original string.
     */
    private String getUTF8Str(String str) {
        String strR = null;
        LogUtils.d("str real" + str);
        try {
            // The GBK encoding is only logged; nothing after this line uses strEncoding.
            String strEncoding = URLEncoder.encode(str, "GBK");
            LogUtils.d("str encode" + strEncoding);
            // Decoding turns "+" into a space and %xx escapes into characters, so "a%20b+c"
            // returns "a b c"; a malformed escape throws IllegalArgumentException, which this
            // catch does not handle.
            String strDecode = URLDecoder.decode(str, "UTF-8");
            LogUtils.d("str decode" + strDecode);
            strR = strDecode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null when the charset name is rejected, otherwise the decoded string.
        return strR;
    }

    /**
     * 网络获取数据
     */
    private void getDataForNet() {

        RequestParams params = new RequestParams();

        // jiaZhangId is sent only when the application, the user and its id are all non-null, and
        // jiGouId only when a non-empty value is stored under that key.
        if (application != null && application.getLandUser() != null && application.getLandUser().getYongHuId() !=
                null) {
            params.put("jiaZhangId", application.getLandUser().getYongHuId());
        }
        String jigouid = SharedPreferencesUtils.getString(mContext, "jiGouId", "");
        if (!TextUtils.isEmpty(jigouid)) {
            params.put("jiGouId", jigouid);
        }
        LogUtils.i("URL_HUOQUJIAZHANGYONGHUWO>> " + CommLinUtils.URL_HUOQUJIAZHANGYONGHUWO + "?" + params
                .toString());
        // Posts the profile request; nothing waits for it, and the callback below updates the
        // views whenever the answer arrives.
        NetUtils.doPost(mContext, CommLinUtils.URL_HUOQUJIAZHANGYONGHUWO, params, new HttpCallBack() {

            // A failed request leaves every view as it was.
            @Override
            public void onFail(String result, Throwable t) {
            }

            @Override
            public void onOk(String json) {
                // Any exception while parsing or applying the answer, including get(0) on an empty
                // list, ends in the generic toast; the steps after the throwing one do not run, so
                // those views keep earlier values.
                try {
                    MeBean mMeBean = GsonUtils.json2Bean(json, MeBean.class);

                    // "1" marks success for this request; any other code shows the server's
                    // message instead.
                    if ("1".equals(mMeBean.code)) {
                        MeBean.ListBean listBean = mMeBean.list.get(0);
                        if (listBean != null) {
                            //会员等级;
                            if (listBean.huiYuanBiaoZhi == 1) {
                                // The badge is shown only when huiYuanBiaoZhi is 1; any other
                                // value hides it.
                                mIvHuiyuanDengji.setVisibility(View.VISIBLE);
                                // Levels below the count and below 7 map to imgs[level - 1]. For
                                // example, level 3 of 7 shows imgs[2], which is icon_v3.
                                if (listBean.huiYuanDengJi < listBean.huiYuanDengJiShu && listBean
                                        .huiYuanDengJi < 7) {
                                    mIvHuiyuanDengji.setBackgroundResource(imgs[listBean.huiYuanDengJi - 1]);
                                } else if (listBean.huiYuanDengJi == listBean.huiYuanDengJiShu &&
                                        listBean.huiYuanDengJiShu <= 7) {
                                    // A level equal to the count, with a count up to 7, shows the
                                    // last icon. For example, level 6 of 6 uses imgs[6].
                                    mIvHuiyuanDengji.setBackgroundResource(imgs[6]);
                                } else {
                                    // Any other combination hides the badge: level 8 of 8 fails
                                    // both tests, since the count is above 7.
                                    mIvHuiyuanDengji.setVisibility(View.GONE);
                                }
                            } else {
                                mIvHuiyuanDengji.setVisibility(View.GONE);
                            }

                            double jifenNew = listBean.jiFenNew;
                            // The value is rounded half-up to one decimal from its decimal string:
                            // 12.25 shows as 12.3 and 12.35 as 12.4.
                            BigDecimal jifen = new BigDecimal(String.valueOf(jifenNew)).setScale(1, BigDecimal.ROUND_HALF_UP);

                            mTvMeIntegral.setText(jifen.toString() + "积分");
                            int qianDao = listBean.qianDao;
                            // 0 enables the button; any other value disables it.
                            if (qianDao == 0) {
                                mImgQiandao.setEnabled(true);
                            } else {
                                mImgQiandao.setEnabled(false);
                            }
                            mHaiZiXingMing = listBean.haiZiXingMing;
                            mHaiZiId = listBean.haiZiId;
                            // A null or empty child id swaps the child study row for the add-child
                            // row, so an answer without haiZiId shows only the add-child entry.
                            if (TextUtils.isEmpty(mHaiZiId) || TextUtils.equals("", mHaiZiId)) {
                                //孩子没有Id
                                mLlMeChildStudy.setVisibility(View.GONE);
                                mLlAddChild.setVisibility(View.VISIBLE);
                            } else {
                                mLlMeChildStudy.setVisibility(View.VISIBLE);
                                mLlAddChild.setVisibility(View.GONE);
                            }

                            // Clamped into 0..3 and written back to listBean, so exactly one of
                            // the four icons is chosen: 5 becomes 3 and shows icon_learn_gods, -1
                            // becomes 0 and shows icon_learn_people.
                            if (listBean.xueWei < 0) {
                                listBean.xueWei = 0;
                            }
                            if (listBean.xueWei > 3) {
                                listBean.xueWei = 3;
                            }
                            int xueWei = listBean.xueWei;
                            if (xueWei == 0) {
                                mImgMeChildDegree.setImageResource(R.drawable.icon_learn_people);
                            } else if (xueWei == 1) {
                                mImgMeChildDegree.setImageResource(R.drawable.icon_learn_tyrants);
                            } else if (xueWei == 2) {
                                mImgMeChildDegree.setImageResource(R.drawable.icon_learn_holy);
                            } else if (xueWei == 3) {
                                mImgMeChildDegree.setImageResource(R.drawable.icon_learn_gods);
                            }

                            String haiZiXingMing = listBean.haiZiXingMing;
                            int ziYuanXueXi = listBean.ziYuanXueXi;
                            int xianxiaKeshi = listBean.xianXiaKeShi;
                            // An empty name leaves the current text in place, whether the layout's
                            // default or a name set earlier.
                            if (!TextUtils.isEmpty(haiZiXingMing) && !TextUtils
                                    .equals("", haiZiXingMing)) {
                                mTvMeChildName.setText(haiZiXingMing);
                            }
                            // Integer division drops the remainder: 150 shows as "2小时" and 59 as
                            // "0小时".
                            mTvMeNewZiyuanxuexi.setText(ziYuanXueXi / 60 + "小时");
                            mTvMeNewKetangxuexi.setText(xianxiaKeshi / 60 + "小时");

                        }

                    } else {
                        showToast(mMeBean.message);
                    }
                } catch ( Exception e ) {
                    showToast("网络出错了,稍后再试");
                }

            }

            @Override
            public void onProgress(int current, int total) {
            }
        });

    }

    //会员等级图标
    int[] imgs = {
            R.drawable.icon_v1, R.drawable.icon_v2, R.drawable.icon_v3,
            R.drawable.icon_v4, R.drawable.icon_v5, R.drawable.icon_v6,
            R.drawable.icon_v6platinum};


    /**
     * EventBus事件
     *
     * @param event
     */
    public void onEvent(EventBusBean event) {

        // Code 24 reloads the avatar with Glide, or shows the default icon when none is stored.
        // Other codes (a chat message, the 99 that doTask posts) leave the avatar as it is.
        if (event.getCode() == 24) {
            //更新头像
            if (application.getParentInfo() != null && !StringUtils.isEmpty(application.getParentInfo().avatar)) {
                // Glide loads the avatar URI into the view with icon_user as placeholder and error
                // image.
                Glide.with(this).load(ImageUtil.getAvatar(application.getParentInfo().avatar)).placeholder(R
                        .drawable.icon_user).error(R.drawable.icon_user).into(mIvJiazhangTouxiang);
            } else {
                // With this EventBus, onEvent runs on the thread that posted, so the default icon
                // is set via runOnUiThread to reach the view on the main thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvJiazhangTouxiang.setImageResource(R.drawable.icon_user);
                    }
                });
            }
        }

    }


    /**
     * 刷新我的UI配置
     */
    private void refreshMyUi() {
        //nearlyTab关闭时不显示我的预约和我的关注;
        if (!MainUI.nearlyTab) {
            // MainUI.nearlyTab is read on every refresh; false hides both the reservation and
            // follow rows, true shows them.
            mLlWodeYuyue.setVisibility(View.GONE);
            mLlWodeGuanzhu.setVisibility(View.GONE);
        } else {
            mLlWodeYuyue.setVisibility(View.VISIBLE);
            mLlWodeGuanzhu.setVisibility(View.VISIBLE);
        }
        //更新消息数量
        ((MainUI) mContext).updateUnreadLabel();

        //更新头像
        if (application.getParentInfo() != null && !StringUtils.isEmpty(application.getParentInfo().avatar)) {
            // Same avatar loading as initView, repeated on each resume and each show so a changed
            // avatar appears.
            ImageLoader.getInstance().displayImage(ImageUtil.getAvatar(application.getParentInfo().avatar),
                    mIvJiazhangTouxiang, ImageTools
                            .getFadeOptions(R.drawable.icon_user, R.drawable.icon_user, R.drawable
                                    .icon_user));
        } else {
            mIvJiazhangTouxiang.setImageResource(R.drawable.icon_user);
        }
    }


    /**
     * 点击事件
     */
    @OnClick({
            // Each id here must also have a listener in MeFragment$$ViewBinder and a case below;
            // an id with no case falls to default and does nothing.
            R.id.ll_jiazhang_xinxi, R.id.ll_daijinquan, R.id.img_system_setup,
            R.id.rl_msg, R.id.img_qiandao, R.id.ll_me_integral,
            R.id.ll_me_child_degree, R.id.ll_child_ketang_study, R.id.ll_add_child,
            R.id.ll_wode_dingdan, R.id.ll_wode_yuyue, R.id.ll_kaola_qianbao, R.id.ll_huiyuan_zhongxin,
            R.id.ll_wode_ziyuanquan, R.id.ll_wode_guanzhu, R.id.ll_wode_ketang,
            R.id.ll_tousu_jianyi})
    public void onClick(View view) {

        // Picks the action from the id of the tapped view; each case starts one screen or request.
        switch (view.getId()) {
            case R.id.ll_jiazhang_xinxi:
                //请求码为202
                Intent intentMe = new Intent(mContext, MeAndChildrenActivity.class);
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult under request code 202.
                startActivityForResult(intentMe, 202);
                break;
            case R.id.img_qiandao:
                signIn();
                break;
            //积分规则
            case R.id.ll_me_integral:
                startActivity(IntegralRuleActivity.class);
                break;
            case R.id.ll_me_child_degree://孩子等级
                // Both extras are null until a profile answer succeeds, so tapping earlier opens
                // the degree screen with null id and name.
                Intent intent = new Intent(getActivity(), ChildDegreeActivity.class);
                intent.putExtra("haiZiId", mHaiZiId);
                intent.putExtra("haiZiName", mHaiZiXingMing);
                startActivity(intent);
                break;
            //我的排名
            case R.id.ll_child_ketang_study:
                startActivity(FriendHoursRankActivity.class);
                break;
            //添加孩子
            case R.id.ll_add_child:
                startActivity(AddChildrenActivity.class);
                break;

            //我的订单
            case R.id.ll_wode_dingdan:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("orderIndex", 0));
                break;
            //我的预约
            case R.id.ll_wode_yuyue:
                startActivity(WoDeYuYueActivity.class);
                break;
            case R.id.ll_kaola_qianbao:
                startActivity(KaoLaQianBaoActivity.class);
                break;
            //会员中心
            case R.id.ll_huiyuan_zhongxin:
                startActivity(HuiYuanZhongXinActivity.class);
                break;

            //代金券
            case R.id.ll_daijinquan:
                startActivity(WoDeDaiJinQuanActivity_N.class);
                break;
            //我的资源
            case R.id.ll_wode_ziyuanquan:
                startActivity(Activity_MyResource.class);
                break;
            //我的关注
            case R.id.ll_wode_guanzhu:
                startActivity(WoDeGuanZhuActivity.class);
                break;

            //系统设置
            case R.id.img_system_setup:
                startActivity(SettingsActivity.class);
                break;
            //消息
            case R.id.rl_msg:
                // The notification screen opens only with a connection; otherwise a toast asks the
                // user to check the network.
                if (NetUtils.isNetworkConnected(mContext)) {
                    startActivity(NotificationActivity.class);
                } else {
                    showToast("请检查网络连接");
                }
                break;
            //选择机构
            case R.id.ll_wode_ketang:
                startActivity(SelectInstituctionActivity.class);
                break;

            //投诉建议
            case R.id.ll_tousu_jianyi:
                // Opens a single chat, type 1, with the peer id from CommLinUtils.BB_HX_ID and a
                // fixed display name.
                Intent chatIntent = new Intent(mContext, ChatActivity.class);
                // it is single chat
                chatIntent.putExtra("chatType", 1);
                // 对方的环信ID
                chatIntent.putExtra("userId", CommLinUtils.BB_HX_ID);
                chatIntent.putExtra("TeacherName", "陈静");
                startActivity(chatIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 签到
     */
    private void signIn() {
        //显示正在进行交互请求
        showProgressDialog();

        // Needs a logged-in user: getLandUser() is dereferenced here without a null check.
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().getYongHuId());

        LogUtils.i("签到》》》" + CommLinUtils.QIANDAO + "/" + params.toString());
        // Both onOk and onFail dismiss the progress dialog shown above, so it never stays up after
        // the answer.
        NetUtils.doPost(getContext(), CommLinUtils.QIANDAO, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                dismissProgressDialog();
                LogUtils.i("签到》》》" + json);
                SignInBean mSignInBean = GsonUtils.json2Bean(json, SignInBean.class);

                // Sign-in treats "0" as success, unlike the profile request, which checks "1"; any
                // other code shows the server's message.
                if (TextUtils.equals("0", mSignInBean.code)) {
                    List<SignInBean.ListBean> list = mSignInBean.list;
                    // A null list or null first entry leaves the button enabled and the points
                    // unchanged.
                    if (list != null && list.get(0) != null) {
                        mImgQiandao.setEnabled(false);

                        SignInBean.ListBean listBean = list.get(0);
                        // ROUND_CEILING rounds up at one decimal place: 12.31 becomes 12.4, while
                        // 12.30 stays 12.3.
                        BigDecimal jifen = new BigDecimal(listBean
                                .parentIntegral).setScale(1, BigDecimal.ROUND_CEILING);
                        mTvMeIntegral.setText(jifen.toString() + "积分");

                        // The popup is anchored to the sign-in button with this fragment as its
                        // IClickListener; each success replaces the reference kept in
                        // mSignInPopup.
                        mSignInPopup = new SignInPopup(getActivity(), mImgQiandao, MeFragment.this, listBean
                                .integral, listBean.signInTime, listBean.msgSignInTime, listBean.msgIntegral);
                        mSignInPopup.show();
                    }
                } else {
                    showToast(mSignInBean.message);
                }
            }

            @Override
            public void onFail(String json, Throwable t) {
                // On failure only the dialog goes away; the button stays enabled, so the user can
                // try again.
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int current, int total) {
            }

        });
    }

    /**
     * Showing a hidden fragment does not call onResume, so this redoes the local refresh but posts
     * no new profile request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//显示时刷新
            refreshMyUi();
        }
    }

    //    请求码为202
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 202, from the parent info row, is handled; other codes are ignored.
        switch (requestCode) {
            case 202:
                // Any result code other than RESULT_OK leaves the avatar unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    //修改图像

                    if (data != null && !StringUtils.isEmpty(data.getStringExtra("avatar"))) {
                        // The returned "avatar" extra is shown; without one the default icon is.
                        Glide.with(this).load(ImageUtil.getAvatar(data
                                .getStringExtra("avatar"))).placeholder(R.drawable.icon_user)
                                .error(R.drawable.icon_user)
                                .into(mIvJiazhangTouxiang);
                    } else {
                        mIvJiazhangTouxiang.setImageResource(R.drawable.icon_user);
                    }
                }
                break;
        }
    }

    @Override
    public void doTask(View view) {
        // Null until the first successful sign-in, so before then doTask only posts the event.
        if (mSignInPopup != null) {
            mSignInPopup.dismiss();
        }
        // Posted on the default bus to every subscriber, this fragment's onEvent included.
        EventBus.getDefault().post(new EventBusBean(99));
    }
}
