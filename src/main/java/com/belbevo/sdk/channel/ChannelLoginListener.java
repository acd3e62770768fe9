/*
 * Channel login events; BelbeVo keeps the user data from both success calls and drops it on
 * onNoticeGameToSwitchAccount.
 */
package com.belbevo.sdk.channel;

/**
 * 渠道登录监听（渠道登录并完成联合登录后的用户数据）
 */
public interface ChannelLoginListener {

    void onLoginSuccess(ChannelUserData channelUserData);

    void onLoginCancel();

    void onLoginFail(String msg);

    void onNoticeGameToSwitchAccount();

    void onSwitchAccountSuccess(ChannelUserData channelUserData);
}
