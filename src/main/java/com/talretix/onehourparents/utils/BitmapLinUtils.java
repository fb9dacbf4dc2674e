/*
 * Holds two independent helpers. readBitmap decodes a raw resource as RGB_565. getPathUri turns a
 * Uri into a file path by trying three ways in order: the Uri's own path for any scheme other than
 * content, then the _data column from the content resolver, and last a copy of the stream in the
 * cache folder.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Bitmap decoding and Uri to file path. */
public class BitmapLinUtils {
    public static Bitmap readBitmap(Context context, int drawableId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory, but it
        // drops alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        try (InputStream in = context.getResources().openRawResource(drawableId)) {
            return BitmapFactory.decodeStream(in, null, opt);
        } catch (Exception e) {
            // A missing resource or a read error gives null; decodeStream also returns null for
            // data it cannot decode.
            return null;
        }
    }

    /** A file Uri gives its path; a content Uri its _data column, or a copy in the cache folder. */
    public static String getPathUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri, or a Uri with no scheme at all, is answered from getPath.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // A provider that lacks the column, or returns null in it, falls through to the copy.
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        } catch (Exception ignored) {
        }
        // The time-based name keeps the copies apart; this method does not delete them.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, and the loop also stops on a 0 return.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any copying error, including a null stream from openInputStream, gives null.
            return null;
        }
    }
}
