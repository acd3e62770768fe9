/*
 * Base for the web-view screens. initView finds the progress bar and WebView, onViewCreated
 * optionally sets up the WebView cache, and onViewReady builds a WebPageManager with this fragment
 * as callback and listener, turns on simulated progress, then calls the subclass's loadPage. URL
 * loads pass through shouldOverrideUrlLoading, which handles phone, APK and copy links and loads
 * any other URL in the same view. Load results come back as listener calls that show or hide the
 * loading view and progress bar, and the manager is destroyed along with the fragment.
 */
package com.mimeno.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import com.mimeno.core.helper.SdkInfo;
import com.mimeno.core.view.webview.CommonWebChromeClient;
import com.mimeno.core.view.webview.CommonWebViewClient;
import com.mimeno.core.view.webview.WebProgressListener;
import com.mimeno.core.view.webview.WebPageManager;
import com.mimeno.core.view.webview.WebViewCallback;
import com.mimeno.core.view.webview.WebViewStateListener;
import com.mimeno.core.helper.WebCacheHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 通用WebView视图
 */
public abstract class BaseCommonWebFragment extends BaseFragment implements WebViewCallback,
    WebViewStateListener, WebProgressListener {

    protected TextView progressBar;
    protected WebView webView;
    protected WebPageManager webClient;

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        progressBar = findView(fragmentRootView, "my_progress_bar");
        webView = findView(fragmentRootView, "my_web_view");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // shouldSetupWebCache decides whether cache setup runs at all, and isWebCacheEnabled is
        // passed in as its flag.
        if (shouldSetupWebCache()) {
            WebCacheHelper.setup(activity, isWebCacheEnabled());
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // 配置WebView
        webClient =
            new WebPageManager(activity, webView, this, this, getWebLayoutMode());
        ((CommonWebViewClient)webClient.getWebViewClient()).enableFakeProgress(this);

        // 加载页面
        loadPage();
    }

    /**
     * 是否安装webview缓存。默认是true
     */
    protected boolean shouldSetupWebCache() {
        return true;
    }

    /**
     * 是否使用WebView缓存。默认是false
     */
    protected boolean isWebCacheEnabled() {
        return false;
    }

    /**
     * 获取WebView布局模式。默认是0。
     */
    protected int getWebLayoutMode() {
        return 0;
    }

    /**
     * 加载页面。这个方法在{@link #onViewReady(Bundle)}中调用。
     */
    protected abstract void loadPage();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            // The text after the first "tel:" is used as the number; for example, "tel:123456"
            // dials "123456".
            SdkInfo.callPhone(activity, url.split("tel:")[1]);
            return true;
        }

        // Any URL ending in .apk is handed off for download instead of being shown.
        if (url.endsWith(".apk")) {
            SdkInfo.downloadApk(activity, url);
            return true;
        }

        // 复制文本
        String protocol = "http://sdk/copy/";
        if (url.startsWith(protocol)) {
            String code;
            try {
                code = URLDecoder.decode(url.split(protocol)[1], "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                code = "";
            }
            SdkInfo.copyToClipboard(activity, code, getString("my_copy_success"));
            return true;
        }

        // Any other URL loads in this same WebView, and true is returned so the system does not
        // load it a second time.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chrome client sees the result first; only results it does not handle reach the base
        // fragment.
        boolean success = ((CommonWebChromeClient)webClient.getWebChromeClient())
            .onActivityResultForWebChrome(activity, requestCode, resultCode, data);
        if (!success) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first and exits the fragment only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
    }

    @Override
    protected String getLayoutResName() {
        return "my_fragment_common_webview";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webClient is created only in onViewReady, so it can still be null if the fragment is
        // destroyed before then.
        if (webClient != null) {
            webClient.destroy();
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition) {
    }

    @Override
    public void onLoadFailed(String desc) {
        // Load errors and page errors both reuse the loading view to show their text, and both
        // completion calls hide it.
        showLoading(desc);
    }

    @Override
    public void onLoadComplete() {
        hideLoading();
    }

    @Override
    public void onPageError(String desc) {
        showLoading(desc);
    }

    @Override
    public void onPageComplete() {
        hideLoading();
    }

    @Override
    public void startProgressAnimation(Animation animation) {
        progressBar.startAnimation(animation);
    }

    @Override
    public void showProgressBar() {
        showView(progressBar);
    }

    @Override
    public void hideProgressBar() {
        setViewVisible(progressBar, false);
    }

    @Override
    public abstract String getFragmentName();

    protected abstract String getTitle();
}
