package com.talretix.onehourparents.utils;

/** Text helpers. */
public class StringLinUtils {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** "1" → "星期一" … "7" (or "0") → "星期日"; anything else is returned as it is. */
    public static String toWeek(String xingQiJi) {
        try {
            int n = Integer.parseInt(xingQiJi.trim());
            return WEEK[(n + 6) % 7];
        } catch (Exception e) {
            return xingQiJi;
        }
    }
}
