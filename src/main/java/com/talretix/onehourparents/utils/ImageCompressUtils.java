/*
 * Works out once, when the class loads, the path BeiBei/compress under external storage; nothing
 * here creates the folder.
 */
package com.talretix.onehourparents.utils;

import android.os.Environment;

import java.io.File;

/** Folder of temporary compressed images. */
public class ImageCompressUtils {
    /**
     * The field is not final, so other code can change the folder.
     */
    public static String imagePath;

    static {
        imagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "BeiBei" + File.separator + "compress";
    }
}
