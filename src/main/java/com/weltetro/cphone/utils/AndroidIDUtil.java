package com.weltetro.cphone.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.config.AppConfig;

import java.util.UUID;

public class AndroidIDUtil {

    /**
     * The device id sent to the server: Settings.Secure.ANDROID_ID, or, where the device gives
     * none, an id made once and kept. It is stored with AppConfig.saveUdid, where the requests read
     * it.
     */
    public static String getAndroidID() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = AppConfig.getUdid();
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        AppConfig.saveUdid(id);
        return id;
    }
}
