/*
 * Reuses RoundedImageView's masking but supplies a circle as the kept shape.
 */
package com.talretix.onehourparents.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/** An ImageView whose picture is drawn as a circle. */
public class CircleImageView extends RoundedImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addShape(Path path, int w, int h) {
        // Centred circle with a radius of half the shorter side: a 200×100 view keeps a circle of
        // radius 50 at (100, 50).
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}
