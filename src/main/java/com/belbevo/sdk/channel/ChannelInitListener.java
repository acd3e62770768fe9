/*
 * Result of the channel's init; BelbeVo sets its app id only in onSuccess.
 */
package com.belbevo.sdk.channel;

/**
 * 渠道初始化结果监听
 */
public interface ChannelInitListener {

    void onSuccess();

    void onFail(String msg);
}
