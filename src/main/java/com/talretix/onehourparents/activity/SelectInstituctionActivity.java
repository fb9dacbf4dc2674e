/*
 * Loads the institutions for the user through MeListActivity's load, keeps them in jiGous in
 * display order, and shows their names as rows. A tap posts the matching bean on the default
 * EventBus and closes the screen, so row positions must line up with jiGous indexes.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.bean.JiGouLieBiaoBean;
import com.talretix.onehourparents.utils.CommLinUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** 选择机构: the institutions of the parent's children (and the market choice when shown); a tap posts the choice. */
public class SelectInstituctionActivity extends MeListActivity {
    /**
     * Row positions index into this list; it is filled once per reply and never cleared.
     */
    private final List<JiGouLieBiaoBean.JiGouBean> jiGous = new ArrayList<>();

    @Override
    protected String title() {
        return "选择机构";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams params = params("yongHuId");
        params.put("fromApp", "beiBei");
        load(CommLinUtils.URL_JIAZHANGXUANZEJIGOULIEBIAO, params, JiGouLieBiaoBean.class, new Reply<JiGouLieBiaoBean>() {
            @Override
            public void ok(JiGouLieBiaoBean bean) {
                if (bean.list != null) {
                    jiGous.addAll(bean.list);
                }
                // When the server sets shiFouZhanShiPingKeShiChangAnNiu to "1", an entry with
                // empty ids named 壹家教推荐老师 is appended last, and subscribers receive it like any
                // other institution.
                if ("1".equals(bean.shiFouZhanShiPingKeShiChangAnNiu)) {
                    jiGous.add(new JiGouLieBiaoBean.JiGouBean("", "", "", "", "壹家教推荐老师"));
                }
                List<String> names = new ArrayList<>();
                for (JiGouLieBiaoBean.JiGouBean j : jiGous) {
                    names.add(j.mingCheng);
                }
                showRows(names);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the index, which relies on showRows showing the names
        // one to one and in order.
        EventBus.getDefault().post(jiGous.get(position));
        finish();
    }
}
