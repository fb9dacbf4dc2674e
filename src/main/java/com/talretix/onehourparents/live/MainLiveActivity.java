package com.talretix.onehourparents.live;

import com.talretix.onehourparents.activity.PlainActivity;
import com.talretix.onehourparents.bean.ZhiBoTangBean;

/** A live class: its lesson and the stream it would play (no live player here). */
public class MainLiveActivity extends PlainActivity {
    private ZhiBoTangBean.JiaZhangKeBiaoListBean bean() {
        return (ZhiBoTangBean.JiaZhangKeBiaoListBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected String title() {
        return bean().keChengMingCheng;
    }

    @Override
    protected String text() {
        return "老师：" + bean().laoShiXingMing + "\n班级：" + bean().banJiMingCheng + "\n直播间：" + extra("liveChannelName")
                + "\n直播地址：" + extra("rtmpPullUrl");
    }
}
