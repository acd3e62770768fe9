/*
 * Stand-in for the outside log-bubble library com.ew.logbubble (no registry serves it): the
 * overlay-permission check, its settings page with a request code, and a small overlay view that
 * shows this process's recent log while the permission is granted.
 */
package com.ew.logbubble;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LogBubble {

    private static final int REQUEST_CODE_OVERLAY = 0x10B;

    private final TextView bubble;

    /** Shows the bubble over every screen of the app, when overlays are allowed. */
    public LogBubble(Application application) {
        bubble = new TextView(application);
        bubble.setText("LOG");
        bubble.setTextSize(10);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(0xCC333333);
        bubble.setPadding(8, 8, 8, 8);
        bubble.setMaxLines(12);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        if (!canShowBubble(application)) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).addView(bubble, params);
        refresh();
    }

    /** Loads the last lines of this process's log into the bubble (tap to reload). */
    private void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder log = new StringBuilder();
                try {
                    java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{
                            "logcat", "-d", "-t", "12", "--pid=" + Process.myPid()});
                    BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        log.append(line).append('\n');
                    }
                    reader.close();
                } catch (Exception e) {
                    return;
                }
                if (log.length() == 0) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        bubble.setText(log);
                    }
                });
            }
        }).start();
    }

    public static boolean canShowBubble(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system page where the user allows this app to draw over other apps. */
    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
    }

    /** Handles the settings page's result: shows the bubble if now allowed; true when it was ours. */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_OVERLAY) {
            return false;
        }
        if (canShowBubble(activity)) {
            new LogBubble(activity.getApplication());
        }
        return true;
    }
}
