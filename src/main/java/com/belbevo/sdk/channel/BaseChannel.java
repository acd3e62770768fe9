/*
 * Gives channel adapters a shared base over SdkBase, with default no-op or empty answers for a few
 * hooks and one helper per listener event that delivers the event to the game. Every helper
 * follows the same pattern. It returns without doing anything when the listener is null. Otherwise
 * it posts a Runnable through SdkInitializer.runOnUiThread rather than calling the listener
 * directly. Arguments are captured as final locals, so the listener receives the same references
 * that were passed at call time.
 */
package com.belbevo.sdk.channel;

import android.app.Activity;
import android.content.Context;

import com.belbevo.sdk.core.SdkBase;
import com.belbevo.sdk.core.SdkInitializer;
import com.belbevo.sdk.open.ExitListener;
import com.belbevo.sdk.open.SimpleCallback;

/**
 * 渠道SDK基类
 */
public abstract class BaseChannel extends SdkBase {

    /**
     * 简单封装一层方法，便于渠道实现类与指定的业务逻辑类交互。必要时，也可以原有功能所在的类相关方法
     */
    protected void doUnionLogin(final Activity activity, ChannelUserInfo ud, UnionLoginListener unionLoginListener) {
        // Delegates straight to ChannelUtil.doUnionLogin with the same three arguments.
        // Channel.login uses it to turn the channel's user info into the ChannelUserData that the
        // game's login listener later receives.
        ChannelUtil.doUnionLogin(activity, ud, unionLoginListener);
    }

    protected void callbackUnionLoginSuccess(final ChannelUserData data, final UnionLoginListener listener) {
        // A null listener silently drops the union login result and no error is raised.
        if (listener != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(data);
                }
            });
        }
    }

    protected void callbackUnionLoginFail(final UnionLoginListener listener, final String errMsg) {
        // Failure is reported only as the message string, and it is dropped when the listener is
        // null.
        if (listener != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFail(errMsg);
                }
            });
        }
    }

    /**
     * The default is a no-op, so channel events are never forwarded unless a subclass overrides
     * this, as Channel does.
     */
    @Override
    public void setupEventReceiver(ChannelEventListener channelEventListener) {

    }

    /**
     * 以下回调工具方法，为将callback运行在主线程而抽象出来
     */

    /**
     * 初始化成功回调
     */
    protected void callbackInitSuccess(final ChannelInitListener callback) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * 初始化失败回调
     */
    protected void callbackInitFail(final ChannelInitListener callback, final String msg) {
        // msg is passed through untouched, so the game sees the channel SDK's own failure text.
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(msg);
                }
            });
        }
    }

    /**
     * 登录成功回调
     */
    protected void callbackLoginSuccess(final ChannelLoginListener callback, final ChannelUserData channelUserData) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginSuccess(channelUserData);
                }
            });
        }
    }

    /**
     * 登录取消回调
     */
    protected void callbackLoginCancel(final ChannelLoginListener callback) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginCancel();
                }
            });
        }
    }

    /**
     * 登录失败回调
     */
    protected void callbackLoginFail(final ChannelLoginListener callback, final String msg) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginFail(msg);
                }
            });
        }
    }

    /**
     * 通知SDK使用者发生了账号的切换
     */
    protected void callbackNoticeGameToSwitchAccount(final ChannelLoginListener callback) {
        // Carries no data and only tells the game that the channel account changed. Channel uses
        // it for MimeNoSDK's logout event.
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onNoticeGameToSwitchAccount();
                }
            });
        }
    }

    /**
     * 成功切换了切换账号
     */
    protected void callbackSwitchAccountSuccess(final ChannelLoginListener callback, final ChannelUserData channelUserData) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSwitchAccountSuccess(channelUserData);
                }
            });
        }
    }

    /**
     * 支付完成回调
     */
    protected void callbackPaySuccess(final ChannelPayListener callback) {
        // Success has no payload, so the game's listener gets onFinished with no order data.
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFinished();
                }
            });
        }
    }

    /**
     * 支付取消回调
     */
    protected void callbackPayCancel(final ChannelPayListener callback) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    /**
     * 支付失败回调
     */
    protected void callbackPayFail(final ChannelPayListener callback, final String msg) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(msg);
                }
            });
        }
    }

    /**
     * 确认退出游戏回调
     */
    protected void callbackGameExit(final ExitListener callback) {

        // Used both when MimeNoSDK reports exitBySDK and after the player confirms the game-side
        // exit dialog in Channel.showExit.
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onGameExit();
                }
            });
        }
    }

    /**
     * 显示SDK退出确认对话框回调
     */
    protected void callbackOnShowGameExitDialog(final ExitListener callback) {
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onShowGameExitDialog();
                }
            });
        }
    }

    /**
     * 通过SDK提供的认证页面进行渠道认证时，认证结束后的回调处理类
     */
    protected void callbackChannelAuthFinish(final SimpleCallback<AuthResult> callback, final AuthResult res) {
        // res may be null. Channel passes null when MimeNoSDK returns no verify info, and the
        // callback receives it as is.
        if (callback != null) {
            SdkInitializer.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.callback(res);
                }
            });
        }
    }

    @Override
    public String getChannelPacketId(Context context) {
        // The default packet ID is an empty string, never null. Channel overrides it with
        // MimeNoSDK.getPacketId.
        return "";
    }
}
