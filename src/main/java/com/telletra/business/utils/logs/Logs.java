/*
 * Static helpers that write one message at error or info level under the fixed tag; a null message
 * is logged as "null".
 */
package com.telletra.business.utils.logs;

import android.util.Log;

/**
 * 日志输出
 */
public class Logs {
    private static final String TAG = "business";

    public static void logE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logI(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
