/*
 * Forwards every scroll change of this ScrollView, with the new and old offsets in pixels, to one
 * optional listener.
 */
package com.talretix.onehourparents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports its scroll position. */
public class SupportScrollView extends ScrollView {
    public interface onScrollListener {
        void scorllState(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    private onScrollListener listener;

    public SupportScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(onScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.scorllState(l, t, oldl, oldt);
        }
    }
}
