package com.talretix.onehourparents.utils;

/** Image URLs. */
public class ImageUtil {
    /** A path gets the image host; an absolute URL is kept; null gives "". */
    public static String getAvatar(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return CommLinUtils.ImageUrl + (path.startsWith("/") ? path.substring(1) : path);
    }
}
