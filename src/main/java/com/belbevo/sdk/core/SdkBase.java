/*
 * Abstract contract a channel implementation fills in: init, login, pay and the account screens,
 * capability and version queries, generic commonApi calls, and the activity lifecycle. Actions
 * report through listener and callback types, while the queries, commonApi3 and commonApi4 return
 * their answers. The one concrete method, showTwoBtnDialog, gives subclasses a two-button dialog
 * posted through SdkInitializer.runOnUiThread.
 */
package com.belbevo.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.belbevo.sdk.channel.AuthResult;
import com.belbevo.sdk.channel.ChannelEventListener;
import com.belbevo.sdk.channel.ChannelInitConfig;
import com.belbevo.sdk.channel.ChannelInitListener;
import com.belbevo.sdk.channel.ChannelLoginListener;
import com.belbevo.sdk.channel.ChannelPayConfig;
import com.belbevo.sdk.channel.ChannelPayListener;
import com.belbevo.sdk.open.BonusConfig;
import com.belbevo.sdk.open.Callback;
import com.belbevo.sdk.open.CollectInfo;
import com.belbevo.sdk.open.ExitListener;
import com.belbevo.sdk.open.SimpleCallback;

/**
 * 渠道对接的全部接口：BelbeVo 通过它驱动渠道实现
 */
public abstract class SdkBase {

    public abstract String getChannelPacketId(Context context);

    /**
     * The config carries the backend's union app id and key along with the game's app id, packet
     * id and debug flag; the listener's onSuccess or onFail ends the init.
     */
    public abstract void init(Activity activity, ChannelInitConfig config, ChannelInitListener listener);

    /**
     * The listener's success calls take ChannelUserData, the type ChannelUtil.doUnionLogin yields
     * from a channel uid and token.
     */
    public abstract void login(Activity activity, ChannelLoginListener listener);

    /**
     * The config's sdkOrder is the order number the backend returned, and
     * ChannelUtil.checkOrderResult can ask the backend whether that order is paid.
     */
    public abstract void pay(Activity activity, ChannelPayConfig config, ChannelPayListener listener);

    public abstract void collectData(Activity activity, CollectInfo info);

    public abstract void showUserCenter(Activity activity);

    public abstract void switchAccount(Activity activity);

    public abstract void showExit(Activity activity, ExitListener listener);

    public abstract void doChannelIDAuth(Context context, SimpleCallback<AuthResult> callback);

    public abstract boolean isChannelSupportIDAuth(Context context);

    public abstract long getChannelSdkVersionCode(Context context);

    public abstract String getChannelSdkVersionName(Context context);

    public abstract int getChannelId(Context context);

    public abstract void setupEventReceiver(ChannelEventListener listener);

    public abstract String getChannelName(Context context);

    public abstract boolean isReadChannelPacketIdFromFile(Context context);

    public abstract String getChannelPacketIdFileName(Context context);

    public abstract String getChannelPayExtra(Activity activity, ChannelPayConfig config);

    public abstract boolean isSwitchAccountAvailable(Context context);

    public abstract boolean isUserCenterAvailable(Context context);

    public abstract boolean needMoreGameInfo(Context context);

    public abstract boolean enableSdkBubble(Context context);

    /**
     * The commonApi methods take untyped params, so an implementation and its caller must agree on
     * their order and types; 3 and 4 return a result, 5 and 6 answer through a callback.
     */
    public abstract void commonApi1(Context context, Object... params);

    public abstract void commonApi2(Context context, Object... params);

    public abstract Object commonApi3(Context context, Object... params);

    public abstract Object commonApi4(Context context, Object... params);

    public abstract <T> void commonApi5(Context context, SimpleCallback<T> callback, Object... params);

    public abstract <T> void commonApi6(Context context, Callback<T> callback, Object... params);

    public abstract void onCreate(Activity a);

    public abstract void onSaveInstanceState(Activity a, Bundle outState);

    public abstract void onStart(Activity a);

    public abstract void onRestart(Activity a);

    public abstract void onResume(Activity a);

    public abstract void onPause(Activity a);

    public abstract void onStop(Activity a);

    public abstract void onDestroy(Activity a);

    public abstract void onWindowFocusChanged(Activity a, boolean hasFocus);

    public abstract void onActivityResult(Activity a, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Activity a, Intent intent);

    /**
     * Receives the Activity's raw permission answers; ChannelUtil.onRequestPermissionsResult
     * separately handles answers to requests made through ChannelUtil.requestPermission.
     */
    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void releaseSDK(Activity a);

    public abstract boolean isBonusPointsEnabled(Context context);

    public abstract void showBonusPoints(Activity activity, BonusConfig config);

    /**
     * 双按钮对话框（在主线程显示）
     */
    protected void showTwoBtnDialog(final Activity activity, final String title, final String msg,
                                    final String leftText, final DialogInterface.OnClickListener leftListener,
                                    final String rightText, final DialogInterface.OnClickListener rightListener) {
        // Posted through SdkInitializer.runOnUiThread because Android dialogs must be shown on the
        // main thread; the activity must still have a live window when the runnable runs.
        SdkInitializer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable, so it closes only through one of its two buttons;
                // the left text becomes the negative button and the right text the positive one.
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setCancelable(false)
                        .setNegativeButton(leftText, leftListener)
                        .setPositiveButton(rightText, rightListener)
                        .show();
            }
        });
    }
}
