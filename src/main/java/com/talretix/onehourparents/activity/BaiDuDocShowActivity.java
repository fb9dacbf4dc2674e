package com.talretix.onehourparents.activity;

import com.talretix.onehourparents.bean.ResourceDetailfoJiaoAnInfo;

/** Shows a lesson-plan document: its title, Baidu doc id and its url in the web view. */
public class BaiDuDocShowActivity extends PlainActivity {
    public static final String RESOURCEDETAILFOJIAOANINFO = "resourceDetailfoJiaoAnInfo";

    private ResourceDetailfoJiaoAnInfo info() {
        return (ResourceDetailfoJiaoAnInfo) getIntent().getSerializableExtra(RESOURCEDETAILFOJIAOANINFO);
    }

    @Override
    protected String title() {
        return info().getBiaoTi();
    }

    @Override
    protected String text() {
        return "文档：" + info().getBaiDuYunDocId();
    }

    @Override
    protected String url() {
        return info().getUrl();
    }
}
