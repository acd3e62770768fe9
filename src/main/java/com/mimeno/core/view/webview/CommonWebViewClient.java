/*
 * Forwards navigation and page start and finish events to a WebViewCallback, and reports load
 * state to a WebViewStateListener. A failed flag is reset on each page start and set by main-page
 * errors; while it is set, the completion callbacks are not sent. After enableFakeProgress
 * supplies a listener, each page start builds a new animation that stretches the bar to 90% over
 * three seconds. Page finish or stopFakeProgress cancels that animation and hides the bar.
 */
package com.mimeno.core.view.webview;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 把 WebViewClient 的事件转给回调；可选的假进度动画在页面加载期间播放
 */
public class CommonWebViewClient extends WebViewClient {

    private static final long FAKE_PROGRESS_DURATION = 3000;

    private final WebViewCallback callback;
    private final WebViewStateListener stateListener;
    private WebProgressListener progressListener;
    private Animation progressAnimation;
    /**
     * Tracks whether the current load hit a main-frame error; onPageStarted clears it.
     */
    private boolean failed;

    public CommonWebViewClient(WebViewCallback callback, WebViewStateListener stateListener) {
        this.callback = callback;
        this.stateListener = stateListener;
    }

    /**
     * 页面加载时显示进度条，从左向右伸展到 90%，加载完成后隐藏
     */
    public void enableFakeProgress(WebProgressListener listener) {
        progressListener = listener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return callback.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Passes the request's URL as a string, so both overloads reach the same callback method.
        return callback.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        failed = false;
        callback.onPageStarted(view, url, favicon);
        if (progressListener != null) {
            // Scales X from 0 to 0.9 around the left edge (pivot 0), so the bar grows rightward
            // while its height stays the same.
            progressAnimation = new ScaleAnimation(0f, 0.9f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
            progressAnimation.setDuration(FAKE_PROGRESS_DURATION);
            // fillAfter holds the bar at 90% after three seconds until the page finishes.
            progressAnimation.setFillAfter(true);
            progressListener.showProgressBar();
            progressListener.startProgressAnimation(progressAnimation);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Progress stops before the callback runs, on failed loads as well as successful ones.
        stopFakeProgress();
        callback.onPageFinished(view, url);
        // onLoadComplete is sent only when neither error handler set failed during this load.
        if (!failed) {
            stateListener.onLoadComplete();
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        if (!failed) {
            stateListener.onPageComplete();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Called for the main page only.
        failed = true;
        stateListener.onPageError(description);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Errors for subresources are ignored; only the main document marks the load as failed.
        if (request.isForMainFrame()) {
            failed = true;
            // e.g. a 404 response gives "HTTP 404 Not Found".
            stateListener.onLoadFailed("HTTP " + errorResponse.getStatusCode() + " " + errorResponse.getReasonPhrase());
        }
    }

    /**
     * Package-private so that WebPageManager.destroy can stop the animation too.
     */
    void stopFakeProgress() {
        if (progressListener != null) {
            if (progressAnimation != null) {
                progressAnimation.cancel();
                // Cleared so a later stop does not cancel an animation that has already finished.
                progressAnimation = null;
            }
            progressListener.hideProgressBar();
        }
    }
}
