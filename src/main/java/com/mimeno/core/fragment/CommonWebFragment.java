/*
 * Shows a plain web page in the titled web container, taking the address, the title and the cache
 * switch from the fragment arguments set by CommonWebActivity.
 */
package com.mimeno.core.fragment;

import com.mimeno.core.activity.CommonWebActivity;

/**
 * 通用网页：标题与地址来自 {@link CommonWebActivity} 的 extras
 */
public class CommonWebFragment extends BaseCommonWebWithTitleBarFragment {

    public static final String FRAGMENT_TAG = "CommonWebFragment";

    @Override
    protected void loadPage() {
        webView.loadUrl(getArguments().getString(CommonWebActivity.EXTRA_URL));
    }

    @Override
    protected String getTitle() {
        return getArguments().getString(CommonWebActivity.EXTRA_TITLE);
    }

    @Override
    protected boolean isWebCacheEnabled() {
        // getBoolean returns false when the extra is absent, so caching stays off unless the
        // starter asks for it.
        return getArguments().getBoolean(CommonWebActivity.EXTRA_CACHE_ENABLED);
    }

    @Override
    public String getFragmentName() {
        return FRAGMENT_TAG;
    }
}
