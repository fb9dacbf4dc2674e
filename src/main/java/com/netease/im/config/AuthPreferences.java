/*
 * Saves and reads the IM account and token in the "nim_auth" preferences. DemoCache.setContext
 * must run first, since each call opens the preferences through that context. Both values are null
 * until saved.
 */
package com.netease.im.config;

import android.content.SharedPreferences;

import com.netease.DemoCache;

// NIM account and token in SharedPreferences.
public class AuthPreferences {

    private static SharedPreferences prefs() {
        return DemoCache.getContext().getSharedPreferences("nim_auth", 0);
    }

    public static String getUserAccount() {
        return prefs().getString("account", null);
    }

    public static void saveUserAccount(String account) {
        // apply writes to disk asynchronously, but the new value is visible to getters at once.
        prefs().edit().putString("account", account).apply();
    }

    public static String getUserToken() {
        return prefs().getString("token", null);
    }

    public static void saveUserToken(String token) {
        prefs().edit().putString("token", token).apply();
    }
}
