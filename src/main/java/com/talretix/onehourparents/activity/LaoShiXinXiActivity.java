package com.talretix.onehourparents.activity;

import com.talretix.onehourparents.bean.KeCiDetailBean;

import java.util.List;

/** 助教信息: the lesson's teachers, one a line, the head teacher marked. */
public class LaoShiXinXiActivity extends PlainActivity {
    @Override
    protected String title() {
        return "助教信息";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected String text() {
        StringBuilder sb = new StringBuilder();
        List<KeCiDetailBean.LaoShiListEntity> list = (List<KeCiDetailBean.LaoShiListEntity>) getIntent().getSerializableExtra("laoShiListEntityList");
        if (list != null) {
            for (KeCiDetailBean.LaoShiListEntity laoShi : list) {
                sb.append(laoShi.getZhenShiXingMing()).append(laoShi.getBanZhuRenBiaoZhi() == 1 ? "（班主任）" : "").append('\n');
            }
        }
        return sb.toString();
    }
}
