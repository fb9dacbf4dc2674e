/*
 * Encodes a bitmap as a JPEG at quality 85 into a byte array, and recycles the bitmap afterwards
 * when asked.
 */
package com.talretix.onehourparents.libammutils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers for the WeChat SDK. */
public class Util {
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (needRecycle) {
            // Recycling happens only after compress has written every byte, so the returned array
            // stays valid; once needRecycle is true, the caller must not draw bmp again.
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
