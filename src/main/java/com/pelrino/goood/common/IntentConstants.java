/*
 * Keys for Intent extras paired with int codes for startActivityForResult and setResult.
 * AreaPhoneActivity returns COUNTRY_KEY under COUNTRY_RESULT_CODE, and AccountSafeActivity uses
 * the bind codes as request codes.
 */
package com.pelrino.goood.common;

/**
 * 对常量命名要使用下划线，有利于区分大小写
 */

public class IntentConstants {

    public static final String USER_INFO_KEY = "user_info";

    public static final String COUNTRY_KEY = "country_code";

    public static final int COUNTRY_RESULT_CODE = 1;

    public static final String BIND_PHONE_KEY = "bind_phone";

    public static final int BIND_PHONE_RESULT_CODE = 2;

    public static final String BIND_EMAIL_KEY = "bind_email";

    public static final int BIND_EMAIL_RESULT_CODE = 3;

    public static final String TAG_KEY = "addTAG";

    public static final int ADD_TAG_KEY = 4;

}
