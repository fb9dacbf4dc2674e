/*
 * Logs in to the Easemob chat with the id and password from the start intent. On success it stores
 * both in DemoApplication, loads the contact list, sets HuanXinLoginOk and posts an EventBusBean
 * of 3 and "hx_success" to EventBus. Success and error both stop the service for this startId, and
 * binding is not offered.
 */
package com.talretix.onehourparents.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.event.EventBusBean;

import de.greenrobot.event.EventBus;

// Signs in to the chat, keeps the id and password, loads the contacts and tells MainUI; stops itself.
public class LoginHxService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String id = intent.getStringExtra("huanXinId");
        final String password = intent.getStringExtra("huanXinMima");
        EMChatManager.getInstance().login(id, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoApplication app = DemoApplication.getInstance();
                app.setUserName(id);
                app.setPassword(password);
                app.getContactList();
                // The flag is set before the event is posted, so a subscriber that reacts to the
                // event already sees the login as done.
                DemoApplication.HuanXinLoginOk = true;
                EventBus.getDefault().post(new EventBusBean(3, "hx_success"));
                // stopSelf(startId) stops the service only if no later start has arrived, so a
                // newer login request keeps it running.
                stopSelf(startId);
            }

            @Override
            public void onError(int code, String message) {
                // On error the flag stays as it was and no event is posted.
                stopSelf(startId);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return START_NOT_STICKY;
    }
}
