/*
 * deleteDir removes a file or a whole folder tree, depth first. isImage checks a path or URL for a
 * known image extension, ignoring case.
 */
package com.talretix.onehourparents.utils;

import java.io.File;
import java.util.Locale;

/** File helpers. */
public class FileUtil {
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        // listFiles returns null for a plain file, so a file is simply deleted.
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // A folder is deleted only after its children, because delete fails on a folder that is
        // not empty.
        dir.delete();
    }

    public static boolean isImage(String urlOrPath) {
        if (urlOrPath == null) {
            return false;
        }
        String s = urlOrPath.toLowerCase(Locale.ROOT);
        // The query string is cut off first: "a.PNG?x=1" becomes "a.png" and matches.
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        return s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".png") || s.endsWith(".gif")
                || s.endsWith(".bmp") || s.endsWith(".webp");
    }
}
