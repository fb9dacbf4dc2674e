package com.talretix.shop.activity;

import com.talretix.onehourparents.activity.PlainActivity;
import com.talretix.onehourparents.utils.CommLinUtils;

/** The shop's web pages: a channel link, or the shop home when opened from the home tab. */
public class TalretixShopWebViewActivity extends PlainActivity {
    @Override
    protected String title() {
        return "商城";
    }

    @Override
    protected String url() {
        return "tuijian".equals(extra("from")) ? CommLinUtils.BASE_URL_BK_SHOP : extra("url");
    }
}
