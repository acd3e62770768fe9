/*
 * Thin wrapper that reads and writes string values in the SDK's own SharedPreferences file.
 */
package com.mimeno.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的键值存储
 */
public class PrefsHelper {
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("my_sdk_prefs", Context.MODE_PRIVATE);
    }

    /**
     * SharedPreferences 本身按名字缓存，这里每次包一层即可
     */
    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after it already sees the
        // new value in memory.
        prefs.edit().putString(key, value).apply();
    }
}
