/*
 * Static debounce shared by the whole process: each call records the current uptime and reports
 * whether the previous call came less than 500 ms earlier.
 */
package com.mimeno.core.util;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class ClickGuard {
    private static final long INTERVAL = 500;
    /**
     * Starts at -INTERVAL so the first call sees at least 500 ms passed and is never treated as
     * fast.
     */
    private static long lastClickTime = -INTERVAL;

    /**
     * @return 距上一次点击不到 500 毫秒时为 true（这次点击应忽略）
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long passed = now - lastClickTime;
        lastClickTime = now;
        return passed >= 0 && passed < INTERVAL;
    }
}
