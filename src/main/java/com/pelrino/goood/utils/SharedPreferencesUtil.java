/*
 * Wraps the private "user" preferences file; each getInstance call makes a new wrapper, and writes
 * go through apply, so they return before reaching disk.
 */
package com.pelrino.goood.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrino.goood.App;

/**
 * The user's store: "userId", "userInfo", "phone", "email". A missing key reads as "".
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "user";
    private final SharedPreferences sp;

    private SharedPreferencesUtil() {
        sp = App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance() {
        return new SharedPreferencesUtil();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Clears every key at once, after which UserManager.isLogin reads the empty id as logged out.
     */
    public void removeAll() {
        sp.edit().clear().apply();
    }
}
