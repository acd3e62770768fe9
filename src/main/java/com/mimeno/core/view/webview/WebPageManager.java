/*
 * Configures a WebView and installs the forwarding clients. The constructor turns on JavaScript
 * and DOM storage, turns off the cache, picks the layout algorithm and routes downloads to the
 * same callback. destroy stops the fake progress and any loading, removes the view from its parent
 * and destroys it; the WebView must not be used after that.
 */
package com.mimeno.core.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 配置 WebView 并装上 {@link CommonWebViewClient} 与 {@link CommonWebChromeClient}
 */
public class WebPageManager {

    private final WebView webView;
    private final CommonWebViewClient webViewClient;
    private final CommonWebChromeClient webChromeClient;

    /**
     * @param layoutMode {@link WebSettings.LayoutAlgorithm} 的序号，0 = NORMAL
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebPageManager(Activity activity, WebView webView, final WebViewCallback callback,
        WebViewStateListener stateListener, int layoutMode) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached
        // responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // layoutMode indexes LayoutAlgorithm.values(), so a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.values()[layoutMode]);

        webViewClient = new CommonWebViewClient(callback, stateListener);
        webChromeClient = new CommonWebChromeClient(callback);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
                // Only the URL, user agent and content disposition are passed on; the MIME type
                // and length are dropped.
                callback.onDownloadStart(url, userAgent, contentDisposition);
            }
        });
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void destroy() {
        // The progress bar is hidden before the view goes away, because page finish may never
        // arrive once loading stops.
        webViewClient.stopFakeProgress();
        webView.stopLoading();
        // The view is removed from its parent before destroy, so a destroyed WebView is not left
        // in the view tree.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup)webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
