/*
 * Single entry point of the SDK: it keeps one Channel, passes each game call to it, and adds
 * SdkHttp requests where the BelbeVo backend is involved. init asks the backend for the channel's
 * union app id and key and then inits the channel. login runs the channel login and, where the
 * channel supports it, its ID check. pay needs both first, creates an order on the backend and
 * lets the channel take the money. appId and userData are the shared state: init and releaseSDK
 * clear both, login and the switch notice clear userData, and only success callbacks set them.
 */
package com.belbevo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belbevo.device.OaidService;
import com.belbevo.sdk.channel.AuthResult;
import com.belbevo.sdk.channel.Channel;
import com.belbevo.sdk.channel.ChannelEventListener;
import com.belbevo.sdk.channel.ChannelInitConfig;
import com.belbevo.sdk.channel.ChannelInitListener;
import com.belbevo.sdk.channel.ChannelLoginListener;
import com.belbevo.sdk.channel.ChannelPayConfig;
import com.belbevo.sdk.channel.ChannelPayListener;
import com.belbevo.sdk.channel.ChannelUserData;
import com.belbevo.sdk.channel.ChannelUtil;
import com.belbevo.sdk.core.SdkHttp;
import com.belbevo.sdk.core.SdkInitializer;
import com.belbevo.sdk.open.BonusConfig;
import com.belbevo.sdk.open.Callback;
import com.belbevo.sdk.open.CollectInfo;
import com.belbevo.sdk.open.ExError;
import com.belbevo.sdk.open.ExitListener;
import com.belbevo.sdk.open.InitConfig;
import com.belbevo.sdk.open.InitListener;
import com.belbevo.sdk.open.InitResult;
import com.belbevo.sdk.open.LoginListener;
import com.belbevo.sdk.open.PayConfig;
import com.belbevo.sdk.open.PayListener;
import com.belbevo.sdk.open.PayResult;
import com.belbevo.sdk.open.SimpleCallback;
import com.belbevo.sdk.open.UserInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * BelbeVo SDK 入口：游戏的每个调用都经由它交给渠道实现（Channel）
 */
public class BelbeVo {

    private static final String TAG = "BelbeVo";
    private static final String PREFS = "belbevo_sdk";
    private static final String KEY_UUID = "sdk_uuid";

    /**
     * Created lazily under the class lock in getInstance; ChannelUtil also reaches it to read the
     * app id.
     */
    private static BelbeVo instance;

    /**
     * One Channel for the life of the process; releaseSDK releases it but never replaces it.
     */
    private final Channel channel = new Channel();
    /** Set when init succeeds, null before that and after releaseSDK. */
    private String appId;
    /** The current login after the union login; null when nobody is logged in. */
    private ChannelUserData userData;

    private BelbeVo() {
    }

    public static synchronized BelbeVo getInstance() {
        if (instance == null) {
            instance = new BelbeVo();
        }
        return instance;
    }

    /**
     * Missing parameters fail at once. Otherwise the backend checks the app id and sign key and
     * answers the channel's params for the packet, which go to the channel's init. Every call
     * starts over: the previous init and login no longer count.
     */
    public void init(final Activity activity, final InitConfig config, final InitListener listener) {
        // Done before the parameter check, so SdkInitializer has the activity even when init fails
        // at once.
        SdkInitializer.init(activity);
        // Cleared first: a repeated init drops the old app id, so pay is refused until this init's
        // channel init succeeds.
        appId = null;
        userData = null;
        if (TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getSignKey())
                || TextUtils.isEmpty(config.getPacketId())) {
            // This failure goes through runOnUiThread; later failures reach the listener directly
            // from the SdkHttp or channel callback.
            callbackInitFail(listener, "初始化参数缺失：appId、signKey、packetId 均不能为空");
            return;
        }
        // The channel SDK's own events (its screens, its reports) come back to BelbeVo here.
        channel.setupEventReceiver(new ChannelEventListener() {
            @Override
            public void onEvent(String event, String data) {
                Log.i(TAG, "channel event " + event + ": " + data);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("appId", config.getAppId());
        params.put("signKey", config.getSignKey());
        params.put("packetId", config.getPacketId());
        SdkHttp.post("belbevo/init", params, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                ChannelInitConfig channelConfig = new ChannelInitConfig();
                // optString gives an empty string for a key the response lacks, so a missing union
                // id reaches the channel as "" rather than null.
                channelConfig.setUnionAppId(data.optString("unionAppId"));
                channelConfig.setUnionAppKey(data.optString("unionAppKey"));
                // The channel gets both the backend's union credentials and the game's own app id
                // and packet id.
                channelConfig.setSuperAppId(config.getAppId());
                channelConfig.setSuperPacketId(config.getPacketId());
                channelConfig.setDebugMode(config.getDebugMode());
                channel.init(activity, channelConfig, new ChannelInitListener() {
                    @Override
                    public void onSuccess() {
                        // Set only here, so getAppId, pay and ChannelUtil.doUnionLogin see an app
                        // id only after the channel has also initialised.
                        appId = config.getAppId();
                        listener.onSuccess(new InitResult());
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onFail(msg);
                    }
                });
            }

            @Override
            public void onError(ExError error) {
                // On a backend error channel.init is never called and appId stays null.
                listener.onFail(error.getMsg());
            }
        });
    }

    /**
     * The listener also hears later account changes of the channel (switch-account notice).
     */
    public void login(final Activity activity, final LoginListener listener) {
        // Cleared before the channel login starts, so a cancelled or failed login leaves nobody
        // logged in and pay refused.
        userData = null;
        channel.login(activity, new ChannelLoginListener() {
            @Override
            public void onLoginSuccess(ChannelUserData channelUserData) {
                // Stored before the ID check runs, so pay and getTpUid already work while
                // toUserInfo waits for it.
                userData = channelUserData;
                toUserInfo(activity, channelUserData, new SimpleCallback<UserInfo>() {
                    @Override
                    public void callback(UserInfo userInfo) {
                        listener.onLoginSuccess(userInfo);
                    }
                });
            }

            @Override
            public void onLoginCancel() {
                listener.onLoginCancel();
            }

            @Override
            public void onLoginFail(String msg) {
                listener.onLoginFail(msg);
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                // The channel has dropped the account; clearing userData here makes pay refuse
                // until onSwitchAccountSuccess brings new user data.
                userData = null;
                listener.onNoticeGameToSwitchAccount();
            }

            @Override
            public void onSwitchAccountSuccess(ChannelUserData channelUserData) {
                userData = channelUserData;
                toUserInfo(activity, channelUserData, new SimpleCallback<UserInfo>() {
                    @Override
                    public void callback(UserInfo userInfo) {
                        listener.onSwitchAccountSuccess(userInfo);
                    }
                });
            }
        });
    }

    /** The birthday comes from the channel's ID check where the channel has one. */
    private void toUserInfo(Activity activity, final ChannelUserData data, final SimpleCallback<UserInfo> callback) {
        // Without ID support the answer comes at once with a null birthday; with it, the game's
        // listener hears nothing until doChannelIDAuth calls back.
        if (!channel.isChannelSupportIDAuth(activity)) {
            callback.callback(new UserInfo(data.getOpenId(), data.getAreaId(), null));
            return;
        }
        channel.doChannelIDAuth(activity, new SimpleCallback<AuthResult>() {
            @Override
            public void callback(AuthResult result) {
                // A null AuthResult also gives a null birthday rather than failing the login.
                callback.callback(new UserInfo(data.getOpenId(), data.getAreaId(), result == null ? null : result.getBirthday()));
            }
        });
    }

    /**
     * Refused before init and login. Otherwise the backend creates the order and the channel
     * takes the payment.
     */
    public void pay(final Activity activity, final PayConfig config, final PayListener listener) {
        // Both checks fail through runOnUiThread before any request is sent; appId comes from a
        // successful init, and userData from a login or an account switch.
        if (appId == null) {
            callbackPayFail(listener, "SDK未初始化");
            return;
        }
        if (userData == null) {
            callbackPayFail(listener, "请先登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("openId", userData.getOpenId());
        params.put("price", config.getPrice());
        params.put("productName", config.getProductName());
        params.put("productId", config.getProductId());
        // Every value is sent as text, so a quantity of 3 goes as "3".
        params.put("quantity", String.valueOf(config.getQuantity()));
        params.put("customInfo", config.getCustomInfo());
        params.put("serverId", config.getServerId());
        params.put("roleId", config.getRoleId());
        SdkHttp.post("belbevo/order", params, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The channel gets price, quantity, product name, server id and the backend's
                // order number; productId, customInfo and roleId go only to the backend.
                ChannelPayConfig channelConfig = new ChannelPayConfig();
                channelConfig.setPrice(config.getPrice());
                channelConfig.setQuantity(config.getQuantity());
                channelConfig.setProductName(config.getProductName());
                channelConfig.setServerId(config.getServerId());
                // The order number comes from the response; ChannelUtil.checkOrderResult takes
                // such a number to ask whether the order is paid.
                channelConfig.setSdkOrder(data.optString("sdkOrder"));
                channel.pay(activity, channelConfig, new ChannelPayListener() {
                    @Override
                    public void onFinished() {
                        // PayResult is built with no arguments, so it carries nothing from the
                        // channel.
                        listener.onFinished(new PayResult());
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onFail(msg);
                    }
                });
            }

            @Override
            public void onError(ExError error) {
                // An order error ends the payment before the channel is reached.
                listener.onFail(error.getMsg());
            }
        });
    }

    public void collectData(Activity activity, CollectInfo info) {
        channel.collectData(activity, info);
    }

    public void showUserCenter(Activity activity) {
        channel.showUserCenter(activity);
    }

    public void switchAccount(Activity activity) {
        channel.switchAccount(activity);
    }

    public void showExit(Activity activity, ExitListener listener) {
        channel.showExit(activity, listener);
    }

    public void showBonusPoints(Activity activity, BonusConfig config) {
        channel.showBonusPoints(activity, config);
    }

    /** After this the SDK needs init (and login) again. */
    public void releaseSDK(Activity activity) {
        // Clearing both fields is what makes pay refuse afterwards; the channel object itself
        // stays and is used by the next init.
        channel.releaseSDK(activity);
        appId = null;
        userData = null;
    }

    public String getAppId() {
        return appId;
    }

    /** The channel uid of the current login, null when nobody is logged in. */
    public String getTpUid() {
        // Null both before login and between a switch notice and the new account.
        return userData == null ? null : userData.getChannelUid();
    }

    /** Made on first use and kept on the device. */
    public synchronized String getSdkUUID() {
        // Reads the context held by SdkInitializer, which init and onCreate hand the activity to.
        SharedPreferences prefs = SdkInitializer.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // The method is synchronized on the instance, so two first calls cannot each make and
        // store a different id; apply keeps the new id in memory at once while it is written in
        // the background.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public String getOAID() {
        return OaidService.getOaid(SdkInitializer.getContext());
    }

    public void onCreate(Activity activity) {
        // Also hands the activity to SdkInitializer, as init does, before the channel's own
        // onCreate.
        SdkInitializer.init(activity);
        channel.onCreate(activity);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        channel.onSaveInstanceState(activity, outState);
    }

    public void onStart(Activity activity) {
        channel.onStart(activity);
    }

    public void onRestart(Activity activity) {
        channel.onRestart(activity);
    }

    public void onResume(Activity activity) {
        channel.onResume(activity);
    }

    public void onPause(Activity activity) {
        channel.onPause(activity);
    }

    public void onStop(Activity activity) {
        channel.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        channel.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        channel.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // ChannelUtil answers its own pending permission requests first; the channel then gets
        // every result, including those.
        ChannelUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        channel.onWindowFocusChanged(activity, hasFocus);
    }

    /**
     * Used for init's parameter check; the listener is reached through
     * SdkInitializer.runOnUiThread.
     */
    private static void callbackInitFail(final InitListener listener, final String msg) {
        SdkInitializer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFail(msg);
            }
        });
    }

    /**
     * The same route for pay's init and login checks.
     */
    private static void callbackPayFail(final PayListener listener, final String msg) {
        SdkInitializer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFail(msg);
            }
        });
    }
}
