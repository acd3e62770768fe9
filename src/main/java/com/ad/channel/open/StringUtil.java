/*
 * Null-tolerant string checks: isEmpty counts null and "" as empty, and isNumber accepts only
 * ASCII digits, so "-1" is false.
 */
package com.ad.channel.open;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * @return 仅由数字组成（非空）时为 true
     */
    public static boolean isNumber(String s) {
        return !isEmpty(s) && s.matches("[0-9]+");
    }
}
