package com.weltetro.cphone.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.common.utils.Log;

/**
 * Device facts for the login record, and hand-offs to the store and the browser.
 */
public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * "WIFI", "MOBILE" and so on for the active connection, or "NONE".
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * Opens this app's page in Google Play, or on the web when the Play Store is missing.
     */
    public static void toUpdate(Activity activity) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openBrowser(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openBrowser(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.loge("no browser for " + url);
        }
    }
}
