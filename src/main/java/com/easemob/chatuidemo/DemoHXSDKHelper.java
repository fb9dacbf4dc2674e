/*
 * Extends the base helper with a lazily loaded contact map, a connection listener that reopens
 * MainUI for two disconnect codes, and a logout that clears the stored password and the cached
 * contacts. getContactList and setContactList are synchronized, so the cached map is handed
 * between threads under this helper's lock. onInit calls the base onInit first, because the
 * listener reads appContext when it fires.
 */
package com.easemob.chatuidemo;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.talretix.onehourparents.MainUI;

import java.util.Map;

// The app's chat helper: contact list, conflict handling and logout over the chat stand-in.
public class DemoHXSDKHelper extends HXSDKHelper {
    private Map<String, User> contactList;

    @Override
    public synchronized boolean onInit(Context context) {
        super.onInit(context);
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                // MainUI shows the notice itself while it is open.
                if ((error == -1023 || error == -1014) && (MainUI.mMainUI == null || MainUI.mMainUI.isFinishing())) {
                    // NEW_TASK is required to start an activity from the application context;
                    // CLEAR_TOP reuses a MainUI already in the stack.
                    appContext.startActivity(new Intent(appContext, MainUI.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra(error == -1023 ? "account_removed" : "conflict", true));
                }
            }
        });
        return true;
    }

    public synchronized Map<String, User> getContactList() {
        // Loaded once from the database; setContactList(null) makes the next call reload it.
        if (contactList == null) {
            contactList = new UserDao(appContext).getContactList();
            User newFriends = new User();
            // Adds an in-memory "item_new_friends" entry with an empty header next to the stored
            // contacts; it is never written to the database.
            newFriends.setUsername("item_new_friends");
            newFriends.setHeader("");
            contactList.put("item_new_friends", newFriends);
        }
        return contactList;
    }

    public synchronized void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    public void logout(EMCallBack callback) {
        // The password, contact cache and login flag are reset before the SDK logout, whose result
        // comes back through callback.
        setPassword(null);
        setContactList(null);
        DemoApplication.HuanXinLoginOk = false;
        EMChatManager.getInstance().logout(callback);
    }
}
