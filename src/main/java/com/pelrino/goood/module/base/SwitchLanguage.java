/*
 * Applies the in-app language to an activity's Resources. English is used when LangUtils.isEng
 * returns true, otherwise Locale.CHINA, written into the current Configuration and pushed back
 * with updateConfiguration. BaseActivity calls it before super.onCreate and again in every
 * onResume, so a language choice made elsewhere takes effect when an activity returns.
 */
package com.pelrino.goood.module.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.pelrino.goood.utils.LangUtils;

import java.util.Locale;

final class SwitchLanguage {
    public static void switchLanguage(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (LangUtils.isEng()) {
            // Branches by API level: setLocales with a LocaleList from Android N, setLocale from
            // Jelly Bean MR1, and direct assignment to the locale field on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(new LocaleList(Locale.ENGLISH));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(Locale.ENGLISH);
            } else {
                configuration.locale = Locale.ENGLISH;
            }
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(new LocaleList(Locale.CHINA));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(Locale.CHINA);
            } else {
                configuration.locale = Locale.CHINA;
            }
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }
}
