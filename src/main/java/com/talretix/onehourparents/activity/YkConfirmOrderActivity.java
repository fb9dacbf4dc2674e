/*
 * Confirms a course enrolment order before payment. onCreate binds the views and calls initViews,
 * which reads the order details and the chosen sessions from the launching Intent, fills in the
 * summary and session list, then requests the user's default child. The child name and id are
 * shared state, set either by that request or by the SelectChildrenActivity result under request
 * code 3, and submitting is refused until both are present. Submission posts the order with one
 * indexed parameter group per session. On a success code it opens the payment screen with the
 * returned order id and closes this one.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.YKSelectKeCiAdapter;
import com.talretix.onehourparents.bean.YKSelectKeCIBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 影课报名 确认订单页面
 */

public class YkConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.yk_order_haizi_tv)
    TextView ykOrderHaiziTv;
    @BindView(R.id.yk_order_haizi_ll)
    LinearLayout ykOrderHaiziLl;
    @BindView(R.id.yk_order_coursename_tv)
    TextView ykOrderCoursenameTv;
    @BindView(R.id.yk_order_ketang_tv)
    TextView ykOrderKetangTv;
    @BindView(R.id.yk_order_keci_tv)
    TextView ykOrderKeciTv;
    @BindView(R.id.yk_order_rv)
    RecyclerView ykOrderRv;
    @BindView(R.id.yk_order_zongjia_tv)
    TextView ykOrderZongjiaTv;
    @BindView(R.id.ykbm_ll_op)
    LinearLayout ykbmLlOp;
    @BindView(R.id.ykbm_footer)
    LinearLayout ykbmFooter;
    @BindView(R.id.ykbm_zhifu_keci)
    TextView ykbmZhifuKeci;
    @BindView(R.id.ykbm_zhifu_price)
    TextView ykbmZhifuPrice;

    private String courseName;
    /**
     * Sessions picked on the previous screen. Their count is shown as the session total and sent
     * as keCi, and their ids are joined into curriculumId.
     */
    private List<YKSelectKeCIBean.DataBean.CuListBean> selects;
    private YKSelectKeCiAdapter adapter;
    private String keTangId;
    private String primecourseId;
    private int orderType;
    private String orgName;
    private String laoShiId;
    private double keChengDanJia;
    private int zongKeShi;
    private double price;
    private String shangKeDiZhi;
    private int xueDuan;
    private int xueKe;
    private String banJiUuid;
    /**
     * childName and childId start null and are filled by getHaiZiFromNet or onActivityResult.
     * onClick checks both before submitting.
     */
    private String childName;
    private String childId;
    private String miaoShu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yk_confirm_order);
        ButterKnife.bind(this);
        showView("确认订单", View.VISIBLE, View.INVISIBLE, View.INVISIBLE);

        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        // The launching Intent must carry a "data" bundle, and the cast of its "selects" entry to
        // the session list is unchecked.
        selects = (List<YKSelectKeCIBean.DataBean.CuListBean>) intent.getBundleExtra("data").getSerializable("selects");
        orgName = intent.getStringExtra("orgName");
        primecourseId = intent.getStringExtra("primecourseId");
        // When extras are missing, orderType, xueDuan and xueKe default to 1, and the price and
        // hour fields default to 0.
        orderType = intent.getIntExtra("orderType", 1);
        courseName = intent.getStringExtra("courseName");
        laoShiId = intent.getStringExtra("laoShiId");
        keTangId = intent.getStringExtra("keTangId");
        keChengDanJia = intent.getDoubleExtra("keChengDanJia", 0);
        zongKeShi = intent.getIntExtra("zongKeShi", 0);
        price = intent.getDoubleExtra("price", 0);
        shangKeDiZhi = intent.getStringExtra("shangKeDiZhi");
        xueDuan = intent.getIntExtra("xueDuan", 1);
        xueKe = intent.getIntExtra("xueKe", 1);
        banJiUuid = intent.getStringExtra("banJiUuid");
        miaoShu = intent.getStringExtra("miaoShu");

        if (!TextUtils.isEmpty(orgName)) {
            ykOrderKetangTv.setText(orgName);
        }
        if (!TextUtils.isEmpty(courseName)) {
            ykOrderCoursenameTv.setText(courseName);
        }
        // The count labels change only when a list was passed. For example, with 3 sessions they
        // read "共3课次 合计：" and "3次".
        if (selects != null) {
            ykbmZhifuKeci.setText("共" + selects.size() + "课次 合计：");
            ykOrderKeciTv.setText(selects.size() + "次");
        }
        // The price is shown as passed, through double-to-string concatenation, so 120 displays as
        // "￥120.0".
        ykOrderZongjiaTv.setText("￥" + price);
        ykbmZhifuPrice.setText("￥" + price);
        adapter = new YKSelectKeCiAdapter(this, selects, R.layout.item_ykbm, false);
        ykOrderRv.setLayoutManager(new LinearLayoutManager(this));
        ykOrderRv.setItemAnimator(new DefaultItemAnimator());
        ykOrderRv.setAdapter(adapter);

        //获取默认的孩子
        getHaiZiFromNet();
    }

    @Override
    protected void setStatusBar() {
        line_title.setFitsSystemWindows(true);
    }

    @OnClick({R.id.yk_order_haizi_ll, R.id.ykbm_ll_op})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yk_order_haizi_ll: // 选择孩子
                Intent intent = new Intent(this, SelectChildrenActivity.class);
                // Request code 3 must match the check in onActivityResult, or the chosen child is
                // ignored.
                startActivityForResult(intent, 3);
                break;
            case R.id.ykbm_ll_op: //提交订单
                // Both the name and the id must be non-empty. The id is sent as haiZiId, and the
                // name only shows that a child was set.
                if (TextUtils.isEmpty(childName) || TextUtils.isEmpty(childId)) {
                    showToast("请选择孩子");
                    return;
                }
                qianWangZhifuNew();

                break;
        }
    }

    /**
     * 获取默认孩子
     */
    private void getHaiZiFromNet() {

        // The dialog closes in onOk's finally block or in onFail, so every response path dismisses
        // it.
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().yongHuId);
        NetUtils.doPost(this, CommLinUtils.HUOQUMORENHAIZI_URL, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Only code 1 counts as success, and a missing code reads as 0. The first
                    // entry of "list" becomes the default child; an empty list leaves the child
                    // unset until one is chosen.
                    int code = obj.optInt("code", 0);
                    String msg = obj.optString("msg");
                    if (code == 1) {
                        JSONArray data = obj.optJSONArray("list");
                        if (data != null && data.length() > 0) {
                            JSONObject bean = data.optJSONObject(0);
                            if (bean != null) {
                                childName = bean.optString("xingMing");
                                childId = bean.optString("haiZiId");
                                ykOrderHaiziTv.setText(childName);
                            }
                        }
                    }
                } catch (JSONException e) {
                    showToast("网络出错，稍后再试");
                } finally {
                    dismissProgressDialog();
                }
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
     * 去支付
     */
    private void qianWangZhifuNew() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().getYongHuId());
        params.put("laoShiId", laoShiId);
        params.put("orderType", orderType);
        // The integer total hours are wrapped in a BigDecimal before being added to the request.
        params.put("zongKeShi", new BigDecimal(zongKeShi));
        params.put("keCi", selects.size());
        params.put("shouKeLeiXing", 1);
        params.put("keChengDanJia", keChengDanJia);
        // The description is sent only when one was passed in.
        if(!TextUtils.isEmpty(miaoShu))
            params.put("miaoShu", miaoShu);
        params.put("haiZiId", childId);
        params.put("primecourseId", primecourseId);
        params.put("parentId", application.getParentInfo().pId);
        params.put("xueDuan", xueDuan);
        params.put("xueKe", xueKe);
        params.put("banJiUuid", banJiUuid);

        // Session ids are joined with commas and no trailing separator, so ids 11, 12 and 13 give
        // "11,12,13".
        StringBuilder curriculumId = new StringBuilder();
        if (selects != null && selects.size() > 0) {
            // Province, city and district are read once before the loop, with fixed defaults when
            // no preference is stored.
            String sheng = SharedPreferencesUtils.getString(mContext, "sheng", "广东省");
            String shi = SharedPreferencesUtils.getString(mContext, "shi", "深圳市");
            String xian = SharedPreferencesUtils.getString(mContext, "xian", "南山区");
            String qianNum;
            for (int i = 0; i < selects.size(); i++) {
                YKSelectKeCIBean.DataBean.CuListBean cuListBean = selects.get(i);
                curriculumId.append(cuListBean.id);
                if (i != selects.size() - 1) { // 不是最后一位
                    curriculumId.append(",");
                }


                // Each session i gets keys prefixed "list[i].", for example "list[0].keTangId" and
                // "list[1].keTangId". Every session carries the same classroom, address and
                // region, and only the times differ.
                qianNum = "list[" + i + "].";
                params.put(qianNum + "keTangId", keTangId);
                params.put(qianNum + "shangKeDiZhi", shangKeDiZhi);
                params.put(qianNum + "sheng", sheng);
                params.put(qianNum + "shi", shi);
                params.put(qianNum + "xian", xian);
                // Start and end times are added only when both are non-empty, so a session with
                // one time missing sends neither.
                if (!TextUtils.isEmpty(cuListBean.startTime2) && !TextUtils.isEmpty(cuListBean.endTime2)) {
                    params.put(qianNum + "qiShiShiJian", cuListBean.startTime2);
                    params.put(qianNum + "jieZhiShiJian", cuListBean.endTime2);
                }
            }
            // curriculumId is sent only when at least one session exists.
            params.put("curriculumId", curriculumId.toString());
        }

        LogUtils.i("URL_qianWangZhiFuNew>> " + CommLinUtils.YINGKE_QIANWANGZHIFUNEW + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.YINGKE_QIANWANGZHIFUNEW, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                LogUtils.d("影课前往支付结果》》" + json);
                queRenZhiFuComplete(json);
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
     * 前往支付结果
     */
    private void queRenZhiFuComplete(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // The code is read as a string and compared with "1" here, while the default-child
            // response reads it as an int.
            String code = object.optString("code");
            String message = object.optString("message");
            String dingDanId = object.optString("dingDanId");
            if ("1".equals(code)) {
                Intent intent = new Intent(mContext, YingKeZhiFuActivity.class);
                intent.putExtra("dingDanId", dingDanId);
                intent.putExtra("content", 0);
                startActivity(intent);
                // Finishing here means pressing back on the payment screen does not return to this
                // confirmation.
                finish();
            } else {
                showToast(message);
            }
        } catch (JSONException e) {
            // A parse failure is logged and shown to the user.
            e.printStackTrace();
            showToast("解析出错");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 3 with RESULT_OK and data replaces the child, so cancelling
        // keeps the previous choice.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            //重新设置显示孩子信息
            String xingBie = data.getStringExtra("xingBie");
            String haiZiXueDuan = data.getStringExtra("HaiZiXueDuan");
            String haiZiNianJi = data.getStringExtra("HaiZiNianJi");
            String touXiangUrl = data.getStringExtra("touXiangUrl");
            childName = data.getStringExtra("childName");
            childId = data.getStringExtra("haiZiId");
            ykOrderHaiziTv.setText(childName);
        }

    }
}
