/*
 * Answer of ChannelUtil.doUnionLogin: user data from the backend, or its error message.
 */
package com.belbevo.sdk.channel;

/**
 * 联合登录（渠道账号换 BelbeVo 账号）结果监听
 */
public interface UnionLoginListener {

    void onSuccess(ChannelUserData channelUserData);

    void onFail(String msg);
}
