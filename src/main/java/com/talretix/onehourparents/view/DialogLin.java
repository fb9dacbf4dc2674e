/*
 * Shows a platform AlertDialog whose 确定 button passes the message to the callback's onOk; when
 * count is two, a 取消 button calls onCancel. cancelable controls back-button dismissal and
 * cancelOnOutside controls touch-outside dismissal. Neither of those dismissals calls the
 * callback.
 */
package com.talretix.onehourparents.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

/** A titled message dialog with one or two buttons. */
public class DialogLin {
    /**
     * Any value but two gives a single-button dialog.
     */
    public enum BtnCount { ont, two }

    public static void showDialog(Context context, String title, final String message, boolean cancelable,
                                  boolean cancelOnOutside, BtnCount count, final NiftyDialogBuilder.OnNiftyDialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // callBack is used without a null check, so callers must pass one.
                        callBack.onOk(message);
                    }
                });
        if (count == BtnCount.two) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onCancel();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnOutside);
        dialog.show();
    }
}
