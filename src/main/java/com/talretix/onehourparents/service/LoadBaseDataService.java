package com.talretix.onehourparents.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.json.JSONObject;

// Loads the lesson-prep dictionary (resource types) and stores its JSON under "beike_zidian"; stops itself.
public class LoadBaseDataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        NetUtils.doPost(CommLinUtils.huoQuBeiKeZiDianBiaoZiYuan_ofOneHour, new RequestParams(), new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    if ("1".equals(new JSONObject(json).optString("code"))) {
                        SharedPreferencesUtils.putString(LoadBaseDataService.this, "beike_zidian", json);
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
