package com.belbevo.sdk.channel;

/**
 * 渠道 SDK 自定义事件的接收器
 */
public interface ChannelEventListener {

    void onEvent(String event, String data);
}
