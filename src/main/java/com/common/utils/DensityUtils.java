package com.common.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int Dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
