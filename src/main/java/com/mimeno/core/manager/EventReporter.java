/*
 * Singleton that sends numeric UI events to the backend endpoint mimeno/event and to the game's
 * event listener through SdkManager. onAppCreate must run first; until then report does nothing.
 */
package com.mimeno.core.manager;

import android.app.Application;
import android.content.Context;

import com.mimeno.core.net.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面事件上报：发给后台（mimeno/event），并交给游戏设置的事件接收器
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private Context context;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void onAppCreate(Application application) {
        context = application;
    }

    public void report(int event) {
        if (context == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("event", String.valueOf(event));
        // The null callback means the upload result is ignored.
        HttpHelper.post(context, "mimeno/event", params, null);
        SdkManager.getInstance().dispatchEvent("event", String.valueOf(event));
    }
}
