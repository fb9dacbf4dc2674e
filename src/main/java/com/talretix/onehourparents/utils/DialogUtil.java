/*
 * showLoginDialog asks the user to log in. On confirm, it records the calling activity's class in
 * tagClass and opens LoginOneActivity; cancel only closes the prompt.
 * createNewDialogForContentViewInCenter builds a dialog of the given layout, centred and 85 % of
 * the screen width, and leaves showing it to the caller.
 */
package com.talretix.onehourparents.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.LoginOneActivity;

/** The login prompt and centred content dialogs. */
public class DialogUtil {
    /** The screen that asked for a login. */
    public static Class<?> tagClass;

    public static void showLoginDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // tagClass is set before the login screen starts, so it is already in
                        // place when that screen opens. It keeps its value until it is
                        // overwritten.
                        tagClass = activity.getClass();
                        activity.startActivity(new Intent(activity, LoginOneActivity.class));
                    }
                }).show();
    }

    public static Dialog createNewDialogForContentViewInCenter(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.UtilsDialog);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Example: on a 1080-pixel-wide screen the dialog is (int)(1080 × 0.85) = 918 pixels wide,
        // and its height follows the content.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
