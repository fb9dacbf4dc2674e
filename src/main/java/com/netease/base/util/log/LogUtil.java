/*
 * Sends info messages to logcat every time, and also appends them to log.txt in the folder given
 * to init when the level allows. file stays null until init finds or creates that folder, so
 * earlier calls reach only logcat.
 */
package com.netease.base.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

// Logs to logcat and, after init, appends to a file in the given folder.
public class LogUtil {
    private static File file;
    /**
     * The VERBOSE default lets every level reach the file.
     */
    private static int level = Log.VERBOSE;

    public static void init(String dir, int logLevel) {
        level = logLevel;
        if (dir != null && (new File(dir).isDirectory() || new File(dir).mkdirs())) {
            file = new File(dir, "log.txt");
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        // Log.INFO is 4. With level set to Log.WARN (5) the file write is skipped; with Log.DEBUG
        // (3) it goes through.
        if (file == null || Log.INFO < level) {
            return;
        }
        // The file is opened in append mode on each call, and try-with-resources closes it.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w(tag, e);
        }
    }
}
