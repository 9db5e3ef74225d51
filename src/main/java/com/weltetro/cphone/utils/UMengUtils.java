package com.weltetro.cphone.utils;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Analytics: UMeng events by id, Adjust events by token.
 */
public class UMengUtils {

    public static void umOnEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * Counts a cloud-phone connection result, labelled with its code.
     */
    public static void onEventBDConnect(Context context, int code) {
        MobclickAgent.onEvent(context, "UM_EVENT_BDConnect", String.valueOf(code));
    }

    public static void addAdjustEvent(String token) {
        Adjust.trackEvent(new AdjustEvent(token));
    }

    /**
     * An Adjust revenue event; amounts are in USD.
     */
    public static void onAdjustAmount(String token, double amount) {
        AdjustEvent event = new AdjustEvent(token);
        event.setRevenue(amount, "USD");
        Adjust.trackEvent(event);
    }
}
