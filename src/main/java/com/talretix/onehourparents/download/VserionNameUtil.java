/*
 * Returns versionName for the app's own package from the package manager; NameNotFoundException is
 * passed on to the caller.
 */
package com.talretix.onehourparents.download;

import android.content.Context;
import android.content.pm.PackageManager;

// The installed app's versionName.
public class VserionNameUtil {

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
