package com.weltetro.cphone.utils;

import android.content.Context;

import com.weltetro.cphone.R;

import java.util.HashMap;
import java.util.Map;

public class HashMapUtils {

    /**
     * Texts for the result_msg of a "pushFile" notification, the outcome of an uploaded file on
     * the cloud phone.
     */
    public static Map<String, String> getUploadingResult(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("success", context.getString(R.string.upload_success));
        map.put("fail", context.getString(R.string.upload_failed));
        return map;
    }
}
