/*
 * Wraps android.util.Log so that debug messages are emitted only after setDebug(true), while error
 * messages are always logged.
 */
package com.mimeno.core.util;

import android.util.Log;

/**
 * 日志：调试日志只在调试模式下输出
 */
public class LogUtil {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static String makeTag(String name) {
        return "MimeNo-" + name;
    }

    public static void d(String tag, String format, Object... args) {
        if (debug) {
            // Without args the format string is logged as is, so a literal % in a plain message
            // never reaches String.format.
            Log.d(tag, args.length == 0 ? format : String.format(format, args));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
