/*
 * Base for services that stop themselves. A subclass calls request from onStartCommand with its
 * startId, NetUtils.doPost sends the form, and the callback parses the body as JSON. Only a reply
 * whose "code" reads "1" reaches Reply.ok. On any other code, unparsable JSON or a failed request,
 * the service is still stopped for that startId.
 */
package com.talretix.onehourparents.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;

import org.json.JSONObject;

// A service that posts one request, hands a reply with code "1" on and stops itself, whatever the answer.
public abstract class RequestService extends Service {
    /**
     * Subclasses implement this; it gets both the raw text, for storing, and the parsed object,
     * for reading fields.
     */
    protected interface Reply {
        void ok(String json, JSONObject reply);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void request(String url, RequestParams params, final int startId, final Reply reply) {
        NetUtils.doPost(url, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // optString turns a numeric code 1 into "1", so both the string and the number
                    // pass.
                    if ("1".equals(obj.optString("code"))) {
                        reply.ok(json, obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block, so the service stops whether the reply was handled,
                // rejected or malformed.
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
    }
}
