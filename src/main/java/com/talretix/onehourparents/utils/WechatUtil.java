package com.talretix.onehourparents.utils;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatUtil {
    /**
     * Builds a fresh IWXAPI on each call; true only when WeChat is installed and its version
     * supports the SDK API.
     */
    public static boolean isWXAppInstalledAndSupported(Context mContext){
        IWXAPI sWeChatApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        Boolean sIsWXAppInstalledAndSupported = sWeChatApi.isWXAppInstalled() && sWeChatApi.isWXAppSupportAPI();
        if (!sIsWXAppInstalledAndSupported) {
        }
        return sIsWXAppInstalledAndSupported;
    }
}
