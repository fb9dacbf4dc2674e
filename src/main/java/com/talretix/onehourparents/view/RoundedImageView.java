/*
 * Draws the normal ImageView content into an offscreen layer, then erases everything outside a
 * shape with a clearing paint, so only the shape stays visible. The shape comes from addShape: a
 * rounded rectangle here, which subclasses override.
 */
package com.talretix.onehourparents.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose picture is drawn with rounded corners. */
public class RoundedImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** The kept area; subclasses change its shape. */
    protected void addShape(Path path, int w, int h) {
        // 6 dp, so 18 px at density 3.
        float r = 6 * getResources().getDisplayMetrics().density;
        path.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The offscreen layer makes CLEAR erase only this view's pixels, not what the parent drew
        // beneath it.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        path.reset();
        addShape(path, w, h);
        // Inverse fill turns the shape into everything outside it, which is the area to erase.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(save);
    }
}
