/*
 * Reports whether WeChat is installed and supports the SDK API, by creating an IWXAPI for the
 * given context and requiring both checks to pass.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatUtil {
    public static boolean isWXAppInstalledAndSupported(Context context){
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        Boolean installedAndSupported = weChatApi.isWXAppInstalled() && weChatApi.isWXAppSupportAPI();
        if (!installedAndSupported) {
        }
        return installedAndSupported;
    }
}
