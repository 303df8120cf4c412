package com.pelrino.goood.utils;

import android.text.TextUtils;

/**
 * A user is logged in while a user id is stored.
 */
public class UserManager {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(CommonUtils.getUserId());
    }
}
