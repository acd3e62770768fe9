/*
 * Channel payment outcome; BelbeVo passes each of the three calls straight to the game's
 * PayListener.
 */
package com.belbevo.sdk.channel;

/**
 * 渠道支付结果监听
 */
public interface ChannelPayListener {

    void onFinished();

    void onCancel();

    void onFail(String msg);
}
