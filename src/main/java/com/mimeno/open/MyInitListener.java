/*
 * Receives the result of init: success, or failure with a message.
 */
package com.mimeno.open;

/**
 * 初始化结果监听器
 */
public interface MyInitListener {
    void onSuccess();

    void onFail(String msg);
}
