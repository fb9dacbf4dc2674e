/*
 * Posts the account, password, user name and user id from the start intent to the token URL
 * through RequestService.request. When the reply's code is "1", it stores the returned user id and
 * URL token in static fields of DemoApplication.
 */
package com.talretix.onehourparents.service;

import android.content.Intent;

import com.easemob.chatuidemo.DemoApplication;
import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;

import org.json.JSONObject;

// Signs in to the resource market and keeps its user id and token; stops itself.
public class MarketResLoginService extends RequestService {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String userId = intent.getStringExtra("userId");
        RequestParams params = new RequestParams();
        params.put("yongHuMing", intent.getStringExtra("account"));
        params.put("miMa", intent.getStringExtra("password"));
        params.put("userName", intent.getStringExtra("userName"));
        params.put("userId", userId);
        request(CommLinUtils.huoQuToken, params, startId, new Reply() {
            @Override
            public void ok(String json, JSONObject reply) {
                // If the reply has no "userId", optString falls back to the id sent in the intent.
                // If "urlToken" is missing, the token becomes "".
                DemoApplication.UserId_Myfloder = reply.optString("userId", userId);
                DemoApplication.UrlToken_Myfloder = reply.optString("urlToken");
            }
        });
        return START_NOT_STICKY;
    }
}
