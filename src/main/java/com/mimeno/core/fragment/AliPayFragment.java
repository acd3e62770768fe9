/*
 * Shows the Alipay payment page and filters its URL loads. Alipay app schemes go to PayLauncher, a
 * web URL matching the payment return URL ends the payment, other non-web schemes are consumed,
 * and the remaining web URLs fall through to the base class.
 */
package com.mimeno.core.fragment;

import android.text.TextUtils;
import android.webkit.WebView;

import com.mimeno.core.manager.PayLauncher;

/**
 * 阿里支付页面，通过WebView显示。
 */
public class AliPayFragment extends BaseWebPayFragment {

    public static final String FRAGMENT_TAG = "AliPayFragment";

    @Override
    protected String getTitle() {
        return getString("my_title_alipay");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            PayLauncher.launchAlipay(activity, url);
            return true;
        }

        if (url.startsWith("http") || url.startsWith("https")) {
            // 命中支付返回地址时结束支付
            if (!TextUtils.isEmpty(returnUrl)) {
                if (url.startsWith(returnUrl) || url.contains(returnUrl)) {
                    // Ending the payment is posted to the handler instead of running inside the
                    // WebView callback, and the return page itself is never loaded.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            PayLauncher.onPayReturn(activity);
                            finishPay();
                        }
                    });
                    return true;
                }
            }
        } else {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public String getFragmentName() {
        return FRAGMENT_TAG;
    }
}
