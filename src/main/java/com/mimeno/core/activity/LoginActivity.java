/*
 * Login screen hosting only AccountLoginFragment, started in a new task when the context is not an
 * activity.
 */
package com.mimeno.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mimeno.core.fragment.AccountLoginFragment;
import com.mimeno.core.fragment.BaseFragment;

/**
 * 登录界面
 */
public class LoginActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(String name) {
        // Unknown names return null, so BaseFragmentActivity.navigateTo logs an error and leaves
        // the current view in place.
        if (AccountLoginFragment.TAG.equals(name)) {
            return new AccountLoginFragment();
        }
        return null;
    }

    @Override
    protected String getDefaultFragmentName() {
        return AccountLoginFragment.TAG;
    }
}
