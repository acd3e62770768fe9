/*
 * Single-method callback carrying only a result, with no error path.
 */
package com.belbevo.sdk.open;

/**
 * 只有结果的异步回调
 */
public interface SimpleCallback<T> {

    void callback(T result);
}
