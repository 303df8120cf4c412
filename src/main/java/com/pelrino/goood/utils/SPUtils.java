/*
 * Each getInstance call opens the named private file afresh, and put writes through apply.
 */
package com.pelrino.goood.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrino.goood.App;

/**
 * A named SharedPreferences file of the app.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = App.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    /**
     * An unset key reads as 0, which LangUtils treats as Chinese.
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
