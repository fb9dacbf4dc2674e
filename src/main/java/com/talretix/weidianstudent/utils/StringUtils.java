package com.talretix.weidianstudent.utils;

/** Text checks. */
public class StringUtils {
    /** null, "" and "null" count as empty. */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}
