/*
 * Stores a language and country pair in private SharedPreferences and pushes the matching Locale
 * into the JVM default and into the resource configurations. changeLanguage writes the pair and
 * then calls applyLanguage, which reads it back through getAppLocale, so the stored pair is what
 * gets applied.
 */
package com.belnera.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app's language (zh-CN or en-US) in its own preferences and applies it to the
 * resources. With nothing chosen yet the system language is used.
 */
public class MultiLanguageUtils {

    private static final String PREFS = "multi_language";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    public static Locale getAppLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY_LANGUAGE, "");
        // An empty stored language, including a key that was never written, means the device's
        // first preferred locale, taken from the system resources.
        if (language.isEmpty()) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        // A missing country gives a language-only locale: ("en", "") is plain English.
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /** Stores the choice and applies it to the given and the application resources. */
    public static void changeLanguage(Context context, String language, String country) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).putString(KEY_COUNTRY, country).commit();
        applyLanguage(context);
    }

    /** Applies the app locale to the given and the application resources (done at start-up). */
    public static void applyLanguage(Context context) {
        Locale locale = getAppLocale(context);
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        // The given context's resources and the application's resources can hold separate
        // configurations, so both are updated.
        applyLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // updateConfiguration changes this Resources object in place, so strings loaded afterwards
        // come in the new language. Text already shown in views stays until it is reloaded.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
