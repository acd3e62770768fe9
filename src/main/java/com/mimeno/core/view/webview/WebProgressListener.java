/*
 * Host-side bar controls that CommonWebViewClient drives: show and animate on page start, hide on
 * finish.
 */
package com.mimeno.core.view.webview;

import android.view.animation.Animation;

/**
 * 假进度条
 */
public interface WebProgressListener {

    void startProgressAnimation(Animation animation);

    void showProgressBar();

    void hideProgressBar();
}
