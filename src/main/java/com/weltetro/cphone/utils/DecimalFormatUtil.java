/*
 * Formats counts and prices with Locale.US, so the decimal mark is always a dot.
 */
package com.weltetro.cphone.utils;

import java.util.Locale;

public class DecimalFormatUtil {

    /**
     * Short view count: 999, 1.2k, 3.4m.
     */
    public static String formatPlayCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Example: 1200 gives 1.2k, 5000 gives 5.0k trimmed to 5k, and 999999 rounds to
            // 1000.0k, shown as 1000k.
            return String.format(Locale.US, "%.1fk", count / 1000d).replace(".0k", "k");
        }
        return String.format(Locale.US, "%.1fm", count / 1000000d).replace(".0m", "m");
    }

    /**
     * Price with two decimals, such as 3.33.
     */
    public static String formatUnitPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
