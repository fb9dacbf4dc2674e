/*
 * Static getters and setters over one private SharedPreferences file, looked up again from the
 * given Context on each call. Writes use apply, so the stored value changes in memory at once,
 * reaches disk asynchronously and reports no failure.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file. */
public class SharedPreferencesUtils {
    /**
     * Every method reads and writes this file name; renaming it leaves values saved under the old
     * name unread.
     */
    private static final String NAME = "onehour_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
