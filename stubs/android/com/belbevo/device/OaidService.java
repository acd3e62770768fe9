/*
 * Stand-in for the device's OAID service (the system's anonymous advertising id provider), which
 * an emulator or test run does not have: each device gets one random id, kept in its preferences.
 */
package com.belbevo.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OaidService {

    private static final String PREFS = "device_oaid_service";
    private static final String KEY_OAID = "oaid";

    public static synchronized String getOaid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString(KEY_OAID, null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OAID, oaid).apply();
        }
        return oaid;
    }
}
