/*
 * Receives login results, and later receives onLogout when the logged-in account is logged out.
 */
package com.mimeno.open;

/**
 * 登录结果监听器
 */
public interface MyLoginListener {
    void onSuccess(MyUserInfo userInfo);

    void onCancel();

    void onFail(String msg);

    /**
     * 已登录的账号被登出（切换账号）
     */
    void onLogout();
}
