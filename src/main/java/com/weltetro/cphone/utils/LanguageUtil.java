package com.weltetro.cphone.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Locale strings for the server, the web pages and the cloud phones. The "local" and "curr" values
 * follow the context's locale, which LanguageUtils sets from the language chosen in the app; the
 * full language is the device's own.
 */
public class LanguageUtil {

    /**
     * "zh_Hans" or "zh_Hant" for Chinese, else the language code, such as "en".
     */
    public static String getLocalLanguage(Context context) {
        Locale locale = getLocale(context.getResources().getConfiguration());
        return "zh".equals(locale.getLanguage()) ? "zh_" + getScript(locale) : locale.getLanguage();
    }

    public static String getCurrLanguage(Context context) {
        return getLocale(context.getResources().getConfiguration()).getLanguage();
    }

    /**
     * "Hans" or "Hant" for Chinese, else the locale's script, often "".
     */
    public static String getCurrScript(Context context) {
        return getScript(getLocale(context.getResources().getConfiguration()));
    }

    /**
     * Country code such as "US"; "" when the locale names none.
     */
    public static String getLocalCountry(Context context) {
        return getLocale(context.getResources().getConfiguration()).getCountry();
    }

    /**
     * The device's language tag, such as "en-US" or "zh-Hant-TW".
     */
    public static String getFullLanguage(Context context) {
        return systemLocale().toLanguageTag();
    }

    static Locale systemLocale() {
        return getLocale(Resources.getSystem().getConfiguration());
    }

    private static Locale getLocale(Configuration configuration) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
    }

    private static String getScript(Locale locale) {
        if (!TextUtils.isEmpty(locale.getScript()) || !"zh".equals(locale.getLanguage())) {
            return locale.getScript();
        }
        String country = locale.getCountry();
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "Hant" : "Hans";
    }
}
