package com.weltetro.cphone.rtsa.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends timestamped debug lines to rtsa.log in the app's external "log" folder (internal files
 * when that is unavailable). Callable from any thread.
 */
public class LogcatHelper {
    private static final String LOG_FILE = "rtsa.log";

    public static synchronized void saveLog(String msg, Context context) {
        File dir = context.getExternalFilesDir("log");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, LOG_FILE), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
