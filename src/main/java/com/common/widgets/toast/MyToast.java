/*
 * getInstance creates the single MyToast lazily under the class lock. showToast keeps the last
 * Toast in a field so the next call can cancel it.
 */
package com.common.widgets.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one still showing. Callable from any thread.
 */
public class MyToast {

    private static MyToast instance;
    private Toast toast;

    public static synchronized MyToast getInstance() {
        if (instance == null) {
            instance = new MyToast();
        }
        return instance;
    }

    public void showToast(final Context context, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call, so the code below runs only on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, message));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Built with the application context, so the stored toast keeps no reference to the
        // caller's activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
