/*
 * Host hooks for web page events: navigation decisions, progress, page start and finish, titles,
 * launching activities for results, and downloads; both web clients in this package forward to one
 * instance.
 */
package com.mimeno.core.view.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * WebView 事件回调（页面导航、进度、标题、文件选择、下载）
 */
public interface WebViewCallback {

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onProgressChanged(WebView view, int newProgress);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedTitle(WebView view, String title);

    /**
     * The chrome client uses this to launch the file chooser, and the result must come back
     * through onActivityResultForWebChrome.
     */
    void openActivityForResult(Intent intent, int requestCode);

    void onDownloadStart(String url, String userAgent, String contentDisposition);
}
