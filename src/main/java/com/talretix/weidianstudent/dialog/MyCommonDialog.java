/*
 * Builds an AlertDialog with a message, an optional custom view and two buttons, and routes each
 * button press, together with that custom view, to a single listener. The handlers read the
 * listener field only when a button is pressed, so setOnDiaLogListener may be called any time
 * before a press. A press with no listener set does nothing beyond the dialog's own handling.
 */
package com.talretix.weidianstudent.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message dialog. The fourth constructor argument labels the positive button (dialogPositiveListener), the
 * fifth the negative one (dialogNegativeListener).
 */
public class MyCommonDialog {
    public interface OnDialogListener {
        void dialogPositiveListener(View customView, DialogInterface dialog, int which);

        void dialogNegativeListener(View customView, DialogInterface dialog, int which);
    }

    private final AlertDialog.Builder builder;
    private OnDialogListener listener;

    /**
     * Both handlers capture customView so the listener can read input from it, for example from an
     * edit field inside.
     */
    public MyCommonDialog(Context context, String message, final View customView, String positiveText, String negativeText) {
        builder = new AlertDialog.Builder(context).setMessage(message).setView(customView)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.dialogPositiveListener(customView, dialog, which);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.dialogNegativeListener(customView, dialog, which);
                        }
                    }
                });
    }

    public MyCommonDialog setOnDiaLogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call shows a new dialog from the same builder, with the same listener field behind both
     * buttons.
     */
    public void showDialog() {
        builder.show();
    }
}
