package com.talretix.onehourparents;

import android.app.Activity;
import android.app.Dialog;

import com.easemob.chat.EMChatManager;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;
import stub.start.Phone;

/** Test helper: a fresh start of the app against clean seed data, and a login through the login screen. */
public final class Session {
    public static final String TOOL_PHONE = "13800000001";
    public static final String PLAIN_PHONE = "13800000002";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    /** Clean server data, then the launcher intent, as a user who has seen the guide and picked a city. */
    public static Activity start() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // A new app process: no click debounce or bus subscribers left over from an earlier test in this JVM.
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("de.greenrobot.event.EventBus", "defaultInstance", null);
        EMChatManager.getInstance().logout(); // the chat's server data, kept in memory, is clean too
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_youke", true);
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "last_city", "北京市");
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "last_city_id", "110100");
        Phone.launch("com.talretix.onehourparents.activity.SplashActivity");
        Phone.settle(5000);
        return Phone.current();
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the app and logs in with a seed account on the login screen; returns the screen reached (MainUI). */
    public static Activity login(String phone) throws Exception {
        start();
        Phone.type("et_Phone", phone);
        Phone.type("et_password", PASSWORD);
        Phone.tap("btn_Login", 0);
        Phone.settle(5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return Phone.current();
    }
}
