/*
 * Holds at most one progress dialog for an activity. showProgress creates a default dialog when
 * none exists, and initProgressDialog replaces the current one.
 */
package com.talretix.onehourparents.utils;

import android.app.Activity;

import com.talretix.onehourparents.view.CustomProgressDialog;

/** One progress dialog per screen. */
public class DialogHelper {
    private final Activity activity;
    private CustomProgressDialog dialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void initProgressDialog(String message, boolean cancelable) {
        // Calling this again replaces the field; it does not dismiss an older dialog that is still
        // showing.
        dialog = CustomProgressDialog.createDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showProgress() {
        if (dialog == null) {
            // The default dialog has an empty message and can be cancelled with back.
            initProgressDialog("", true);
        }
        // Does not show the dialog for a finishing activity, and does not show it again while it
        // is already visible.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
