/*
 * Exposes only the XML constructor and keeps RoundedImageView's default rounded-corner shape.
 */
package com.talretix.onehourparents.view;

import android.content.Context;
import android.util.AttributeSet;

/** An ImageView with rounded corners. */
public class RoundAngleImageView extends RoundedImageView {
    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
