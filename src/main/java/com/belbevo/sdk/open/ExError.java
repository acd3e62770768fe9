/*
 * Immutable code and message pair; new ExError(-1, "网络异常") prints as ExError{code=-1, msg='网络异常'}.
 */
package com.belbevo.sdk.open;

/**
 * 请求错误：后台的错误码与提示（网络失败为 -1）
 */
public class ExError {

    private final int code;
    private final String msg;

    public ExError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ExError{code=" + code + ", msg='" + msg + "'}";
    }
}
