package com.mimeno.core.constant;

/**
 * 后台返回的错误码
 */
public class ErrorCodes {
    /**
     * 网络异常（请求没有得到后台的应答）
     */
    public static final int NETWORK_ERROR = -1;
    /**
     * 密码错误
     */
    public static final int PASSWORD_ERROR = 1002;
}
