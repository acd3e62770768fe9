/*
 * Runs a web payment page. initData reads the cashier and return addresses from the fragment
 * arguments, and loadPage opens the cashier address. finishPay reports completion through
 * PayLauncher and then closes. onDestroy always reports a cancel, which does nothing once
 * finishPay has already taken the pending listener.
 */
package com.mimeno.core.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mimeno.core.activity.PayActivity;
import com.mimeno.core.manager.PayLauncher;

/**
 * 网页支付：加载收银台地址，到达返回地址时结束支付；其它方式离开页面即取消支付
 */
public abstract class BaseWebPayFragment extends BaseCommonWebWithTitleBarFragment {

    protected String payUrl;
    protected String returnUrl;
    /**
     * Bound to the main looper; anything queued on it is removed in onDestroy, so it cannot run
     * after the page closes.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        payUrl = getArguments().getString(PayActivity.EXTRA_PAY_URL);
        returnUrl = getArguments().getString(PayActivity.EXTRA_RETURN_URL);
    }

    @Override
    protected void loadPage() {
        webView.loadUrl(payUrl);
    }

    /**
     * 支付完成：通知游戏并关闭支付页面
     */
    protected void finishPay() {
        PayLauncher.onPayReturn(activity);
        exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // 未完成支付就离开（返回键、关闭按钮）：取消
        PayLauncher.onPayCancel();
    }
}
