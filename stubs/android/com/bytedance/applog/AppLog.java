/*
 * Stand-in for the ad service SDK (ByteDance AppLog), which no registry serves: only the members
 * the app calls. Nothing is sent anywhere; every call is logged and recorded in SENT, as
 * "init <config>" or "<event name> <params json>", for tests to read.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLog {

    private static final String TAG = "AppLogStandIn";
    public static final List<String> SENT = new CopyOnWriteArrayList<>();

    public static void init(Context context, InitConfig config) {
        record("init " + config);
    }

    public static void onEventV3(String event, JSONObject params) {
        record(event + " " + params);
    }

    private static void record(String entry) {
        Log.i(TAG, entry);
        SENT.add(entry);
    }
}
