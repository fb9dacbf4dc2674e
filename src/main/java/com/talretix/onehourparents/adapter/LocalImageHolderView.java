package com.talretix.onehourparents.adapter;

import android.content.Context;

/** Banner page showing a local drawable. */
public class LocalImageHolderView extends BannerImageHolder<Integer> {
    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
