/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (not served by any registry). There is no WeChat client here:
 * whether it counts as installed comes from the system property "stub.wechat.installed" (default true).
 * sendReq keeps the last request (lastRequest) and returns true, as a client that accepted it would.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static volatile BaseReq lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return Boolean.parseBoolean(System.getProperty("stub.wechat.installed", "true"));
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastRequest = req;
                return true;
            }
        };
    }
}
