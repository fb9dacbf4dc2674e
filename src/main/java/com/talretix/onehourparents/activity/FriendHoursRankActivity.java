/*
 * On start, loads the friends' ranking and lists it as numbered rows with hours. The search box
 * posts the keyword and turns the first match into the header line. The header acts as a button
 * only while request holds an Intent for YaoQingYanZhengActivity. search() sets or clears that
 * Intent, and a RESULT_OK return clears it and marks the header as sent.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.bean.HaoYouPaiHangBean;
import com.talretix.onehourparents.utils.CommLinUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** 好友学时排行: the friends' study-hour ranking; a search finds a parent to add, or a phone number to invite. */
public class FriendHoursRankActivity extends MeListActivity {
    /**
     * The pending invite or friend request behind the header. Null means a tap on the header does
     * nothing.
     */
    private Intent request;

    @Override
    protected String title() {
        return "好友学时排行";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input("手机号或姓名", "搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(et_me_search.getText().toString().trim());
            }
        });
        tv_me_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (request != null) {
                    // Request code 1 is the one onActivityResult checks before marking the header
                    // as sent.
                    startActivityForResult(request, 1);
                }
            }
        });
        load(CommLinUtils.URL_JIAZHANGHAOYOUXUESHIPAIHANGBANG, params("yongHuId"), HaoYouPaiHangBean.class, new Reply<HaoYouPaiHangBean>() {
            @Override
            public void ok(HaoYouPaiHangBean bean) {
                List<String> l = new ArrayList<>();
                for (HaoYouPaiHangBean.ListBean p : bean.list) {
                    // The rank is the row's position, so the server's order is kept. xueShi is
                    // divided by 60 and shown with one decimal, so 90 becomes "1.5小时". Locale.ROOT
                    // keeps the decimal point a dot.
                    l.add((l.size() + 1) + ". " + p.zhenShiXingMin + "  " + String.format(Locale.ROOT, "%.1f", p.xueShi / 60.0) + "小时");
                }
                showRows(l);
            }
        });
    }

    private void search(final String key) {
        RequestParams params = params("yongHuId");
        params.put("guanJianZi", key);
        load(CommLinUtils.URL_SOUSUOJIAZHANGHAOYOUXUESHIPAIHANGBANG, params, HaoYouPaiHangBean.class, new Reply<HaoYouPaiHangBean>() {
            @Override
            public void ok(HaoYouPaiHangBean bean) {
                // Cleared first so an invite left from an earlier search can't be sent for this
                // result.
                request = null;
                Intent ask = new Intent(FriendHoursRankActivity.this, YaoQingYanZhengActivity.class);
                if (!bean.list.isEmpty()) {
                    HaoYouPaiHangBean.ListBean p = bean.list.get(0);
                    boolean friend = "1".equals(p.haoYou);
                    head(p.zhenShiXingMin + (friend ? "  已是好友" : "  加好友"));
                    // A match that is already a friend (haoYou "1") gets no request, so its header
                    // isn't tappable. Otherwise the request carries the match's ruankoUserName.
                    request = friend ? null : ask.putExtra("beiShenQingRenYongHuId", p.ruankoUserName);
                } else if (key.matches("1\\d{10}")) {
                    head(key + "  邀请");
                    request = ask.putExtra("shouJiHaoMa", key);
                } else {
                    head("未找到该家长");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            request = null;
            // Replaces the last space-free word after two spaces, so a header "X  加好友" becomes "X
            // 已发送".
            head(tv_me_head.getText().toString().replaceAll("  \\S+$", "  已发送"));
        }
    }
}
