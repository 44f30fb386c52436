/*
 * Stand-in for the unserved LogX library: only the members that the served camera-scan / zxing-lite
 * classes call (found with javap), written from those calls. Logs through android.util.Log.
 */
package com.king.logx;

import android.util.Log;

public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, t == null ? "" : t.getMessage(), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    private static String format(String message, Object... args) {
        if (message == null) return "";
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
