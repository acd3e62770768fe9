package com.mimeno.core.util;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * text 整体匹配 regex 时为 true；text 为 null 时为 false
     */
    public static boolean matches(String regex, String text) {
        return text != null && Pattern.matches(regex, text);
    }

    /**
     * 是否含有英文字母
     */
    public static boolean containsLetter(String text) {
        return matches("(?s).*[a-zA-Z].*", text);
    }
}
