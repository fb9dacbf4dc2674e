/*
 * A dialog inflated from view_my_alert_dialog whose confirm and cancel buttons only call the given
 * listener. Neither button dismisses the dialog, so the listener has to do that. setMessage fills
 * the title and summary and shows the image, loaded by Glide, only when a URL is given.
 */
package com.talretix.onehourparents.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.onehourparents.R;

/** A card with an image, a title, a summary and confirm/cancel buttons. */
public class MyAlertDialog extends Dialog {
    public interface ClickListener {
        void confirm();

        void cancel();
    }

    /**
     * listener is required: both clicks call it without a null check.
     */
    public MyAlertDialog(Context context, final ClickListener listener) {
        super(context, R.style.UtilsDialog);
        setContentView(R.layout.view_my_alert_dialog);
        findViewById(R.id.my_alert_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
            }
        });
        findViewById(R.id.my_alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
            }
        });
    }

    public void setMessage(String title, String summary, String imageUrl) {
        ((TextView) findViewById(R.id.my_alert_title)).setText(title);
        ((TextView) findViewById(R.id.my_alert_summary)).setText(summary);
        ImageView image = (ImageView) findViewById(R.id.my_alert_image);
        // A null or empty URL hides the image so it takes no space. Visibility is set on every
        // call, so a reused dialog switches back correctly.
        image.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(image);
        }
    }
}
