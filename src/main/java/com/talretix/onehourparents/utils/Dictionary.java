package com.talretix.onehourparents.utils;

/** Resource-type names and their codes. */
public class Dictionary {
    private static final String[] ZIYUAN_LEIXING = {"其他", "课件", "教案", "试卷", "视频", "音频", "图片"};

    /** The code of a resource type (its index in the table), 0 when unknown. */
    public static int getZiyuanLeixingValue(String typeName) {
        for (int i = 0; i < ZIYUAN_LEIXING.length; i++) {
            if (ZIYUAN_LEIXING[i].equals(typeName)) {
                return i;
            }
        }
        return 0;
    }
}
