/*
 * Both methods write to Android's log under the fixed TAG; d only forwards to logd.
 */
package com.common.utils;

/**
 * App-wide logging under one tag.
 */
public class Log {

    private static final String TAG = "CPhone";

    public static void logd(String msg) {
        // String.valueOf turns a null message into the text "null".
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        logd(msg);
    }

    public static void loge(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
