/*
 * Writes debug and info messages under one tag; String.valueOf turns a null message into the text
 * "null".
 */
package com.talretix.onehourparents.utils;

import android.util.Log;

/** Debug log. */
public class LogUtils {
    private static final String TAG = "onehourparents";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
