// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.utils;

import android.util.Log;

/**
 * Writes to logcat.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
