package com.mimeno.core.view.webview;

/**
 * 页面加载状态：load = 主文档的 HTTP 应答，page = 页面本身（网络错误 / 内容已显示）
 */
public interface WebViewStateListener {

    void onLoadFailed(String desc);

    void onLoadComplete();

    void onPageError(String desc);

    void onPageComplete();
}
