/*
 * Holds app-wide string constants: two base web addresses, a default avatar image address built on
 * BASE_JOB_URL, and the preference file name and language key.
 */
package com.pelrino.goood.common;

public class Contents {

    public static final String BASE_JOB_URL = "https://www.site.example/";

    public static final String BASE_URL = "https://dashboard.site.example" ;

    public static final String BASE_IMG_URL = BASE_JOB_URL + "wp-includes/images/default_avatar.png";
    public static final String SP_NAME = "setting";
    public static final String SP_USER_LANG = "user_language";//系统语言设置为用户喜爱语言存储的KEY
}
