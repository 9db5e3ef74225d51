/*
 * Thin screen-size helpers: status bar height from BarUtils and display width in pixels from the
 * context's metrics.
 */
package com.weltetro.cphone.utils;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

public class ScreenUtils {

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
