// Stand-in for Tencent Bugly's CrashReport (not served by any registry): crash reporting is off, init does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
