/*
 * Each banner page gets one ImageView from createView, and subclasses fill it in UpdateUI, so
 * createView must run first for that page.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/** Banner page made of one full-size ImageView. */
public abstract class BannerImageHolder<T> implements Holder<T> {
    protected ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches each image to the page size and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
