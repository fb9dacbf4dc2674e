/*
 * Closes a stream quietly: null is skipped and an IOException is swallowed.
 */
package com.talretix.onehourparents.utils;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class FileUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
