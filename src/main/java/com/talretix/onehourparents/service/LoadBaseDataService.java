/*
 * Posts the dictionary request with empty parameters through RequestService.request. When the
 * reply's code is "1", it saves the whole reply JSON in shared preferences under "beike_zidian".
 * The base class stops the service for this startId after any reply or failure.
 */
package com.talretix.onehourparents.service;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.json.JSONObject;

// Loads the lesson-prep dictionary (resource types) and stores its JSON under "beike_zidian"; stops itself.
public class LoadBaseDataService extends RequestService {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        request(CommLinUtils.huoQuBeiKeZiDianBiaoZiYuan_ofOneHour, new RequestParams(), startId, new Reply() {
            @Override
            public void ok(String json, JSONObject reply) {
                SharedPreferencesUtils.putString(LoadBaseDataService.this, "beike_zidian", json);
            }
        });
        // START_NOT_STICKY: if the process dies before the reply arrives, the system does not
        // restart the service to send the request again.
        return START_NOT_STICKY;
    }
}
