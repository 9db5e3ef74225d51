package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Three separate preference files: the logged-in user's data (cleared on logout), device and app
 * parameters that outlive a login, and other local app data.
 */
public class MySharedPreferences {

    public static SharedPreferences getUserInfo(Context context) {
        return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getMobileParameters(Context context) {
        return context.getSharedPreferences("mobile_parameters", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getMySp(Context context) {
        return context.getSharedPreferences("my_sp", Context.MODE_PRIVATE);
    }
}
