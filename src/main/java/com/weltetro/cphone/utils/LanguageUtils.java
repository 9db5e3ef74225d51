package com.weltetro.cphone.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen in the app ("en", "zh_hans", "zh_hant", "vi", ...) to a context.
 * The device's country is kept, so LanguageUtil.getLocalCountry still reports it.
 */
public class LanguageUtils {

    /**
     * Returns a context whose resources use the language; for attachBaseContext.
     */
    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(language));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Switches the context's own resources to the language in place.
     */
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale getLocale(String language) {
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        return new Locale.Builder().setLocale(locale).setRegion(LanguageUtil.systemLocale().getCountry()).build();
    }
}
