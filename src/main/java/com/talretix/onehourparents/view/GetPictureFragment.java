/*
 * A DialogFragment that shows no window and, when first created, launches the gallery picker or
 * the camera. It reports back through its listener with a Uri, or with onCancel on any failure.
 * Non-avatar gallery picks are returned unchanged. Camera results arrive as the bitmap in the
 * "data" extra, and avatar images are centre-cropped to a square; both are written as JPEG files.
 * The listener is kept only in a field set by newInstance, not in the arguments, so a fragment
 * recreated by the system has none and delivers nothing.
 */
package com.talretix.onehourparents.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Gets a picture from the gallery or the camera and hands back its Uri (square for an avatar). */
public class GetPictureFragment extends DialogFragment {
    /**
     * imgType value that turns on square cropping; any other type keeps the image's shape.
     */
    private static final int AVATAR = 22;

    public interface OnGetPictureListener {
        void onComplete(Uri uri);

        void onCancel();
    }

    private OnGetPictureListener listener;

    public static GetPictureFragment newInstance(int imgType, boolean fromAlbum, OnGetPictureListener listener) {
        GetPictureFragment f = new GetPictureFragment();
        Bundle args = new Bundle();
        args.putInt("imgType", imgType);
        args.putBoolean("fromAlbum", fromAlbum);
        f.setArguments(args);
        f.listener = listener;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment only hosts the activity request, so no dialog window is shown.
        setShowsDialog(false);
        // Checking the saved state keeps a recreated fragment from launching the picker a second
        // time.
        if (savedInstanceState == null) {
            Intent intent = getArguments().getBoolean("fromAlbum")
                    ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                // onActivityResult does not check request code 1 and treats any result as this
                // one.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        // A cancelled pick, missing data or any decode or write exception all end in onCancel.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                uri = picture(data);
            } catch (Exception ignored) {
            }
        }
        if (listener == null) {
            return;
        }
        if (uri != null) {
            listener.onComplete(uri);
        } else {
            listener.onCancel();
        }
    }

    /** The picked Uri as it is, or a JPEG copy in the cache folder (camera thumbnail, square avatar crop). */
    private Uri picture(Intent data) throws Exception {
        boolean square = getArguments().getInt("imgType") == AVATAR;
        Uri uri = data.getData();
        Bitmap bmp;
        if (uri == null) {
            Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
            if (!(extra instanceof Bitmap)) {
                return null;
            }
            bmp = (Bitmap) extra;
        } else if (!square) {
            return uri;
        } else {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Sampling by 2 halves width and height, so a 4000×3000 photo decodes at 2000×1500, a
            // quarter of the pixels.
            opt.inSampleSize = 2;
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
                bmp = BitmapFactory.decodeStream(in, null, opt);
            }
            if (bmp == null) {
                return null;
            }
        }
        if (square) {
            int s = Math.min(bmp.getWidth(), bmp.getHeight());
            // Centre crop: for 2000×1500, s is 1500 and the crop starts at x = 250, y = 0.
            bmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - s) / 2, (bmp.getHeight() - s) / 2, s, s);
        }
        // The timestamp gives each result its own name; the files stay in the cache folder
        // afterwards.
        File file = new File(getActivity().getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
