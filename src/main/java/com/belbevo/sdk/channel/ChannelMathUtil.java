package com.belbevo.sdk.channel;

/**
 * 渠道参数的数字转换
 */
public class ChannelMathUtil {

    /**
     * Whole numbers only ("6" gives 6); null, empty or other text gives 0.
     */
    public static int stringToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
