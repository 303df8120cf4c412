package com.pelrino.goood.utils;

import com.pelrino.goood.common.Contents;

/**
 * The app language that SetLanguageActivity stores: 3 is English, anything else Chinese.
 */
public class LangUtils {

    private static final int ENGLISH = 3;

    public static boolean isEng() {
        return SPUtils.getInstance(Contents.SP_NAME).getInt(Contents.SP_USER_LANG) == ENGLISH;
    }

    public static String str(String en, String zh) {
        return isEng() ? en : zh;
    }
}
