/*
 * Switches the app's UI locale among a few numeric language codes, stored in private preferences
 * under "any_language"/"language_type". Each code is mapped to a Locale by getLocaleByLanguage,
 * then either written into the existing Resources configuration (changeAppLanguage) or, on Android
 * N and later, placed in a new Context built for attachBaseContext.
 */
package com.jalvadex.commonutils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppLanguageUtils {


    /**
     * Changes the shared Resources configuration in place; below API 17 setLocale is unavailable,
     * so the field is assigned directly.
     */
    public static void changeAppLanguage(Context context, int languageType) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Locale locale = getLocaleByLanguage(languageType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, metrics);
    }

    public static int getAppLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("any_language", Context.MODE_PRIVATE);
        // Returns 0 when nothing was saved, which getLocaleByLanguage treats as the device
        // default.
        return preferences.getInt("language_type", 0);
    }

    public static int getAppLanguage(){
        // With no application context yet, reports 0, the automatic setting.
        if(UIUtils.getContext() != null){
            return SPUtils.getInt("any_language","language_type");
        }else{
            return 0;
        }

    }
    /**
     * 0:自动
     * 1:简体中文
     * 2:英文
     * 3:日文
     */
    public static Locale getLocaleByLanguage(int languageType) {
        Locale locale;
        if (languageType == 1) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (languageType == 2) {
            locale = Locale.ENGLISH;
        } else if (languageType == 3) {
            locale = Locale.JAPANESE;
        } else {
            // Any other code, such as 0 or 7, falls back to the device default locale.
            locale = Locale.getDefault();
        }
        return locale;
    }

    public static Context attachBaseContext(Context context, int languageType) {
        if (context == null) {
            return null;
        }
        // Below N the context is returned unchanged and the locale is not applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, languageType);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, int languageType) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(languageType);

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // A one-entry LocaleList leaves no fallback languages.
        configuration.setLocales(new LocaleList(locale));

        // Only the returned Context carries the new locale.
        return context.createConfigurationContext(configuration);
    }


}
