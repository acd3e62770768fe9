/*
 * Launches the shared web screen by packing title, URL and cache flag into intent extras, which
 * BaseFragmentActivity hands to CommonWebFragment as its arguments.
 */
package com.mimeno.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mimeno.core.fragment.BaseFragment;
import com.mimeno.core.fragment.CommonWebFragment;

/**
 * 通用网页（用户协议、隐私政策、用户中心、红包…）：标题栏 + WebView
 */
public class CommonWebActivity extends BaseFragmentActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_CACHE_ENABLED = "cacheEnabled";

    /**
     * @param cacheEnabled WebView 是否使用缓存
     */
    public static void start(Context context, String title, String url, boolean cacheEnabled) {
        start(context, CommonWebActivity.class, title, url, cacheEnabled);
    }

    /**
     * Package-private overload taking the target class, so subclasses such as FindPswActivity
     * reuse the same extras.
     */
    static void start(Context context, Class<? extends CommonWebActivity> cls, String title, String url,
        boolean cacheEnabled) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CACHE_ENABLED, cacheEnabled);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Any name yields a new CommonWebFragment, so navigateTo never reaches its missing-fragment
     * branch here.
     */
    @Override
    protected BaseFragment createFragment(String name) {
        return new CommonWebFragment();
    }

    @Override
    protected String getDefaultFragmentName() {
        return CommonWebFragment.FRAGMENT_TAG;
    }
}
