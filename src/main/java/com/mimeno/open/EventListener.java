/*
 * A single callback through which the SDK passes named events with a string payload.
 */
package com.mimeno.open;

/**
 * SDK 事件接收器
 */
public interface EventListener {
    void onEvent(String event, String data);
}
