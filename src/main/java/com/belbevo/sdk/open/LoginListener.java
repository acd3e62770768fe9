/*
 * Login success, cancel or failure, plus later notices of channel-side logout and account switch.
 */
package com.belbevo.sdk.open;

/**
 * 登录监听：登录结果，以及之后渠道侧的账号切换
 */
public interface LoginListener {

    void onLoginSuccess(UserInfo userInfo);

    void onLoginCancel();

    void onLoginFail(String message);

    /**
     * 渠道侧已退出账号，游戏应回到登录页
     */
    void onNoticeGameToSwitchAccount();

    void onSwitchAccountSuccess(UserInfo userInfo);
}
