/*
 * Wraps a PopupWindow that shows a sign-in result under an anchor view. The constructor builds the
 * content from the given strings, and show() and dismiss() then control the same window. The task
 * button forwards its click to the listener but does not close the popup itself.
 */
package com.talretix.onehourparents.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.onehourparents.R;

// The sign-in result (points, days, messages) under the sign-in button; its button leads to the tasks.
public class SignInPopup {
    private final PopupWindow popup;
    /**
     * Kept from the constructor so that show() can drop the popup below it.
     */
    private final View anchor;

    public interface IClickListener {
        void doTask(View view);
    }

    public SignInPopup(Activity activity, View anchor, final IClickListener listener, String integral,
                       String signInTime, String msgSignInTime, String msgIntegral) {
        this.anchor = anchor;
        // The texts are joined without checks: integral "5" and signInTime "3" show as "+5积分
        // 连续3天", and a null argument appears as "null".
        View view = activity.getLayoutInflater().inflate(R.layout.popup_sign_in, null);
        ((TextView) view.findViewById(R.id.popup_sign_integral)).setText("+" + integral + "积分  连续" + signInTime + "天");
        ((TextView) view.findViewById(R.id.popup_sign_msg)).setText(msgIntegral + "\n" + msgSignInTime);
        view.findViewById(R.id.popup_sign_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doTask(v);
            }
        });
        // Passing true makes the window focusable.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background together with outside touch lets a tap outside the popup
        // close it.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
    }

    public void show() {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
