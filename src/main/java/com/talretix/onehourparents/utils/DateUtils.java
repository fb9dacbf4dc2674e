/*
 * Maps a date-time string to its Chinese weekday name.
 */
package com.talretix.onehourparents.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Weekday of a "yyyy-MM-dd HH:mm:ss" time. */
public class DateUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getxingqiFromTimeStr(String time) {
        try {
            Calendar c = Calendar.getInstance();
            // parse reads only the leading date and ignores the time part that follows it.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an
            // index into WEEK.
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            // A null or unparsable string gives "".
            return "";
        }
    }
}
