package com.talretix.onehourparents.view;

import android.content.Context;
import android.util.AttributeSet;

/** A ListView at its full height that never scrolls itself. */
public class ScrollDisabledListView extends ListViewLin {
    public ScrollDisabledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
