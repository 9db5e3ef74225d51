// Stand-in for the Adjust attribution SDK (not served): tracked events are appended to the local
// file adjust_events.log in the app's files folder instead of being sent; no attribution arrives.
package com.adjust.sdk;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            return;
        }
        String line = System.currentTimeMillis() + " " + event.eventToken
                + (event.currency == null ? "" : " " + event.revenue + " " + event.currency);
        if (config.logLevel == LogLevel.VERBOSE) {
            Log.v("Adjust", "event " + line);
        }
        try (FileWriter writer = new FileWriter(new File(config.context.getFilesDir(), "adjust_events.log"), true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.e("Adjust", "event not recorded", e);
        }
    }
}
