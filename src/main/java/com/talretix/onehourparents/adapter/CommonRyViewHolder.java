/*
 * Wraps one row view. getView runs findViewById on each call instead of caching the result, and
 * the setters return the holder so calls can be chained.
 */
package com.talretix.onehourparents.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Row holder of CommonRyAdapter (and, through CommonLvViewHolder, of CommonLvAdapter). */
public class CommonRyViewHolder extends RecyclerView.ViewHolder {
    public CommonRyViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // Returns null when the row has no view with that id, so setText or setOnClickListener
        // would then throw a NullPointerException.
        return itemView.findViewById(viewId);
    }

    public CommonRyViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CommonRyViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
