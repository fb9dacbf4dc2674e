// Stand-in for the aigestudio date-picker module's LogUtil (not served by any registry): debug log through android.util.Log.
package cn.aigestudio.datepicker.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
