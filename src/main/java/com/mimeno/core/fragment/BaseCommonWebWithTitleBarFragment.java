/*
 * Adds a title bar above the shared web view. initView runs the base setup, then initializes the
 * bar with this fragment as listener and applies setupTitleBar, which starts with the back button
 * hidden, the subclass title and a close button. After each page finishes, the back button is
 * shown only when the WebView has history. Back clicks step back in the page, and close clicks
 * exit.
 */
package com.mimeno.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.mimeno.core.view.TitleBar;

/**
 * WebView+标题栏
 */
public abstract class BaseCommonWebWithTitleBarFragment extends BaseCommonWebFragment
    implements TitleBar.Listener {

    protected TitleBar titleBar;

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        super.initView(fragmentRootView, savedInstanceState);

        // TitleBar
        titleBar = findView(fragmentRootView, "my_title_bar");
        titleBar.init(activity, this);
        setupTitleBar();
    }

    /**
     * 配置标题栏
     */
    protected void setupTitleBar() {
        titleBar.setBackVisible(false)
                .setTitle(getTitle())
                .setCloseButton("my_title_close");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Replaces the base no-op so the back button follows the web history after each finished
        // page.
        if (webView.canGoBack()) {
            titleBar.setBackVisible(true);
        } else {
            titleBar.setBackVisible(false);
        }
    }

    /**
     * 退回到WebView上一页
     */
    protected void goBackInWeb() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 关闭Fragment
     */
    protected void closeFragment() {
        exit();
    }

    @Override
    public void onBackClick() {
        goBackInWeb();
    }

    @Override
    public void onCloseClick() {
        closeFragment();
    }

    @Override
    public String getFragmentName() {
        // Returns null here, like getTitle, and loadPage does nothing; subclasses that need a tag,
        // title or page override these.
        return null;
    }

    @Override
    protected void loadPage() {
    }

    @Override
    protected String getLayoutResName() {
        return "my_fragment_common_webview_with_title_bar";
    }

    @Override
    protected String getTitle() {
        return null;
    }
}
