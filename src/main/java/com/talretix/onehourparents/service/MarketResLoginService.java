package com.talretix.onehourparents.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.easemob.chatuidemo.DemoApplication;
import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;

import org.json.JSONObject;

// Signs in to the resource market and keeps its user id and token; stops itself.
public class MarketResLoginService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String userId = intent.getStringExtra("userId");
        RequestParams params = new RequestParams();
        params.put("yongHuMing", intent.getStringExtra("account"));
        params.put("miMa", intent.getStringExtra("password"));
        params.put("userName", intent.getStringExtra("userName"));
        params.put("userId", userId);
        NetUtils.doPost(CommLinUtils.huoQuToken, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    if ("1".equals(obj.optString("code"))) {
                        DemoApplication.UserId_Myfloder = obj.optString("userId", userId);
                        DemoApplication.UrlToken_Myfloder = obj.optString("urlToken");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopSelf(startId);
            }

            @Override
            public void onFail(String json, Throwable error) {
                stopSelf(startId);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
        return START_NOT_STICKY;
    }
}
