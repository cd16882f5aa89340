package com.belnera.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * android set edittext emoji filter  输入框表情过滤器
 */

public class EmojiExcludeFilter implements InputFilter {

    /**
     * Filters the whole source rather than only start..end. A null return tells the framework to
     * keep the typed text unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String filter = filterNickName(source);
        return filter;
    }

    /**
     * 过滤特殊字符
     *
     * @param source String
     * @return filtered text, or null when nothing had to be removed
     */
    public String filterNickName(CharSequence source) {
        String originalStr = source.toString();
        // The last class drops anything outside CJK ideographs, ASCII letters, digits, '-' and
        // '_'. For example, "ab c!" becomes "abc".
        String expression = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[^\u4e00-\u9fa5a-zA-Z0-9-_]";
        Pattern p = Pattern.compile(expression, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(originalStr);
        if (m.find()) {
            originalStr = m.replaceAll("");
            return originalStr;
        }
        return null;
    }

}
