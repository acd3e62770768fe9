/*
 * Hands the game's ad-platform calls to one IAdOfThirdPartner, a SuperThirdAdSdk created with the
 * singleton, so getInstance always reaches the same partner. Apart from getInstance, each method
 * forwards its call, reordering or filling in arguments where the partner's signatures differ.
 * initOfApp belongs in the Application start, and the lifecycle methods mirror the activity
 * callbacks.
 */
package com.ad.channel.open;

import android.content.Context;
import android.content.Intent;

import com.ad.channel.core.SuperThirdAdSdk;

import java.util.Map;

/**
 * 广告平台入口，转发给当前广告渠道（头条）
 */
public class AdPlatform {

    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AdPlatform INSTANCE = new AdPlatform();
    private final IAdOfThirdPartner partner = new SuperThirdAdSdk();

    private AdPlatform() {
    }

    public static AdPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * Application 启动时准备广告渠道
     */
    public void initOfApp(Context context, String appId, String appKey, String appName, boolean debug) {
        // OwnApplication.onCreate calls this only when both the AD_APPID and AD_APPKEY meta values
        // are non-empty.
        partner.initOfApp(context, appId, appName, appKey, debug);
    }

    public void init(Context context, String appId, String appKey, String appName, boolean debug) {
        // The partner takes the app name before the key.
        partner.init(context, appId, appName, appKey, debug);
    }

    public String getAdType() {
        return partner.getAdChannelType();
    }

    public Map<String, String> getTTConfig(Context context) {
        return partner.getTTConfig(context);
    }

    public void onStartApp(String launchTime) {
        partner.onStartApp(launchTime);
    }

    public void onRegister(String userId, int type) {
        partner.onRegister(userId, type);
    }

    public void onOrderSubmit(float payAmount) {
        partner.onOrderSubmit(payAmount);
    }

    public void onPay(float money) {
        partner.onPay(money);
    }

    /**
     * 角色信息：type 1 登录、2 创角、3 升级、4 退出；性别和创角时间未知，传空串
     */
    public void onGameRoleInfo(int type, String serverId, String serverName, String roleId, String roleName, int level) {
        // The partner's role call has no server fields, so serverId and serverName stop here; only
        // type, role id, role name and level reach it.
        partner.onGameRoleInfo(type, roleId, roleName, "", "", level);
    }

    public void onCreate(Context context) {
        partner.onCreate(context);
    }

    public void onStart(Context context) {
        partner.onStart(context);
    }

    public void onRestart(Context context) {
        partner.onRestart(context);
    }

    public void onResume(Context context) {
        partner.onResume(context);
    }

    public void onPause(Context context) {
        partner.onPause(context);
    }

    public void onStop(Context context) {
        partner.onStop(context);
    }

    public void onDestroy(Context context) {
        partner.onDestroy(context);
    }

    public void onNewIntent(Context context, Intent intent) {
        partner.onNewIntent(context, intent);
    }
}
