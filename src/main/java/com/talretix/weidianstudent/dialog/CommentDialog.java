/*
 * Shows a full-width input dialog anchored to the bottom of the screen with the soft keyboard
 * raised, and hands the trimmed text to the caller's listener when send is pressed. Each call
 * builds a new dialog, so no state is kept between calls.
 */
package com.talretix.weidianstudent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.talretix.onehourparents.R;

/** A bottom input box whose send button hands the text back. */
public class CommentDialog {
    public interface OnReplayResultListener {
        void getText(String replyText);
    }

    public static void commentDialog(Activity activity, final OnReplayResultListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.UtilsDialog);
        dialog.setContentView(R.layout.view_comment_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText input = (EditText) dialog.findViewById(R.id.comment_dialog_input);
        dialog.findViewById(R.id.comment_dialog_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed; empty or blank input is passed on as an empty string, not filtered.
                dialog.dismiss();
                listener.getText(input.getText().toString().trim());
            }
        });
        dialog.show();
        input.requestFocus();
    }
}
