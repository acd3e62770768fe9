/*
 * Receives initialization success with a result, or failure with a message.
 */
package com.belbevo.sdk.open;

/**
 * 初始化结果监听
 */
public interface InitListener {

    void onSuccess(InitResult result);

    void onFail(String message);
}
