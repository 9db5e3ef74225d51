package com.weltetro.cphone.utils;

import java.math.BigDecimal;

public class DoubleUtil {

    /**
     * Exact decimal product, so 9.99 * 3 gives 29.97 and not 29.970000000000002.
     */
    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
}
