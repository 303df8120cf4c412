/*
 * Picks the Chinese or English half of a "Chinese|English" string and strips it down to plain
 * text. With English active, "你好|Hello" gives "Hello", while "Hi" with no bar gives "Hi".
 */
package com.pelrino.goood.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

public class StringUtils {

    public static String getLanguageText(String text) {

        // 中文|英文
        if (text == null || TextUtils.isEmpty(text)) return "";

        String[] splits = text.trim().split("\\|");

        String result = (LangUtils.isEng()) ? splits.length > 1 ? splits[1] : splits[0] : splits[0];

        result = result.trim();

        // Paragraph tags are removed before parsing so they add no blank lines. Html.fromHtml then
        // decodes entities and drops other tags.
        result = result.replace("<p>", "");
        result = result.replace("</p>", "");
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT).toString() :
                Html.fromHtml(result).toString();
    }

}
