/*
 * Stand-in for the unserved MultiLanguages library: only the members this project calls, written
 * from its call sites.
 */
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's own language: chosen with setAppLanguage and kept in SharedPreferences; until one
 * is chosen the app follows the system language. attach() gives a context whose resources
 * use the app's language (for attachBaseContext).
 */
public final class MultiLanguages {

    private static final String PREFS = "com.hjq.language";
    private static final String KEY_LOCALE = "app_locale";

    private static Application sApplication;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context attach(Context context) {
        Locale chosen = savedLocale(context);
        if (chosen == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(chosen));
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        Locale chosen = savedLocale(context);
        return chosen != null ? chosen : systemLocale();
    }

    /**
     * Saves the app's language and applies it to the resources of the given context and of the
     * application (contexts created later pick it up through attach()). Returns whether the
     * app's language changed.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !getAppLanguage(context).toLanguageTag().equals(locale.toLanguageTag());
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
        applyLocale(context.getResources(), locale);
        Context application = sApplication != null ? sApplication : context.getApplicationContext();
        if (application != null && application.getResources() != context.getResources()) {
            applyLocale(application.getResources(), locale);
        }
        return changed;
    }

    /** True while no language has been chosen, so the app follows the system language. */
    public static boolean isSystemLanguage(Context context) {
        return savedLocale(context) == null;
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static Locale savedLocale(Context context) {
        String tag = prefs(context).getString(KEY_LOCALE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        // attach() runs before the application context exists, so fall back to the given one.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
