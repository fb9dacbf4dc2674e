/*
 * Loads the record for the keCiId passed in the Intent and draws it on screen, then routes taps on
 * that record to other screens. onCreate reads the Intent extras and sets up the two lists, then
 * calls getDataForNet. A successful load fills mKeCiDetailBean and bean. Every click handler and
 * follow-up request reads these fields, so they rely on the first load having succeeded. The one
 * action button, btnPingjia, is labelled in getDataForNet and dispatched in onClick by the same
 * state rules. When zhiBoZhuangTai is not "0", the button is rewired to goToDirect. Results come
 * back through onActivityResult, which reloads the record and, for VOUCHER_DATA, also fetches a
 * voucher for a share dialog.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.beibei.bean.PointBean;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.KeCiHuiFangAdapter;
import com.talretix.onehourparents.adapter.KeCiZiYuanAdapter;
import com.talretix.onehourparents.bean.KeCiDetailBean;
import com.talretix.onehourparents.bean.LiveRoomBean;
import com.talretix.onehourparents.bean.MarketList;
import com.talretix.onehourparents.bean.MarketResDetailInfo;
import com.talretix.onehourparents.bean.ResDetailBean;
import com.talretix.onehourparents.bean.ShareVoucherBean;
import com.talretix.onehourparents.bean.ZhiBoTangBean;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.live.MainLiveActivity;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.NianJiXueKeUtil;
import com.talretix.onehourparents.utils.StringLinUtils;
import com.talretix.onehourparents.utils.retrofitutil.ApiConstants;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.utils.shareutil.ShareSomething;
import com.talretix.onehourparents.view.ListViewLin;
import com.talretix.onehourparents.view.MyAlertDialog;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.weidianstudent.utils.StringUtils;
import com.loopj.android.http.RequestParams;
import com.szysky.customize.siv.SImageView;
import com.szysky.customize.siv.range.WeChatLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 课次详情
 */
public class KeCiDetail_DirectActivity extends BaseActivity {


    /**
     * The single action button. getDataForNet sets its text and visibility from dingDanLaiYuan,
     * keCiZhuangTai, shangKeBiaoZhi and huiFuBiaoZhi, and onClick applies the same rules to pick a
     * target screen, so the two places must change together.
     */
    @BindView(R.id.btn_pingjia)
    Button btnPingjia;
    @BindView(R.id.kecheng_state)
    TextView kechengState;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_loc)
    ImageView imgLoc;
    /**
     * Adapter for mLv_relook. Row positions line up with mKeCiDetailBean.getHuiFangList(), and the
     * item click handler indexes that list by position.
     */
    KeCiHuiFangAdapter mAdapter_hf;
    @BindView(R.id.ll_qingjia_liyou)
    LinearLayout ll_qingjia_liyou;
    @BindView(R.id.ll_dizhi)
    LinearLayout ll_dizhi;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.tv_qingjia_liyou)
    TextView tv_qingjia_liyou;

    /**
     * First element of the detail list from the last successful load. It is null until then, and
     * onClick, goToDirect, queRenChuQing and the rl_shijing click all read it.
     */
    KeCiDetailBean.ListEntity bean;
    @BindView(R.id.tv_state)
    TextView mTv_state;
    @BindView(R.id.tv_method_type)
    TextView mtv_method;
    /**
     * Reused by onClick for each navigation, so it only ever holds the Intent most recently built
     * there.
     */
    Intent mIntent;
    @BindView(R.id.kcxy_ziyuan_list)
    ListViewLin mKcxyZiyuanList;
    /**
     * Adapter for mKcxyZiyuanList. Its items are XueXiZiLiaoListBean objects, which the item click
     * handler casts back.
     */
    KeCiZiYuanAdapter mKeCiZiYuanAdapter;
    @BindView(R.id.lv_relook)
    ListViewLin mLv_relook;
    @BindView(R.id.kcxq_ziyuan_layout)
    LinearLayout mKcxqZiyuanLayout;
    @BindView(R.id.ll_reLook)
    LinearLayout mLl_reLook;

    /**
     * Request codes checked in onActivityResult. A RESULT_OK for REFRESH_DATA (1) only reloads the
     * record; one for VOUCHER_DATA (2) also calls getVoucherData.
     */
    private static int REFRESH_DATA = 1;
    private static int VOUCHER_DATA = 2;
    @BindView(R.id.tv_haizi)
    TextView tvHaizi;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.ll_laoshi_list)
    LinearLayout llLaoshiList;
    /**
     * These are Intent extras that decide the content of the ll_qingjia_liyou row in onCreate.
     * keCiId is also the only request parameter for getDataForNet and getShijingState.
     */
    String kuangKeYuanYin;
    String qingJiaShiYou;
    String keCiId;
    /**
     * Taken from the last successful load. It drives the teacher names and avatars, and
     * ll_laoshi_list passes it to LaoShiXinXiActivity. It is null before the first load.
     */
    List<KeCiDetailBean.LaoShiListEntity> laoShiListEntityList;

    @BindView(R.id.keci_detail_teacher_img)
    SImageView teacherImg;
    /**
     * First entry returned by getVoucherData. showVoucherDialog reads it for both the dialog text
     * and the share call.
     */
    public ShareVoucherBean.VoucherBean voucherBean;
    private MyAlertDialog dialog;
    /**
     * The whole parsed response from the last load. huiFuBiaoZhi, the pingJia ids and the lists
     * read by the click handlers all come from here.
     */
    KeCiDetailBean mKeCiDetailBean;
    /**
     * Both are set in the material item click just before getResDetail runs, which reads them as
     * request parameters and as an extra.
     */
    private String mWoDeZiYuanId;
    private String mYongHuId;
    private String keTangId;
    /**
     * Intent extra that is later joined with nianyueri to form the time extra for ShijingActivity.
     */
    private String hour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecidetail_direct);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the content that was just set.
        ButterKnife.bind(this);
        showView("课次详情", View.VISIBLE, View.GONE, View.GONE);
        keCiId = getIntent().getStringExtra("keCiId");
        kuangKeYuanYin = getIntent().getStringExtra("kuangKeYuanYin");
        qingJiaShiYou = getIntent().getStringExtra("qingJiaShiYou");
        hour=getIntent().getStringExtra("hour");
        // kuangKeYuanYin wins when both reasons are present. For example, "a" and "b" show "a";
        // only qingJiaShiYou "b" shows "b"; if both are empty, the reason row is hidden.
        if (TextUtils.isEmpty(kuangKeYuanYin) && TextUtils.isEmpty(qingJiaShiYou)) {
            ll_qingjia_liyou.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(kuangKeYuanYin)) {
            tv_qingjia_liyou.setText(kuangKeYuanYin);
        } else {
            tv_qingjia_liyou.setText(qingJiaShiYou);
        }

        mAdapter_hf = new KeCiHuiFangAdapter(mContext, R.layout.item_relook);
        mLv_relook.setAdapter(mAdapter_hf);
        mLv_relook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is the first record's banJiMingCheng followed by the 1-based row
                // number. For example, the third row of class "A" is titled "A3". This row can
                // only be tapped after a load has filled the adapter, so mKeCiDetailBean is set at
                // that point.
                relook(mKeCiDetailBean.getHuiFangList().get(position).getLuBoUrl(), mKeCiDetailBean.getList().get(0).getBanJiMingCheng() + (position + 1));
            }
        });
        mKeCiZiYuanAdapter = new KeCiZiYuanAdapter(mContext);
        mKcxyZiyuanList.setAdapter(mKeCiZiYuanAdapter);
        mKcxyZiyuanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The progress dialog cannot be cancelled by the user. Both callbacks in
                // getResDetail dismiss it.
                showProgressDialogNoCancel();
                // The clicked material's woDeZiYuanId, together with the logged-in user's
                // yongHuId, becomes the key that getResDetail queries.
                KeCiDetailBean.XueXiZiLiaoListBean mXueXiZiLiaoListBean = (KeCiDetailBean.XueXiZiLiaoListBean) parent.getAdapter().getItem(position);
                mWoDeZiYuanId = mXueXiZiLiaoListBean.getWoDeZiYuanId();
                mYongHuId = DemoApplication.getInstance().getLaoShiInfo().getYongHuId();
                getResDetail();
            }
        });
        // The first load. Every other handler depends on the fields it fills.
        getDataForNet();
    }

    /**
     * Opens PlayerActivity for one row of mLv_relook, passing the URL and title as the rp_url and
     * rp_title extras.
     */
    private void relook(String rp_url, String rp_title) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("rp_url", rp_url);
        intent.putExtra("rp_title", rp_title);
        startActivity(intent);
    }

    /**
     * Queries the detail of the chosen material, keyed by woDeZiYuanId, the user and the first
     * record's keCiId and laoShiId, and opens MyResourceDetails_New with the result.
     */
    private void getResDetail() {
        LogUtils.d("获取推送状态: " + CommLinUtils.URL_TUISONGDETAIL + "?woDeZiYuanId=" + mWoDeZiYuanId + "&yongHuId=" +
                DemoApplication.getInstance().getLaoShiInfo().getYongHuId() + "&erpDaKeBiaoKeCiUuid=" + mKeCiDetailBean.getList().get(0).getKeCiId() + "&laoShiRuankoId=" +
                mKeCiDetailBean.getList().get(0).getLaoShiId());

        OkHttpUtils
                .get()
                .url(CommLinUtils.URL_TUISONGDETAIL)
                .addParams("woDeZiYuanId", mWoDeZiYuanId)
                .addParams("yongHuId", mYongHuId)
                .addParams("erpDaKeBiaoKeCiUuid", mKeCiDetailBean.getList().get(0).getKeCiId())
                .addParams("laoShiRuankoId", mKeCiDetailBean.getList().get(0).getLaoShiId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // The same response is parsed twice. Gson fills ResDetailBean, which
                        // supplies leiXing and biaoTi. fastjson fills MarketResDetailInfo, whose
                        // first MarketList is the object passed on.
                        ResDetailBean bean = GsonUtils.json2Bean(response, ResDetailBean.class);

                        MarketResDetailInfo marketResDetailInfo = JSON.parseObject(response, MarketResDetailInfo.class);
                        // An empty list gets the same toast as a transport failure, and nothing
                        // opens.
                        if (marketResDetailInfo.getList().isEmpty()) {
                            showToast("网络错误");
                            return;
                        }
                        MarketList marketList = marketResDetailInfo.getList().get(0);
                        Intent intent = new Intent(mContext, MyResourceDetails_New.class);
                        intent.putExtra("yongHuId", mYongHuId);
                        // leiXing is sent as a string in the type extra. It is also copied, with
                        // biaoTi, into the MarketList before that object is attached as myResces.
                        intent.putExtra("type", "" + bean.list.get(0).leiXing);
                        marketList.setZiYuanLeiXing(bean.list.get(0).leiXing);
                        marketList.setZiYuanBiaoTi(bean.list.get(0).biaoTi);
                        intent.putExtra("myResces", marketList);
                        startActivity(intent);

                    }

                });
    }

    /**
     * Replaces the base status bar handling: line_title is set to fit system windows, so it is
     * laid out clear of the system bars.
     */
    @Override
    protected void setStatusBar() {
        line_title.setFitsSystemWindows(true);
    }

    /**
     * Handles the four bound views. Each branch reads bean, which holds a value only after
     * getDataForNet has succeeded.
     */
    @OnClick({R.id.btn_pingjia, R.id.ll_dizhi, R.id.tv_order_num, R.id.ll_laoshi_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dizhi:
                // When there is a keTangId, this opens KeTangZhuYeActivity with type 1. Without
                // one, the map opens only if neither coordinate equals -1.0 and shouKeLeiXing is
                // not 3; in every other case the tap does nothing.
                if (!TextUtils.isEmpty(bean.getKeTangId())) {
                    mIntent = new Intent(mContext, KeTangZhuYeActivity.class);
                    mIntent.putExtra("keTangId", bean.getKeTangId());
                    mIntent.putExtra("touXiangUrl", bean.getTouXiangUrl());
                    mIntent.putExtra("type", 1);
                    startActivity(mIntent);
                } else {
                    // The map receives weiDu as the latitude extra and jingDu as the longitude
                    // extra.
                    if (!(bean.getJingDu() == -1.0) && !(bean.getWeiDu() == -1.0) && bean.getShouKeLeiXing() != 3) {
                        mIntent = new Intent(mContext, BaiduMapActivity.class);
                        mIntent.putExtra("latitude", bean.getWeiDu());
                        mIntent.putExtra("longitude", bean.getJingDu());
                        mIntent.putExtra("gone", "gone");
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.btn_pingjia:
                // Mirrors the labels set in getDataForNet. When dingDanLaiYuan is not 0,
                // keCiZhuangTai 1 calls queRenChuQing, 4 or 7 route by huiFuBiaoZhi, and any other
                // state hides the button.
                if (bean.getDingDanLaiYuan() != 0) {
                    if (bean.getKeCiZhuangTai() == 1) {//待确认出勤
                        queRenChuQing();
                    } else if (bean.getKeCiZhuangTai() == 4 || bean.getKeCiZhuangTai() == 7) {//出勤
                        // huiFuBiaoZhi "0" opens KeChengPingJiaActivity with VOUCHER_DATA, "1"
                        // opens ZhuiPingKeCiActivity with REFRESH_DATA, and "2" opens
                        // KeCiPingJiaDetailActivity without expecting a result. Any other value
                        // does nothing. The request code determines what onActivityResult does
                        // afterwards.
                        if ("0".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                            mIntent = new Intent(mContext, KeChengPingJiaActivity.class);
                            mIntent.putExtra("dingDanId", bean.getDingDanId());
                            mIntent.putExtra("keCiId", bean.getKeCiId());
                            // An empty string is sent instead of null, so the receiving screen
                            // always finds a keTangId value.
                            mIntent.putExtra("keTangId", TextUtils.isEmpty(bean.getKeTangId()) ? "" : bean.getKeTangId());
                            startActivityForResult(mIntent, VOUCHER_DATA);
                        } else if ("1".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                            mIntent = new Intent(mContext, ZhuiPingKeCiActivity.class);
                            mIntent.putExtra("pingJiaLaoShiId", mKeCiDetailBean.getPingJiaLaoShiId());
                            mIntent.putExtra("laoShiId", bean.getLaoShiId());
                            // The keTangId and pingJiaKeTangId extras are added only when the
                            // record has a keTangId.
                            if (!TextUtils.isEmpty(bean.getKeTangId())) {
                                mIntent.putExtra("pingJiaKeTangId", mKeCiDetailBean.getPingJiaKeTangId());
                                mIntent.putExtra("keTangId", bean.getKeTangId());
                            }
                            startActivityForResult(mIntent, REFRESH_DATA);
                        } else if ("2".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                            mIntent = new Intent(mContext, KeCiPingJiaDetailActivity.class);
                            mIntent.putExtra("pingJiaLaoShiId", mKeCiDetailBean.getPingJiaLaoShiId());
                            mIntent.putExtra("pingJiaKeTangId", TextUtils.isEmpty(mKeCiDetailBean.getPingJiaKeTangId()) ? "" : mKeCiDetailBean.getPingJiaKeTangId());
                            mIntent.putExtra("laoShiId", bean.getLaoShiId());
                            mIntent.putExtra("keTangId", TextUtils.isEmpty(bean.getKeTangId()) ? "" : bean.getKeTangId());
                            startActivity(mIntent);
                        }
                    }
                    else {
                        btnPingjia.setVisibility(View.GONE);
                    }
                }else {
                    // When dingDanLaiYuan is 0, keCiZhuangTai is ignored. Only shangKeBiaoZhi "1"
                    // enables the same three huiFuBiaoZhi routes; otherwise the tap does nothing.
                    if ("1".equals(bean.getShangKeBiaoZhi())){//上课
                        if ("0".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                            mIntent = new Intent(mContext, KeChengPingJiaActivity.class);
                            mIntent.putExtra("dingDanId", bean.getDingDanId());
                            mIntent.putExtra("keCiId", bean.getKeCiId());
                            mIntent.putExtra("keTangId", TextUtils.isEmpty(bean.getKeTangId()) ? "" : bean.getKeTangId());
                            startActivityForResult(mIntent, VOUCHER_DATA);
                        } else if ("1".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                            mIntent = new Intent(mContext, ZhuiPingKeCiActivity.class);
                            mIntent.putExtra("pingJiaLaoShiId", mKeCiDetailBean.getPingJiaLaoShiId());
                            mIntent.putExtra("laoShiId", bean.getLaoShiId());
                            if (!TextUtils.isEmpty(bean.getKeTangId())) {
                                mIntent.putExtra("pingJiaKeTangId", mKeCiDetailBean.getPingJiaKeTangId());
                                mIntent.putExtra("keTangId", bean.getKeTangId());
                            }
                            startActivityForResult(mIntent, REFRESH_DATA);
                        } else if ("2".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                            mIntent = new Intent(mContext, KeCiPingJiaDetailActivity.class);
                            mIntent.putExtra("pingJiaLaoShiId", mKeCiDetailBean.getPingJiaLaoShiId());
                            mIntent.putExtra("pingJiaKeTangId", TextUtils.isEmpty(mKeCiDetailBean.getPingJiaKeTangId()) ? "" : mKeCiDetailBean.getPingJiaKeTangId());
                            mIntent.putExtra("laoShiId", bean.getLaoShiId());
                            mIntent.putExtra("keTangId", TextUtils.isEmpty(bean.getKeTangId()) ? "" : bean.getKeTangId());
                            startActivity(mIntent);
                        }
                    }
                }

                break;
            case R.id.ll_laoshi_list:
                Intent intent = new Intent(mContext, LaoShiXinXiActivity.class);
                Bundle bundle = new Bundle();
                // The teacher list travels inside a Bundle as a Serializable extra. Before the
                // first load it is null, and so is the extra.
                bundle.putSerializable("laoShiListEntityList", (Serializable) laoShiListEntityList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_order_num:
                // Opens the order detail for this record's dingDanId.
                startActivity(new Intent(mContext, DdXiangQingActivity.class)
                        .putExtra("dingDanId", bean.getDingDanId()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results trigger anything. For example, returning OK for request code 2
        // reloads the record and then requests the voucher; returning OK for code 1 only reloads.
        if (resultCode == RESULT_OK) {
            if (requestCode == REFRESH_DATA) {
                getDataForNet();
            } else if (requestCode == VOUCHER_DATA) {
                getDataForNet();
                getVoucherData();
            }
        }
    }

    /**
     * 确认出勤
     */
    private void queRenChuQing() {
        // Sends the logged-in user, dingDanId and keCiId, the last under the key ids.
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().getYongHuId());
        params.put("dingDanId", bean.getDingDanId());
        params.put("ids", bean.getKeCiId());
        LogUtils.i("家长确认出勤>>>  " + CommLinUtils.URL_JIAZHANGQUERENCHUQIN + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_JIAZHANGQUERENCHUQIN, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // On code "1" the server message is shown and EventBusBean(5, "day_refresh")
                    // is posted on the default bus. The screen then closes. Any other code only
                    // shows the message.
                    if ("1".equals(code)) {
                        showToast(message);
                        EventBus.getDefault().post(new EventBusBean(5,"day_refresh"));
                        finish();
                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, and the progress dialog is still dismissed
                    // after the try block.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });

    }

    /**
     * Collects every teacher's touXiangUrl, in list order, into an array. All of them are shown
     * together in teacherImg with display shape 2 and WeChatLayoutManager. icon_user is shown
     * while images load and when one fails.
     */
    private void setTouXiangList(List<KeCiDetailBean.LaoShiListEntity> list) {
        String[] touXiangUrls = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            touXiangUrls[i] = list.get(i).getTouXiangUrl();
        }
        // The setters are chained because each returns the same view. setImageUrls comes last,
        // after the shape, layout and placeholder settings.
        teacherImg.setDisplayShape(2).setLayoutManager(new WeChatLayoutManager(getApplicationContext()))
                .setErrPicResID(R.drawable.icon_user).setLoadingResID(R.drawable.icon_user)
                .setImageUrls(touXiangUrls);

    }

    /**
     * Used for pinKeLeiXing 3. It returns the zhenShiXingMing of the first entry whose
     * banZhuRenBiaoZhi is 0, and shows that entry's avatar if it has a URL. For example, flags [1,
     * 0, 0] pick the second entry. If no entry matches, it returns the fixed fallback text and
     * leaves teacherImg unchanged.
     */
    private String setTouXiangList_Yk(List<KeCiDetailBean.LaoShiListEntity> list) {
        for (KeCiDetailBean.LaoShiListEntity laoShi : list) {
            if (laoShi.getBanZhuRenBiaoZhi() == 0) {
                if (!StringUtils.isEmpty(laoShi.getTouXiangUrl())) {
                    teacherImg.setErrPicResID(R.drawable.icon_user).setLoadingResID(R.drawable.icon_user)
                            .setImageUrls(laoShi.getTouXiangUrl());

                }
                return laoShi.getZhenShiXingMing();
            }
        }
        return "没有助教信息";
    }

    /**
     * Posts keCiId. On code "1" with a non-empty list, the method stores the response and its
     * first element, then redraws the screen from them. It runs again from onActivityResult over
     * the same views.
     */
    private void getDataForNet() {
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        showProgressDialog();
        LogUtils.i("获取家长课次详情>>>  " + CommLinUtils.URL_HUOQUJIAZHANGKECIXIANGQING_V2 + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_HUOQUJIAZHANGKECIXIANGQING_V2, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                // The parsed response is stored before its code is checked, so mKeCiDetailBean is
                // replaced even when the load is rejected.
                mKeCiDetailBean = GsonUtils.json2Bean(json, KeCiDetailBean.class);
                if ("1".equals(mKeCiDetailBean.getCode()) && mKeCiDetailBean.getList() != null && !mKeCiDetailBean.getList().isEmpty()) {
                    bean = mKeCiDetailBean.getList().get(0);
                    // This runs on every successful load, so each reload sets the rl_shijing
                    // listener again and queries the point state again.
                    showShijing();
                    laoShiListEntityList = mKeCiDetailBean.getLaoShiList();
                    // kechengState is hidden when dingDanLaiYuan is 0 or pinKeLeiXing is 4.
                    if(bean.getDingDanLaiYuan()==0||bean.getPinKeLeiXing()==4){
                        kechengState.setVisibility(View.GONE);
                    }else {
                        if("1".equals(bean.getShangKeBiaoZhi())){
                            kechengState.setVisibility(View.VISIBLE);
                            // Each keCiZhuangTai from 0 to 9 gets a text, and the pairs 2 and 9, 3
                            // and 8, and 4 and 7 share texts. For example, status 7 reads the same
                            // as status 4. A status outside 0 to 9 keeps whatever text was there
                            // before.
                            if (bean.getKeCiZhuangTai() == 0) {
                                kechengState.setText("课次状态: 待老师确认");
                            } else if (bean.getKeCiZhuangTai() == 1) {
                                kechengState.setText("课次状态: 待确认");
                            } else if (bean.getKeCiZhuangTai() == 2) {
                                kechengState.setText("课次状态: 请假");
                            } else if (bean.getKeCiZhuangTai() == 3) {
                                kechengState.setText("课次状态: 旷课");
                            } else if (bean.getKeCiZhuangTai() == 4) {
                                kechengState.setText("课次状态: 已出勤");
                            } else if (bean.getKeCiZhuangTai() == 5) {
                                kechengState.setText("课次状态: 待调课");
                            } else if (bean.getKeCiZhuangTai() == 6) {
                                kechengState.setText("课次状态: 已调课");
                            }else if (bean.getKeCiZhuangTai() == 7){
                                kechengState.setText("课次状态: 已出勤");
                            }else if (bean.getKeCiZhuangTai() == 8){
                                kechengState.setText("课次状态: 旷课");
                            }else if (bean.getKeCiZhuangTai() == 9){
                                kechengState.setText("课次状态: 请假");
                            }

                        }else {
                            // Without shangKeBiaoZhi "1", the state line appears only for
                            // keCiZhuangTai 6.
                            if (bean.getKeCiZhuangTai() == 6) {
                                kechengState.setVisibility(View.VISIBLE);
                                kechengState.setText("课次状态:已调课");
                            }else {
                                kechengState.setVisibility(View.GONE);
                            }
                        }
                    }


                    // For pinKeLeiXing 3, only the matched entry's name is shown. Otherwise every
                    // avatar is shown and the names are joined with "、"; for example, [A, B, C]
                    // gives "A、B、C". A null or empty list leaves the name blank.
                    String nameStr = "";
                    if (laoShiListEntityList != null && laoShiListEntityList.size() > 0) {
                        if (bean.getPinKeLeiXing() == 3) {
                            nameStr = setTouXiangList_Yk(laoShiListEntityList);
                        } else {
                            setTouXiangList(laoShiListEntityList);
                            for (int i = 0; i < laoShiListEntityList.size(); i++) {
                                if (i == 0) {
                                    nameStr = laoShiListEntityList.get(i).getZhenShiXingMing();
                                } else {
                                    nameStr = nameStr + "、" + laoShiListEntityList.get(i).getZhenShiXingMing();
                                }
                            }
                        }
                    }
                    tvTeacherName.setText(nameStr);
                    tvOrderNum.setText("订单编号:" + bean.getDingDanBianHao());
                    tvHaizi.setText(bean.getHaiZiXingMing());
                    // pinKeLeiXing 0 to 4 each get a label, and 3 also renames the mTvTeacher
                    // heading. Any other value keeps the previous label.
                    switch (bean.getPinKeLeiXing()) {
                        case 0:
                            tvClassType.setText("一对一");
                            break;
                        case 1:
                            tvClassType.setText("班组课");
                            break;
                        case 2:
                            tvClassType.setText("多科强化班");
                            break;
                        case 3:
                            tvClassType.setText("影课");
                            mTvTeacher.setText("助教信息");
                            break;
                        case 4:
                            tvClassType.setText("托管");
                            break;
                    }
                    // yeWuLeiXing 2 gets a fixed text. yeWuLeiXing 3 uses primecourseName when it
                    // is not null. Every other case joins the xueDuan, nianJi and xueKe labels
                    // from NianJiXueKeUtil, each code passed in as a string.
                    if (bean.getYeWuLeiXing() == 2) {
                        tvSubject.setText("全科");
                    } else if (bean.getYeWuLeiXing() == 3 && bean.getPrimecourseName() != null) {
                        tvSubject.setText(bean.getPrimecourseName());
                    } else {
                        tvSubject.setText(NianJiXueKeUtil.xueDuan(bean.getXueDuan() + "") +
                                NianJiXueKeUtil.nianJi(bean.getNianJi() + "") +
                                NianJiXueKeUtil.xueKe(bean.getXueKe() + ""));
                    }
                    // Saved here so that the rl_shijing click can build its time extra from it.
                    nianyueri = bean.getNianYueRi();
                    // Date, weekday from xingQiJi, shiJian and shiJianChangDu, separated by
                    // spaces. For example, a shiJianChangDu of 2 ends the line with "2课时".
                    tvTime.setText(bean.getNianYueRi() + " " + StringLinUtils.toWeek(bean.getXingQiJi() + "") + " " + bean.getShiJian() + " " + bean.getShiJianChangDu() + "课时");
                    // This branch hides the address row and shows the ll_state row. The else
                    // branch does the reverse.
                    if(!StringUtils.isEmpty(bean.getShouKeLeiXingStr())&&"直播课".equals(bean.getShouKeLeiXingStr())){

                        ll_dizhi.setVisibility(View.GONE);
                        ll_state.setVisibility(View.VISIBLE);
                        // zhiBoZhuangTai "0" labels btnPingjia by the same rules as the else
                        // branch. Any other value, null included, shows "进入听课" and makes the
                        // button start the live room.
                        String zhiBoZhuangTai = bean.getZhiBoZhuangTai();
                        if ("0".equals(zhiBoZhuangTai)) {
                            mTv_state.setText("目前尚无直播");
                            if (bean.getDingDanLaiYuan() == 0) {
                                if ("1".equals(bean.getShangKeBiaoZhi())) {//上过课
                                    btnPingjia.setVisibility(View.VISIBLE);
                                    if ("0".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                        btnPingjia.setText("评价");
                                    } else if ("1".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                        btnPingjia.setText("追加评价");
                                    } else if ("2".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                        btnPingjia.setText("查看评价");
                                    } else {
                                        btnPingjia.setVisibility(View.GONE);
                                    }
                                } else {
                                    btnPingjia.setVisibility(View.GONE);
                                }
                            } else {
                                if (bean.getKeCiZhuangTai() == 1) {//待确认出勤
                                    btnPingjia.setVisibility(View.VISIBLE);
                                    btnPingjia.setText("确认出勤");
                                } else if (bean.getKeCiZhuangTai() == 4 || bean.getKeCiZhuangTai() == 7) {//出勤
                                    btnPingjia.setVisibility(View.VISIBLE);
                                    if ("0".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                        btnPingjia.setText("评价");
                                    } else if ("1".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                        btnPingjia.setText("追加评价");
                                    } else if ("2".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                        btnPingjia.setText("查看评价");
                                    } else {
                                        btnPingjia.setVisibility(View.GONE);
                                    }
                                } else {
                                    btnPingjia.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            mTv_state.setText("正在直播中");
                            btnPingjia.setVisibility(View.VISIBLE);
                            btnPingjia.setText("进入听课");
                            // This replaces the bound listener on btnPingjia, so from then on taps
                            // go to goToDirect and not to onClick. Later loads in this screen do
                            // not restore the bound listener.
                            btnPingjia.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToDirect();
                                }
                            });
                        }
                        // Each section is shown only when its list has entries, and the matching
                        // adapter receives the new list.
                        if (mKeCiDetailBean.getXueXiZiLiaoList().size() == 0) {
                            mKcxqZiyuanLayout.setVisibility(View.GONE);
                        } else {
                            mKcxqZiyuanLayout.setVisibility(View.VISIBLE);
                            mKeCiZiYuanAdapter.setList(mKeCiDetailBean.getXueXiZiLiaoList());
                        }
                        if (mKeCiDetailBean.getHuiFangList().size() == 0) {
                            mLl_reLook.setVisibility(View.GONE);
                        } else {
                            mLl_reLook.setVisibility(View.VISIBLE);
                            // The class name is handed to the adapter before the rows, together
                            // with the same list the row click handler indexes.
                            mAdapter_hf.setBanJiMingCheng(bean.getBanJiMingCheng());
                            mAdapter_hf.setDatas(mKeCiDetailBean.getHuiFangList());
                        }

                    }else{
                        ll_dizhi.setVisibility(View.VISIBLE);
                        ll_state.setVisibility(View.GONE);

                        // With no diDian, both the address text and the location icon are hidden.
                        if (!TextUtils.isEmpty(bean.getDiDian())) {
                            tvAddress.setText(bean.getDiDian());
                        } else {
                            imgLoc.setVisibility(View.GONE);
                            tvAddress.setVisibility(View.GONE);
                        }
                        // Same labelling rules as the branch above. dingDanLaiYuan 0 looks only at
                        // shangKeBiaoZhi; any other source looks at keCiZhuangTai 1, or 4 and 7.
                        if (bean.getDingDanLaiYuan() == 0) {

                            if ("1".equals(bean.getShangKeBiaoZhi())) {//上过课
                                btnPingjia.setVisibility(View.VISIBLE);
                                if ("0".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                    btnPingjia.setText("评价");
                                } else if ("1".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                    btnPingjia.setText("追加评价");
                                } else if ("2".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                    btnPingjia.setText("查看评价");
                                } else {
                                    btnPingjia.setVisibility(View.GONE);
                                }
                            } else {
                                btnPingjia.setVisibility(View.GONE);
                            }

                        } else {
                            if (bean.getKeCiZhuangTai() == 1) {//待确认出勤
                                btnPingjia.setVisibility(View.VISIBLE);
                                btnPingjia.setText("确认出勤");
                            } else if (bean.getKeCiZhuangTai() == 4 || bean.getKeCiZhuangTai() == 7) {//出勤
                                btnPingjia.setVisibility(View.VISIBLE);
                                if ("0".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                    btnPingjia.setText("评价");
                                } else if ("1".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                    btnPingjia.setText("追加评价");
                                } else if ("2".equals(mKeCiDetailBean.getHuiFuBiaoZhi())) {
                                    btnPingjia.setText("查看评价");
                                } else {
                                    btnPingjia.setVisibility(View.GONE);
                                }
                            } else {
                                btnPingjia.setVisibility(View.GONE);
                            }
                            // In this branch the material section is updated only when
                            // dingDanLaiYuan is not 0. For source 0, mKcxqZiyuanLayout keeps its
                            // previous state.
                            if (mKeCiDetailBean.getXueXiZiLiaoList() != null && mKeCiDetailBean.getXueXiZiLiaoList().size() > 0) {
                                mKcxqZiyuanLayout.setVisibility(View.VISIBLE);
                                mKeCiZiYuanAdapter.setList(mKeCiDetailBean.getXueXiZiLiaoList());
                            } else {
                                mKcxqZiyuanLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The list was already checked as non-empty above, so this always shows the
                    // first record's shouKeLeiXingStr.
                    if(mKeCiDetailBean.getList()!=null&&mKeCiDetailBean.getList().size()>0){
                        mtv_method.setText(mKeCiDetailBean.getList().get(0).getShouKeLeiXingStr());
                    }

                } else {
                    // A code other than "1", or no lesson in the list, only shows the server message.
                    // The previous contents stay on screen.
                    showToast(mKeCiDetailBean.getMessage());
                }
                // Reached on both outcomes of onOk. onFail dismisses the dialog separately.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });

    }

    /**
     * 进入直播间
     */
    private void goToDirect() {
        // Copies the fields the live room request needs from bean. Note that erpDaKeBiaoKeCiUuid
        // is filled from getErpDaKeBiaoUuid.
        ZhiBoTangBean.JiaZhangKeBiaoListBean jiaZhangKeBiaoListBean = new ZhiBoTangBean.JiaZhangKeBiaoListBean();
        jiaZhangKeBiaoListBean.erpDaKeBiaoKeCiUuid = bean.getErpDaKeBiaoUuid();
        jiaZhangKeBiaoListBean.laoShiRuanKoId = bean.getLaoShiRuanKoId();
        jiaZhangKeBiaoListBean.laoShiXingMing = bean.getZhenShiXingMing();
        jiaZhangKeBiaoListBean.keChengMingCheng = bean.getKeChengMingCheng();
        jiaZhangKeBiaoListBean.banJiMingCheng = bean.getBanJiMingCheng();
        goToLiveRoom(jiaZhangKeBiaoListBean);
    }

    /**
     * Requests room details using the parent's ruankoUserId and the bean's uuid and
     * laoShiRuanKoId. A room opens only when code is "1", zhiBoPingTai is "0" and zhiBoZhuangTai
     * is "1"; each other case shows its own toast.
     */
    private void goToLiveRoom(final ZhiBoTangBean.JiaZhangKeBiaoListBean bean) {
        showProgressDialog();
        LogUtils.d("获取房间信息： " + CommLinUtils.LIVEROOM_URL + "?jiaZhangRuankoId=" + application.getParentInfo().ruankoUserId + "&erpDaKeBiaoKeCiUuid=" + bean.erpDaKeBiaoKeCiUuid + "&laoShiRuankoId=" + bean.laoShiRuanKoId);
        OkHttpUtils
                .get()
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
                        dismissProgressDialog();
                        LiveRoomBean liveRoomBean = GsonUtils.json2Bean(response, LiveRoomBean.class);
                        if ("1".equals(liveRoomBean.code)) {
                            if ("0".equals(liveRoomBean.zhiBoPingTai)) {//网易的
                                if ("1".equals(liveRoomBean.zhiBoZhuangTai)) {
                                    Intent intent = new Intent(mContext, MainLiveActivity.class);
                                    // The response's isHaveQuanXian string is parsed into the
                                    // bean. The bean, the room fields and pinKeLeiXing then go to
                                    // MainLiveActivity.
                                    bean.isHaveQuanXian = Integer.valueOf(liveRoomBean.isHaveQuanXian);
                                    intent.putExtra("bean", bean);
                                    intent.putExtra("roomId", liveRoomBean.roomId);
                                    intent.putExtra("liveChannelName", liveRoomBean.liveChannelName);
                                    intent.putExtra("rtmpPullUrl", liveRoomBean.rtmpPullUrl);
                                    intent.putExtra("pinKeLeiXing", liveRoomBean.pinKeLeiXing);
                                    startActivity(intent);
                                } else {
                                    showToast("直播已结束");
                                }
                            } else {
                                showToast("抱歉，目前只支持网易平台");
                            }
                        } else {
                            showToast("获取房间信息失败");
                        }
                    }

                });
    }

    /**
     * Runs only after a VOUCHER_DATA result. It posts the user's yongHuId, and a failed request is
     * ignored without any message.
     */
    private void getVoucherData() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().yongHuId);
        NetUtils.doPost(mContext, CommLinUtils.URL_huoQuFenXiangQuanHuoDongXinXi, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                ShareVoucherBean shareVoucherBean = GsonUtils.json2Bean(json, ShareVoucherBean.class);
                // Only code "1" with at least one entry stores the first voucher and opens the
                // dialog.
                if (shareVoucherBean.code.equals("1") && shareVoucherBean.list != null && shareVoucherBean.list.size() != 0) {
                    voucherBean = shareVoucherBean.list.get(0);
                    showVoucherDialog();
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

    /**
     * Confirm closes the dialog and shares the voucher's biaoTi and zhaiYao, both joined by a
     * newline as the text, plus its icon and lingQuanUrl. Cancel only closes the dialog.
     */
    private void showVoucherDialog() {
        dialog = new MyAlertDialog(mContext, new MyAlertDialog.ClickListener() {
            @Override
            public void confirm() {
                dialog.dismiss();
                new ShareSomething(mContext).forShare(voucherBean.biaoTi, voucherBean.zhaiYao,
                        voucherBean.biaoTi + "\n" + voucherBean.zhaiYao, voucherBean.fenXiangTuBiaoUrl,
                        voucherBean.lingQuanUrl, true);
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // Taps outside the dialog do not close it, so it ends only through confirm or cancel. The
        // voucher text is filled in after show.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(voucherBean.biaoTi, voucherBean.zhaiYao, voucherBean.fenXiangTuBiaoUrl);
    }

    /**
     * Empty until a load sets it. Before then, the ShijingActivity time extra starts with an empty
     * date.
     */
    private String nianyueri = "";

    /**
     * Shows rl_shijing and makes it open ShijingActivity with erpBanJiId, oId, keCiId and a time
     * extra.
     */
    private void showShijing() {
        rl_shijing.setVisibility(View.VISIBLE);
        rl_shijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(KeCiDetail_DirectActivity.this, ShijingActivity.class);
                intent.putExtra("classId", bean.getErpBanJiId());
                intent.putExtra("oId", bean.getoId());
                // Date and hour are joined with an underscore. For example, "X" and "9" give
                // "X_9". A missing hour extra is concatenated as the text "null".
                intent.putExtra("time", nianyueri+"_"+hour);
                intent.putExtra("keCiId", keCiId);
                startActivity(intent);
            }
        });
        getShijingState(keCiId);
    }

    /**
     * Asks the Retrofit service for the PointBean of this keCiId and uses it only to show or hide
     * img_shijing_tx.
     */
    private void getShijingState(String keCiId) {
        RetrofitManager.getApiService(ApiConstants.TALRETIX).getShijingPoint(keCiId).enqueue(new CustomCallback<BaseCallModel<PointBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PointBean>> response) {
                PointBean data = response.body().data;
                if (data != null) {
                    // A size of 3 shows the marker and 0 hides it. When data is null, the marker
                    // is left as it is.
                    img_shijing_tx.setVisibility(data.size > 0 ? View.VISIBLE : View.GONE);
                }

            }

            @Override
            public void onFail(String message) {
                // Any failure hides the marker.
                img_shijing_tx.setVisibility(View.GONE);
            }
        });
    }
}
