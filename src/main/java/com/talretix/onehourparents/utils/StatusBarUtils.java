/*
 * Reads the platform's status_bar_height dimen resource in pixels and returns 0 when the resource
 * cannot be found.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;

/** Status bar size. */
public class StatusBarUtils {
    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
