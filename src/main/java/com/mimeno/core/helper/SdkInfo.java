/*
 * Static helpers used across the SDK. They resolve resources by name, give the SDK version, and
 * run platform actions for web pages: dialing, downloading an APK through DownloadManager and
 * copying text. init must run before getResId is called with a null context, because that case
 * falls back to the stored application context.
 */
package com.mimeno.core.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.mimeno.core.MimenoBuildConfig;

/**
 * SDK 信息与网页里用到的系统功能（拨号、下载安装包、复制）
 */
public class SdkInfo {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 按名字取资源 id（资源都按名字查找，见 ResourceKeys）；0 表示没有
     */
    public static int getResId(Context context, String name, String type) {
        Context c = context != null ? context : appContext;
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    public static String getVersionName(Context context) {
        // The context argument is not used; the value is a build-time constant.
        return MimenoBuildConfig.SDK_VERSION_NAME;
    }

    /**
     * 打开拨号界面，号码已填好
     */
    public static void callPhone(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * 交给系统下载管理器下载安装包，完成后通知栏可点开安装
     */
    public static void downloadApk(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void copyToClipboard(Activity activity, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text also serves as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }
}
