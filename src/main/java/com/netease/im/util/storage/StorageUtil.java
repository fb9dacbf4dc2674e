package com.netease.im.util.storage;

import android.content.Context;

import java.io.File;

// Root folder of the IM layer's files (default: the app's external files folder) and its sub-folders.
public class StorageUtil {
    private static String root;

    public static void init(Context context, String rootPath) {
        if (rootPath == null) {
            File dir = context.getExternalFilesDir(null);
            rootPath = (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + "/nim/";
        }
        root = rootPath;
    }

    public static String getDirectoryByDirType(StorageType type) {
        File dir = new File(root, type.path);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
