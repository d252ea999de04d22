/*
 * Thin wrappers over android.util.Log; the one-argument debug logs under the fixed tag "LogUtils".
 */
package com.wangjing.utilslibrary;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
