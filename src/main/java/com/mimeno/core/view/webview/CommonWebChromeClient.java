/*
 * Forwards progress and title events to a WebViewCallback and routes a page's file-chooser request
 * through an activity result. onShowFileChooser stores the page's ValueCallback and asks the
 * callback to launch the chooser intent. The host must then pass its results to
 * onActivityResultForWebChrome, which hands the parsed URIs to the page and clears the stored
 * callback.
 */
package com.mimeno.core.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度、标题转给回调；网页的文件选择通过回调打开选择页面，结果经
 * {@link #onActivityResultForWebChrome} 交回网页
 */
public class CommonWebChromeClient extends WebChromeClient {

    /**
     * Fixed request code; onActivityResultForWebChrome uses it to recognise its own result.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 0x4d46;

    private final WebViewCallback callback;
    private ValueCallback<Uri[]> filePathCallback;

    public CommonWebChromeClient(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        callback.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        callback.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
        // A chooser still pending is answered with null first, so the earlier request is closed
        // before the new one replaces it.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        callback.openActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        // Returning true tells WebView that the request is handled and its callback will be
        // answered.
        return true;
    }

    /**
     * @return true 表示这是文件选择的结果，已交回网页
     */
    public boolean onActivityResultForWebChrome(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return false;
        }
        // parseResult gives null when the user cancels, which tells the page that no file was
        // chosen.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
        return true;
    }
}
