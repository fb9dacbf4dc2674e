/*
 * Reads the teacher list from the laoShiListEntityList extra and adds a ListView under tv_plain's
 * parent, with one row per teacher. A tap opens TeacherZiLiaoActivity with the tapped teacher's
 * laoShiId.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.KeCiDetailBean;

import java.util.ArrayList;
import java.util.List;

/** 助教信息: the lesson's teachers, the head teacher marked; a tap opens the teacher's profile. */
public class LaoShiXinXiActivity extends PlainActivity {
    @Override
    protected String title() {
        return "助教信息";
    }

    @Override
    protected String text() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast relies on the caller putting a List of LaoShiListEntity under this
        // key.
        final List<KeCiDetailBean.LaoShiListEntity> list = (List<KeCiDetailBean.LaoShiListEntity>) getIntent().getSerializableExtra("laoShiListEntityList");
        List<String> names = new ArrayList<>();
        for (KeCiDetailBean.LaoShiListEntity laoShi : list) {
            // Only banZhuRenBiaoZhi 1 adds the （班主任） mark; any other value leaves the bare name.
            names.add(laoShi.getZhenShiXingMing() + (laoShi.getBanZhuRenBiaoZhi() == 1 ? "（班主任）" : ""));
        }
        ListView lv = new ListView(this);
        // Reuses the lv_form id for this list, which is created at runtime.
        lv.setId(R.id.lv_form);
        ((ViewGroup) tv_plain.getParent()).addView(lv);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, because names was built from list in the same
                // order.
                startActivity(new Intent(LaoShiXinXiActivity.this, TeacherZiLiaoActivity.class)
                        .putExtra("laoShiId", list.get(position).getLaoShiId()));
            }
        });
    }
}
