package com.talretix.onehourparents.utils;

/** Study-time reporting state. */
public class StudyUtils {
    /** Events sent during the current visit; MainUI resets it on every resume. */
    public static int sentEvent;
}
