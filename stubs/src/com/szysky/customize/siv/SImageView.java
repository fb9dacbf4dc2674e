/*
 * Stand-in for szysky's SImageView (not served by any registry): one view showing up to nine pictures from URLs
 * (loaded with Glide) laid out by its WeChatLayoutManager, each round when the display shape is 2; the loading
 * picture until a URL arrives, the error picture when it fails or is empty.
 */
package com.szysky.customize.siv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.szysky.customize.siv.range.WeChatLayoutManager;

public class SImageView extends View {
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    private int shape = SHAPE_RECT;
    private WeChatLayoutManager layoutManager;
    private int errPicResID;
    private int loadingResID;
    private Drawable[] pictures = new Drawable[0];
    private int generation;
    private final Path clip = new Path();

    public SImageView(Context context) {
        this(context, null);
    }

    public SImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new WeChatLayoutManager(context);
    }

    public SImageView setDisplayShape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    public SImageView setLayoutManager(WeChatLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        invalidate();
        return this;
    }

    public SImageView setErrPicResID(int resId) {
        errPicResID = resId;
        return this;
    }

    public SImageView setLoadingResID(int resId) {
        loadingResID = resId;
        return this;
    }

    public void setImageUrls(String... urls) {
        final int current = ++generation;
        int count = urls == null ? 0 : Math.min(urls.length, 9);
        pictures = new Drawable[count];
        for (int i = 0; i < count; i++) {
            final int index = i;
            if (TextUtils.isEmpty(urls[i])) {
                pictures[i] = picture(errPicResID);
                continue;
            }
            pictures[i] = picture(loadingResID);
            Glide.with(getContext().getApplicationContext()).load(urls[i]).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                    show(current, index, new BitmapDrawable(getResources(), bitmap));
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    show(current, index, picture(errPicResID));
                }
            });
        }
        invalidate();
    }

    private Drawable picture(int resId) {
        return resId == 0 ? null : getResources().getDrawable(resId);
    }

    private void show(int forGeneration, int index, Drawable drawable) {
        if (forGeneration != generation) return;
        pictures[index] = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0 || pictures.length == 0) return;
        RectF[] cells = layoutManager.layout(pictures.length, size);
        canvas.save();
        canvas.translate(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2);
        for (int i = 0; i < pictures.length; i++) {
            Drawable picture = pictures[i];
            if (picture == null) continue;
            RectF cell = cells[i];
            canvas.save();
            if (shape == SHAPE_CIRCLE) {
                clip.reset();
                clip.addCircle(cell.centerX(), cell.centerY(), cell.width() / 2, Path.Direction.CW);
                canvas.clipPath(clip);
            }
            picture.setBounds((int) cell.left, (int) cell.top, (int) cell.right, (int) cell.bottom);
            picture.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}
