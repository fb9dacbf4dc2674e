package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.text.Spannable;

// Chat text as a Spannable; the app ships no emoji images, so codes stay as text.
public class SmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
    }
}
