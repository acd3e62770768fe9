/*
 * Receives the payment outcome; none of the three callbacks carries any data.
 */
package com.mimeno.open;

/**
 * 支付结果监听器
 */
public interface MyPayListener {
    void onSuccess();

    void onCancel();

    void onFail();
}
