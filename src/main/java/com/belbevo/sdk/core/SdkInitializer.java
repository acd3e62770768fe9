package com.belbevo.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK 启动入口：保存应用 Context，并把回调切回主线程
 */
public class SdkInitializer {

    private static Context sContext;

    /**
     * Called by the provider (before Application.onCreate) and by BelbeVo. Calling it again with
     * the same application changes nothing.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Runs the task at once when already on the main thread, otherwise posts it to the main looper.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
