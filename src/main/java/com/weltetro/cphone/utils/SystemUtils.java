package com.weltetro.cphone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.blankj.utilcode.util.ClipboardUtils;

public class SystemUtils {

    /**
     * The Activity behind a context, unwrapping ContextWrappers; null for the Application and
     * other non-activity contexts.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Puts the text on this device's clipboard.
     */
    public static void copy(String text) {
        ClipboardUtils.copyText(text);
    }
}
