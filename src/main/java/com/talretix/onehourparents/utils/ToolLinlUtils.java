/*
 * Static helpers for short toasts, mobile-number checks and dp conversion; the dp conversion is
 * delegated to DisplayUtil.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts, phone numbers, dp. */
public class ToolLinlUtils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMobileNO(String phone) {
        // matches needs the whole string: 1, then 3–9, then nine digits. For example 13812345678
        // passes and 12812345678 fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
