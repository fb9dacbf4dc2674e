/*
 * Shows a focusable popup with a text box, centred over its parent on a translucent dark
 * background. Cancel only closes it. Confirm closes it and then passes the trimmed text to the
 * listener given at construction.
 */
package com.talretix.onehourparents.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talretix.onehourparents.R;

// A text box (who picks the child up) whose confirm button hands the text back.
public class EditPopupWindow extends PopupWindow {

    public interface IClickListener {
        void getText(String ed);
    }

    public EditPopupWindow(Activity activity, final IClickListener listener) {
        // The last argument, true, makes the window focusable, which lets the EditText take
        // keyboard input.
        super(activity.getLayoutInflater().inflate(R.layout.popup_edit, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // ARGB colour 0x66000000 is black at alpha 0x66, roughly 40 % opacity.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        final EditText edit = (EditText) getContentView().findViewById(R.id.popup_edit_text);
        getContentView().findViewById(R.id.popup_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.popup_edit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The text is trimmed, so input made only of spaces reaches the listener as an
                // empty string.
                listener.getText(edit.getText().toString().trim());
            }
        });
    }

    /**
     * Zero offsets with CENTER place the popup in the middle of the window that parent belongs to.
     */
    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
