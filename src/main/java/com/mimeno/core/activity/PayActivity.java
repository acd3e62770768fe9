/*
 * Pay screen hosting AliPayFragment for any name; the pay and return URLs travel in the intent
 * extras, which navigateTo passes on as the fragment's arguments.
 */
package com.mimeno.core.activity;

import com.mimeno.core.fragment.AliPayFragment;
import com.mimeno.core.fragment.BaseFragment;

/**
 * 支付页面，显示 {@link AliPayFragment}。extras：{@link #EXTRA_PAY_URL}、{@link #EXTRA_RETURN_URL}
 */
public class PayActivity extends BaseFragmentActivity {

    public static final String EXTRA_PAY_URL = "payUrl";
    public static final String EXTRA_RETURN_URL = "returnUrl";

    @Override
    protected BaseFragment createFragment(String name) {
        return new AliPayFragment();
    }

    @Override
    protected String getDefaultFragmentName() {
        return AliPayFragment.FRAGMENT_TAG;
    }
}
