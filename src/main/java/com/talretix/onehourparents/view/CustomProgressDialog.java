/*
 * Builds a progress dialog entirely in code: a vertical card holding a spinner above a white
 * message on a translucent black rounded background. Instances come only from createDialog.
 * setMessage hides the message view when given null or empty text.
 */
package com.talretix.onehourparents.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talretix.onehourparents.R;

/** A spinner with a message on a dark rounded card. */
public class CustomProgressDialog extends Dialog {
    private final TextView message;

    private CustomProgressDialog(Context context) {
        super(context, R.style.UtilsDialog);
        // Sizes are written in dp and multiplied by density, so 24 dp becomes 72 px at density 3.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding((int) (24 * d), (int) (18 * d), (int) (24 * d), (int) (18 * d));
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC is about 80% opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * d);
        card.setBackground(bg);
        card.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(0xFFFFFFFF);
        message.setPadding(0, (int) (8 * d), 0, 0);
        card.addView(message);
        setContentView(card);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public void setMessage(String text) {
        message.setText(text);
        message.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
