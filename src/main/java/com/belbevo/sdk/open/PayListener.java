/*
 * Pay flow outcome: finished, cancelled by the user, or failed with a message.
 */
package com.belbevo.sdk.open;

/**
 * 支付结果监听
 */
public interface PayListener {

    void onFinished(PayResult result);

    void onCancel();

    void onFail(String message);
}
