/*
 * Debounces clicks with one shared static timestamp and button id, so every caller in the process
 * shares the same window.
 */
package com.weltetro.cphone.rtsa.utils;

public class ButtonClickUtils {
    private static long lastClickTime;
    private static int lastButtonId;
    private static long interval = 1000;

    // 如果需要其他时间间隔，则修改此处
    public static void setInterval(long interval) {
        ButtonClickUtils.interval = interval;
    }

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged, so the window runs from the last
        // accepted click: with 1000 ms, clicks at 0, 600 and 1100 ms give false, true, false.
        if (currentTime - lastClickTime < interval) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static boolean isFastClick(int buttonId) {
        long currentTime = System.currentTimeMillis();
        // A click with a different id is always accepted and becomes the new last button.
        if (lastButtonId == buttonId && currentTime - lastClickTime < interval) {
            return true;
        }
        lastClickTime = currentTime;
        lastButtonId = buttonId;
        return false;
    }
}
