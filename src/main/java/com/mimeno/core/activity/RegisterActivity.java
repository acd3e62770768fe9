/*
 * Register screen that opens on account registration and can switch to the tourist view by name
 * through navigateTo.
 */
package com.mimeno.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mimeno.core.fragment.AccountRegisterFragment;
import com.mimeno.core.fragment.BaseFragment;
import com.mimeno.core.fragment.TouristFragment;

/**
 * 注册界面：账号注册与游客
 */
public class RegisterActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(String name) {
        if (AccountRegisterFragment.FRAGMENT_TAG.equals(name)) {
            return new AccountRegisterFragment();
        }
        if (TouristFragment.FRAGMENT_TAG.equals(name)) {
            return new TouristFragment();
        }
        return null;
    }

    @Override
    protected String getDefaultFragmentName() {
        return AccountRegisterFragment.FRAGMENT_TAG;
    }
}
