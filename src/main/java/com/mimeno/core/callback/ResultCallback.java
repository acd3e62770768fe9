/*
 * Success passes untyped data; failure passes a code and message.
 */
package com.mimeno.core.callback;

/**
 * 请求结果回调（主线程）
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onError(int code, String msg);
}
