/*
 * Loads the course for classId, fills the form text and a teacher link from its data object, then
 * loads its sessions with the same params into a selectable list with a sign-up button. The two
 * requests are chained, so the list and button appear only after both succeed, and course is
 * always set before confirm can run. confirm hands the selected sessions and the course fields to
 * the order confirmation screen.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.YKSelectKeCiAdapter;
import com.talretix.onehourparents.bean.YKSelectKeCIBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.xutls.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** 影课报名: the film course of classId, its teacher card and its sessions to pick, then the order confirmation. */
public class YingKeBaoMingActivity extends FormActivity {
    /**
     * Set by the first reply; the teacher link and confirm read it later.
     */
    private JSONObject course;
    /**
     * Created by the second reply; the button that calls confirm is wired only after it exists.
     */
    private YKSelectKeCiAdapter adapter;

    @Override
    protected String title() {
        return "影课报名";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the nested session request can reuse it; both calls send the same
        // classId.
        final RequestParams params = new RequestParams();
        params.put("classId", getIntent().getStringExtra("classId"));
        post(CommLinUtils.YINGKE_BAOMING_DETAIL, params, new Reply() {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                course = reply.getJSONObject("data");
                // optDouble returns NaN for a missing price, which would print as ￥NaN.
                tv_form.setText(course.optString("name") + "\n￥" + course.optDouble("keChengDanJia") + "/课次  " + course.optString("orgName")
                        + "\n" + course.optString("miaoShu"));
                shown(tv_form_link).setText("老师：" + course.optString("teacherName") + " ›");
                tv_form_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The teacher fields come from optString, so a missing field is passed on
                        // as an empty string.
                        startActivity(new Intent(YingKeBaoMingActivity.this, YingkeLaoshiDetailActivity.class)
                                .putExtra("teacherImage", course.optString("teacherImage")).putExtra("teacherName", course.optString("teacherName"))
                                .putExtra("teachingYear", course.optString("teachingYear"))
                                .putExtra("teacherIntroduction", course.optString("teacherIntroduction")));
                    }
                });
                post(CommLinUtils.YINGKE_SELECT_KECI_URL, params, new Reply() {
                    @Override
                    public void ok(JSONObject sessions) {
                        adapter = new YKSelectKeCiAdapter(YingKeBaoMingActivity.this,
                                GsonUtils.json2Bean(sessions.toString(), YKSelectKeCIBean.class).data.cuList, R.layout.item_ykbm, true);
                        shown(rv_form).setLayoutManager(new LinearLayoutManager(YingKeBaoMingActivity.this));
                        rv_form.setAdapter(adapter);
                        shown(btn_form).setText("立即报名");
                        btn_form.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirm();
                            }
                        });
                    }
                });
            }
        });
    }

    private void confirm() {
        // n is both the session count sent as zongKeShi and the multiplier for the price.
        int n = adapter.getSelects().size();
        if (n == 0) {
            showToast("请选择课次");
            return;
        }
        Bundle data = new Bundle();
        // The selection is copied into an ArrayList so it can travel in the Bundle as a
        // Serializable.
        data.putSerializable("selects", new ArrayList<>(adapter.getSelects()));
        double danJia = course.optDouble("keChengDanJia");
        // The price is the unit price times the session count, rounded to cents. For example, 45.5
        // × 3 gives 13650 hundredths, or 136.5. 33.333 × 3 gives 9999.9 hundredths, which rounds
        // to 10000, or 100.0. The field classId is sent as banJiUuid, and xueDuan and xueKe
        // default to 1 when missing.
        startActivity(new Intent(this, YkConfirmOrderActivity.class).putExtra("data", data)
                .putExtra("orgName", course.optString("orgName")).putExtra("primecourseId", course.optString("primecourseId"))
                .putExtra("courseName", course.optString("name")).putExtra("laoShiId", course.optString("laoShiId"))
                .putExtra("keTangId", course.optString("keTangId")).putExtra("shangKeDiZhi", course.optString("shangKeDiZhi"))
                .putExtra("banJiUuid", course.optString("classId")).putExtra("miaoShu", course.optString("miaoShu"))
                .putExtra("orderType", 1).putExtra("zongKeShi", n).putExtra("xueDuan", course.optInt("xueDuan", 1))
                .putExtra("xueKe", course.optInt("xueKe", 1)).putExtra("keChengDanJia", danJia).putExtra("price", Math.round(danJia * n * 100) / 100.0));
    }
}
