/*
 * Reads and writes strings and longs in the application's private "ad_channel_sp" preferences
 * file; a missing string reads as "" and a missing long as 0.
 */
package com.ad.channel.open;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告渠道本地存储（SharedPreferences）
 */
public class SPUtil {

    private static final String SP_NAME = "ad_channel_sp";
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        // The application context is used so the wrapper keeps no activity alive.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper per call: Android keeps one preferences object per file, so nothing is cached here.
     */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value from memory.
        sp.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
