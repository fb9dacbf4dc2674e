package com.talretix.weidianstudent.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.onehourparents.view.ListViewLin;

/** A ListView that shows all its rows (for use inside a ScrollView). */
public class ListViewForScrollView extends ListViewLin {
    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
