/*
 * Persists a status-bar notification config in the "nim_user" preferences: small icon id, sound,
 * and the entrance activity's class name. getStatusConfig rebuilds the config from those keys. The
 * "icon" key marks whether a config was ever saved, and without it getStatusConfig returns null.
 * DemoCache.setContext must run before either method.
 */
package com.netease.im.config;

import android.app.Activity;
import android.content.SharedPreferences;

import com.netease.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

// NIM status-bar notification settings in SharedPreferences.
public class UserPreferences {

    private static SharedPreferences prefs() {
        return DemoCache.getContext().getSharedPreferences("nim_user", 0);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = prefs();
        if (!sp.contains("icon")) {
            return null;
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = sp.getInt("icon", 0);
        config.notificationSound = sp.getString("sound", null);
        String entrance = sp.getString("entrance", null);
        try {
            // The entrance is stored by class name and loaded by reflection. A name that no longer
            // resolves gives a null entrance instead of an exception.
            config.notificationEntrance = entrance == null ? null : Class.forName(entrance).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            config.notificationEntrance = null;
        }
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // A null sound or entrance is written as null, which SharedPreferences treats as removing
        // that key, so getStatusConfig reads it back as null.
        prefs().edit().putInt("icon", config.notificationSmallIconId)
                .putString("sound", config.notificationSound)
                .putString("entrance", config.notificationEntrance == null ? null : config.notificationEntrance.getName())
                .apply();
    }
}
