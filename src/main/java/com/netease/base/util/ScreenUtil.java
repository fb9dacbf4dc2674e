/*
 * Caches the display width in pixels. screenWidth stays 0 until init runs and keeps the value read
 * at that time.
 */
package com.netease.base.util;

import android.content.Context;

// Screen size in pixels.
public class ScreenUtil {
    public static int screenWidth;

    public static void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
