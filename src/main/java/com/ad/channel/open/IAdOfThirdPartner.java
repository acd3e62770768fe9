/*
 * Base for ad partners: every hook is a no-op and every query answers an empty value (an empty
 * string, or a new empty map for getTTConfig). A subclass overrides only what its channel uses,
 * and AdPlatform can call any method without checking the result for null.
 */
package com.ad.channel.open;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告渠道（第三方合作方）基类，AdPlatform 通过它驱动具体渠道
 */
public abstract class IAdOfThirdPartner {

    public void onCreate(Context context) {
    }

    public void onStart(Context context) {
    }

    public void onRestart(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onNewIntent(Context context, Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void commonApi1(Object... objects) {
    }

    public void commonApi2(Object... objects) {
    }

    /**
     * The parameter order is id, name, key, which is why AdPlatform swaps its key and name
     * arguments when forwarding.
     */
    public void init(Context context, String channelAppId, String channelAppName, String channelAppKey, boolean debug) {
    }

    public void initOfApp(Context context, String channelAppId, String channelAppName, String channelAppKey, boolean debug) {
    }

    public Map<String, String> getTTConfig(Context context) {
        // A fresh map on each call, so a caller may fill it without touching shared state.
        return new HashMap<>();
    }

    public void onRegister(String userId, int type) {
    }

    public void onPay(float money) {
    }

    public void onOrderSubmit(float payAmount) {
    }

    public void onGameRoleInfo(int dataType, String roleId, String roleName, String roleSex, String roleCreateTime, int roleLevel) {
    }

    public void onStartApp(String launchTime) {
    }

    public String getAdChannelCode() {
        return "";
    }

    public String getAdChannelType() {
        return "";
    }

    public String getAdChannelVersion() {
        return "";
    }
}
