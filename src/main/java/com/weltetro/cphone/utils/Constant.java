package com.weltetro.cphone.utils;

/**
 * Preference keys of the mobile-parameters store.
 */
public class Constant {
    public static final String GOOGLE_ID = "google_id";
    public static final String RESEARCH_ID = "research_id";
    public static final String APP_INFO = "app_info";
}
