/*
 * Shows a short, centred toast with a dark rounded background, an icon above a line of white text.
 * All callers share one ToastCommom from createToastConfig, so each new ToastShow first cancels
 * the toast it showed before.
 */
package com.talretix.onehourparents.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** A toast with an icon above its text; one at a time. */
public class ToastCommom {
    /**
     * Created on the first call to createToastConfig and then returned to every later caller.
     */
    private static ToastCommom instance;
    /**
     * Holds the toast now showing, or null once hide has run.
     */
    private Toast toast;

    public static ToastCommom createToastConfig() {
        if (instance == null) {
            instance = new ToastCommom();
        }
        return instance;
    }

    public void ToastShow(Context context, String text, int iconRes) {
        // Cancels the previous toast so a new message replaces it at once instead of waiting in
        // the queue.
        hide();
        // Multiplies the dp sizes below, so at density 2 the 20 dp side padding becomes 40 px.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding((int) (20 * d), (int) (14 * d), (int) (20 * d), (int) (14 * d));
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte 0xCC makes the black background about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * d);
        layout.setBackground(bg);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setPadding(0, (int) (6 * d), 0, 0);
        layout.addView(tv);
        // Built on the application context, so the toast does not hold on to the calling screen.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
