/*
 * Reads the UMENG_CHANNEL meta-data value of the app's own package.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Distribution channel from the manifest's UMENG_CHANNEL meta-data; "" when there is none. */
public class ChannelUtil {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and a number value comes
            // back as text through toString.
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            // A failed lookup also gives "" rather than null, so callers can use the result
            // directly.
            return "";
        }
    }
}
