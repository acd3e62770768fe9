/*
 * Stand-in for the ad service SDK (ByteDance Hume channel reader), which no registry serves: only
 * the members the app calls. The split-package channel is the text written in the app's own
 * package (the APK file's zip comment); null when there is none or the file can't be read.
 */
package com.bytedance.hume.readapk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.zip.ZipFile;

public class HumeSDK {

    private static final String TAG = "HumeStandIn";

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        String channel = null;
        if (apk != null) {
            try (ZipFile zip = new ZipFile(apk)) {
                String comment = zip.getComment();
                if (comment != null && comment.trim().length() > 0) {
                    channel = comment.trim();
                }
            } catch (IOException e) {
                Log.i(TAG, "no package to read: " + apk);
            }
        }
        Log.i(TAG, "getChannel: " + channel);
        return channel;
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
