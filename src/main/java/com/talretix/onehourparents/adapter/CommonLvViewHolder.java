/*
 * Extends the RecyclerView holder so list rows share its getView and setText. The constructor
 * stores the holder in the row's tag, which is how CommonLvAdapter finds it again on reuse.
 */
package com.talretix.onehourparents.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Row holder of CommonLvAdapter, kept in the row's tag. */
public class CommonLvViewHolder extends CommonRyViewHolder {
    public CommonLvViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }

    public CommonLvViewHolder loadImage(int viewId, String url) {
        // The view under viewId must be an ImageView, or the cast throws.
        Glide.with(itemView.getContext()).load(url).into((ImageView) getView(viewId));
        return this;
    }

    public CommonLvViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
