/*
 * Reads the stored user id and profile JSON, writes the profile back as Gson JSON, and matches
 * input against fixed patterns; null input fails both checks.
 */
package com.pelrino.goood.utils;

import com.google.gson.Gson;
import com.pelrino.goood.mvp.model.LoginModel;

import java.util.regex.Pattern;

/**
 * The logged-in user as stored in SharedPreferencesUtil, and the checks of phone and email input.
 */
public class CommonUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Digits only, 5 to 15 of them: "12345" passes, while "1234" and "+4412345" fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");

    public static String getUserId() {
        return SharedPreferencesUtil.getInstance().getString("userId");
    }

    public static String getUserInfo() {
        return SharedPreferencesUtil.getInstance().getString("userInfo");
    }

    public static void putUserInfo(LoginModel.UserInfoBean userInfo) {
        SharedPreferencesUtil.getInstance().putString("userInfo", new Gson().toJson(userInfo));
    }

    public static boolean emailValidation(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean checkPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
