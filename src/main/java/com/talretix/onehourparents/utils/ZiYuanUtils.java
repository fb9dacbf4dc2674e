package com.talretix.onehourparents.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens a resource file. */
public class ZiYuanUtils {
    /** Hands the file (an H5 package or any other file) to the system browser, which shows or downloads it. */
    public static void broswer(Context context, String url, String fileName, String extension, String title, boolean isH5Zip) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法打开" + (title == null ? "" : title), Toast.LENGTH_SHORT).show();
        }
    }
}
