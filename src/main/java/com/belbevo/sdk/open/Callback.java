/*
 * SdkHttp.post calls one of these two methods, on the main thread, per request.
 */
package com.belbevo.sdk.open;

/**
 * 带错误的异步结果
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onError(ExError error);
}
