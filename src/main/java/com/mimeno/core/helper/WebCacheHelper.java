/*
 * Sets the cache mode of the web view found by resource name in an Activity: LOAD_DEFAULT when
 * enabled, LOAD_NO_CACHE otherwise.
 */
package com.mimeno.core.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mimeno.core.data.ResourceKeys;

/**
 * WebView 缓存开关。WebPageManager 默认不用缓存；打开后页面按 HTTP 缓存规则使用缓存
 */
public class WebCacheHelper {

    /**
     * @param context 显示网页的 Activity，其中的 my_web_view 按 enabled 设置缓存模式
     */
    public static void setup(Context context, boolean enabled) {
        // A non-Activity context has no view tree to search, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity)context).findViewById(SdkInfo.getResId(context, ResourceKeys.ViewIds.webView, "id"));
        // Also skips a missing view, where findViewById returns null, or a view of another type.
        if (view instanceof WebView) {
            ((WebView)view).getSettings().setCacheMode(enabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        }
    }
}
