/*
 * Loads the user's vouchers and shows each one as a text row. The header line links to the rules
 * screen.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.view.View;

import com.talretix.onehourparents.bean.DaiJinQuanLieBiaoBean;
import com.talretix.onehourparents.utils.CommLinUtils;

import java.util.ArrayList;
import java.util.List;

/** 我的代金券: the parent's vouchers from the server; the "使用说明" line opens the usage rules. */
public class WoDeDaiJinQuanActivity_N extends MeListActivity {
    @Override
    protected String title() {
        return "我的代金券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is set before the load, so the link works while the list is still empty.
        head("使用说明");
        tv_me_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DaiJinQuanShuoMingActivity.class);
            }
        });
        load(CommLinUtils.URL_DAIJINQUANLIEBIAOV5, params("yongHuId"), DaiJinQuanLieBiaoBean.class, new Reply<DaiJinQuanLieBiaoBean>() {
            @Override
            public void ok(DaiJinQuanLieBiaoBean bean) {
                List<String> l = new ArrayList<>();
                // The reply must carry a list, because bean.list is iterated without a check.
                for (DaiJinQuanLieBiaoBean.ListBean v : bean.list) {
                    // Only zhuangTai "0" leaves off the 已使用 mark. For example, mianZhi 20 with
                    // zhuangTai "1" reads "20元代金券  有效期至…  已使用".
                    l.add(v.mianZhi + "元代金券  有效期至" + v.youXiaoQi + ("0".equals(v.zhuangTai) ? "" : "  已使用"));
                }
                showRows(l);
            }
        });
    }
}
