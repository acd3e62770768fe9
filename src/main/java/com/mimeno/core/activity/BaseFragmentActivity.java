/*
 * Base activity that builds one FrameLayout container in code and swaps BaseFragment views into it
 * by name. Subclasses map names to fragments in createFragment and choose the first one with
 * getDefaultFragmentName. navigateTo gives each fragment the intent extras as arguments, and Back
 * presses are routed to the visible fragment.
 */
package com.mimeno.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mimeno.core.fragment.BaseFragment;
import com.mimeno.core.util.LogUtil;

/**
 * 承载 {@link BaseFragment} 的界面：内容是一个 FrameLayout，一次显示一个视图。
 */
public abstract class BaseFragmentActivity extends Activity {

    private static final String TAG = LogUtil.makeTag("BaseFragmentActivity");

    private int containerId;

    protected abstract BaseFragment createFragment(String name);

    protected abstract String getDefaultFragmentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by resource name so that replace and findFragmentById use the same container
        // id.
        containerId = getResources().getIdentifier("my_container", "id", getPackageName());
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        // On recreation the fragment manager restores the previous fragment, so navigating again
        // would stack a second one.
        if (savedInstanceState == null) {
            navigateTo(getDefaultFragmentName());
        }
    }

    /**
     * 用 name 对应的视图替换当前视图，参数为本界面 Intent 的 extras（没有时为空 Bundle）
     */
    public void navigateTo(String name) {
        BaseFragment fragment = createFragment(name);
        if (fragment == null) {
            LogUtil.e(TAG, "no fragment named " + name);
            return;
        }
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras != null ? extras : new Bundle());
        // No back stack entry is added, so Back does not return to the previous view;
        // onBackPressed below sends it to the fragment instead.
        getFragmentManager().beginTransaction().replace(containerId, fragment, name).commit();
    }

    public BaseFragment getCurrentFragment() {
        return (BaseFragment) getFragmentManager().findFragmentById(containerId);
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
