/*
 * Declares the facade through which a host game drives the SDK: preparation and initialization,
 * real-name verification, login and account switching, role data collection, payment, exit, the
 * user center, red-packet display and reward checks. Most operations report their outcome through
 * the listener or callback passed in rather than a return value. Only the packet id queries,
 * isRedPacketsEnabled, getOAID and getSdkVersion hand back a result directly. Every operation
 * except the two packet id queries and setEventListener receives its Context or Activity from the
 * caller on each call.
 */
package com.mimeno.core.api;

import android.app.Activity;
import android.content.Context;

import com.mimeno.open.EventListener;
import com.mimeno.open.MyExitListener;
import com.mimeno.open.MyInitListener;
import com.mimeno.open.MyLoginListener;
import com.mimeno.open.MyPayListener;
import com.mimeno.open.MyRewardListener;
import com.mimeno.open.MyVerifyInfo;
import com.mimeno.open.RedPacketConfig;
import com.mimeno.open.SimpleCallback;

import java.util.Map;

public interface SdkApi {

    /**
     * Returns a file name that goes with getPacketId; neither method takes a Context, so both have
     * to answer without one.
     */
    String getPacketIdFileName();

    String getPacketId();

    /**
     * SDK 预处理
     */
    void prepare(Context context);

    /**
     * 初始化
     */
    void init(Context context, String appId, String appKey, String channelId, int orientation, String customId, boolean debuggable, int timeout, Map<String,String> transmitData, MyInitListener listener);

    /**
     * 实名认证接口
     */
    void verify(Context context, SimpleCallback<MyVerifyInfo> callback);

    /**
     * 登录接口
     *
     * @param listener 登录结果监听器
     */
    void login(Context context, MyLoginListener listener);

    /**
     * The two lifecycle hooks take the Activity itself rather than a plain Context, so an
     * implementation can act on that screen.
     */
    void onResume(Activity context);

    void onPause(Activity context);

    /**
     * 切换账号
     */
    void switchAccount(Context context);

    /**
     * 用户信息采集
     */
    void collectData(Context context,int type,String roleName, String roleId, String serverId, String serverName);

    /**
     * 游戏支付接口
     *
     * @param callbackUrl 支付结果后台回调地址
     * @param extraData   游戏自定义参数
     */
    void pay(Context context, int type, String orderId, String callbackUrl, String extraData, MyPayListener listener);

    /**
     * 退出游戏接口
     *
     * @param listener 退出监听器
     */
    void exit(Context context, MyExitListener listener);

    /**
     * 打开用户中心
     */
    void go2UserCenter(Context context);

    /**
     * 设置事件监听器
     */
    void setEventListener(EventListener eventListener);

    /**
     * 获取是否展示红包功能
     */
    boolean isRedPacketsEnabled(Context context);

    /**
     * 展示红包
     */
    void showRedPackets(Activity context, RedPacketConfig params);

    /**
     * 自查检查实名认证奖励
     */
    void checkVerifyReward(Activity context, String gameUserId, String gameId, String cpOrder, MyRewardListener myRewardListener);

    /**
     * 自查检查绑定手机号奖励
     */
    void checkBindReward(Activity context, String gameUserId, String gameId, String cpOrder, MyRewardListener myRewardListener);

    /**
     * 获取oaid
     */
    String getOAID(Context context);


    /**
     * 获取当前sdk 版本号
     */
    int getSdkVersion(Context context);
}
