/*
 * Stand-in for zcw's ToggleButton (not served by any registry): an on/off switch drawn by the view (a rounded track,
 * green when on, with a white knob). Its state changes through setToggleOn/setToggleOff; clicks go to the
 * OnClickListener as on any view.
 */
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setToggleOn() {
        on = true;
        invalidate();
    }

    public void setToggleOff() {
        on = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return on;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthSpec), resolveSize((int) (30 * d), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2, border = h / 15;
        rect.set(0, 0, w, h);
        paint.setColor(on ? Color.parseColor("#4EBB7F") : Color.parseColor("#DADBDA"));
        canvas.drawRoundRect(rect, r, r, paint);
        if (!on) {
            rect.inset(border, border);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, r - border, r - border, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - r : r, r, r - border, paint);
        if (!on) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border / 2);
            paint.setColor(Color.parseColor("#DADBDA"));
            canvas.drawCircle(r, r, r - border, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
