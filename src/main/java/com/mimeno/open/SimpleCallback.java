/*
 * Generic one-method callback that delivers a single result value; verify uses it.
 */
package com.mimeno.open;

public interface SimpleCallback<T> {
    void callback(T t);
}
