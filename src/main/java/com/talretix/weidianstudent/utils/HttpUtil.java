package com.talretix.weidianstudent.utils;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.NetUtils;

import org.json.JSONObject;

/** Form POSTs whose reply is a JSON object; on the main thread. */
public class HttpUtil {
    public interface HttpCallBack {
        void onOk(JSONObject obj);

        void onFail();
    }

    /** A JSON-object body goes to onOk; a network error or any other body to onFail. */
    public static void startHttp(Context context, String url, RequestParams params, final HttpCallBack callBack) {
        NetUtils.doPost(context, url, params, new com.talretix.onehourparents.utils.HttpCallBack() {
            @Override
            public void onOk(String json) {
                JSONObject obj;
                try {
                    obj = new JSONObject(json);
                } catch (Exception e) {
                    callBack.onFail();
                    return;
                }
                callBack.onOk(obj);
            }

            @Override
            public void onFail(String json, Throwable error) {
                callBack.onFail();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
    }
}
