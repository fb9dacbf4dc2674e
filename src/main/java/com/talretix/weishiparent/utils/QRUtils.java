/*
 * Encodes text as a QR code with zxing and renders the module matrix into an ARGB bitmap, with
 * black set modules on a white background.
 */
package com.talretix.weishiparent.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** QR code bitmaps with zxing. */
public class QRUtils {
    /** A black-on-white QR code of the content, or null on failure. */
    public static Bitmap createQRImage(String content, int widthPx, int heightPx) {
        if (content == null || content.isEmpty() || widthPx <= 0 || heightPx <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A one-module quiet zone, instead of zxing's default of four, leaves more of the
            // bitmap for the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPx, heightPx, hints);
            // The matrix can be larger than requested, because zxing never shrinks the code below
            // its own size; the bitmap takes the matrix's dimensions.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major index: pixel (x, y) sits at y*w + x, which matches the stride w
                    // passed to setPixels.
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
