/*
 * Holds an InputFilter that strips emoji-like characters from typed or pasted text, and a method
 * that keeps only ASCII letters, digits and CJK ideographs.
 */
package com.talretix.onehourparents.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filters. */
public class FilterUtil {
    /** Drops emoji and other pictographs. */
    public static final InputFilter FILTER_EMOJI = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // A surrogate char is half of a character outside the Basic Multilingual Plane, as
                // most emoji are. U+FE0F is the emoji variation selector, and U+200D is the
                // zero-width joiner used in emoji sequences.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || c == '\uFE0F' || c == '\u200D') {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // Returning null tells the editor to accept the input unchanged; a returned string
            // replaces the inserted range.
            return changed ? sb.toString() : null;
        }
    };

    /** Keeps Chinese characters, letters and digits. */
    public static String stringFilter(String str) {
        // Every character outside ASCII letters, digits and U+4E00 to U+9FA5 is removed; null
        // gives "".
        return str == null ? "" : str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }
}
