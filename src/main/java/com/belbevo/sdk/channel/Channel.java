/*
 * Adapts the MimeNoSDK channel and the AdPlatform ad reporter to the BaseChannel contract. Each
 * MimeNoSDK callback is translated into the matching BaseChannel helper, which posts the game's
 * listener. Login success first goes through doUnionLogin before the game hears of it. Ad reports
 * run beside each step (app start, register, order submit, paid order, role info, lifecycle), and
 * every ad report call is gated on OwnApplication.isAdInited. onResume forwards to the ad platform
 * only after init has succeeded, because initFlag is set only in MimeNoSDK's init success
 * callback.
 */
package com.belbevo.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ad.channel.core.ManifestInfo;
import com.ad.channel.open.AdPlatform;
import com.ad.channel.open.StringUtil;
import com.mimeno.core.MimenoBuildConfig;
import com.mimeno.open.MimeNoSDK;
import com.mimeno.open.EventListener;
import com.mimeno.open.MyExitListener;
import com.mimeno.open.MyInitListener;
import com.mimeno.open.MyLoginListener;
import com.mimeno.open.MyPayListener;
import com.mimeno.open.MyUserInfo;
import com.mimeno.open.MyVerifyInfo;
import com.mimeno.open.RedPacketConfig;
import com.belbevo.sdk.open.BonusConfig;
import com.belbevo.sdk.open.Callback;
import com.belbevo.sdk.open.CollectInfo;
import com.belbevo.sdk.open.ExError;
import com.belbevo.sdk.open.ExitListener;
import com.belbevo.sdk.open.SimpleCallback;
import com.belbevo.sdk.util.permission.IPermissionRequestCallback;
import com.belbevo.sdk.util.permission.PermissionOps;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道SDK对接处
 */
public class Channel extends BaseChannel {

    /**
     * Holds the most recently constructed Channel. Each constructor call overwrites it, and it
     * stays null until one is built.
     */
    private static Channel instance;
    private final static String TAG = Channel.class.getSimpleName();
    private String mOpenId;
    /**
     * Set only by MimeNoSDK's init success callback and never reset. onResume skips all ad calls
     * while it is false.
     */
    private boolean initFlag = false;
    /**
     * Gates the onResume start-app report. It is set by init and by the onCreate permission step,
     * and it is never cleared.
     */
    private boolean mPermissionEnd = false;
    /**
     * Starts as "" and is overwritten from the FB/TT config in init. It becomes null if that
     * config lacks tt_channel_id.
     */
    private String ttChannelNumber = "";

    public Channel() {
        instance = this;
    }

    /**
     * Package-private accessor for the static instance. It returns null before any Channel has
     * been constructed.
     */
    static Channel getInstance() {
        return instance;
    }

    @Override
    public String getChannelPacketId(Context context) {
        // 返回渠道自行（SDK方）维护的唯一ID，未另外维护可直接指定为空（必须是String类型）
        return MimeNoSDK.getPacketId();
    }

    @Override
    public void init(final Activity activity, final ChannelInitConfig config, final ChannelInitListener channelInitListener) {

        // Both values come from manifest meta-data. An empty or missing value skips the ad
        // platform init below, but not the later ad calls.
        String adAppId = ManifestInfo.getMetaValue(activity, "AD_APPID");
        String adAppKey = ManifestInfo.getMetaValue(activity, "AD_APPKEY");


        // Ad platform init needs isAdInited plus both values present. The fourth argument is the
        // fixed tag "mimeno" and the fifth is the ad log switch.
        if (OwnApplication.isAdInited && !StringUtil.isEmpty(adAppId) && !StringUtil.isEmpty(adAppKey)) {

            AdPlatform.getInstance().init(activity,adAppId, adAppKey,
                    "mimeno", OwnApplication.isOpenAdLog);



        }


        if (OwnApplication.isAdInited) {

            Log.i(TAG, "init onLaunchApp");
            // Reports app start with the label "init" whenever isAdInited is true, even if the
            // init call above was skipped because of empty values.
            AdPlatform.getInstance().onStartApp("init");


        }


        // Set before MimeNoSDK.init, so after init the onResume start-app report no longer waits
        // on the onCreate permission request.
        mPermissionEnd = true;
        // Stays empty unless the ad type is FB or TT, and is passed to MimeNoSDK.init either way.
        Map<String, String> map = new HashMap<>();
        // 判断是分包
        if ("FB".equals(AdPlatform.getInstance().getAdType()) || "TT".equals(AdPlatform.getInstance().getAdType())) {

            // Copies the FB/TT config entries into the map for MimeNoSDK.init. The tt_channel_id
            // entry, if present, becomes ttChannelNumber.
            map.putAll(AdPlatform.getInstance().getTTConfig(activity));
            ttChannelNumber= map.get("tt_channel_id");
            Log.i(TAG,"ttChannelNumber："+map.get("tt_channel_id"));
            Log.i(TAG,"ttChannelVersion："+map.get("tt_channel_sdk_v"));


        }else {

            Log.i(TAG,"未走分包功能");

        }

        if("FB".equals(AdPlatform.getInstance().getAdType()) || "TT".equals(AdPlatform.getInstance().getAdType())){

            // The long toast appears only for FB/TT ad types whose tt_channel_id equals "10000". A
            // null ttChannelNumber simply fails the comparison.
            if("10000".equals(ttChannelNumber)){
                Toast.makeText(activity, "头条包已包含分包功能", Toast.LENGTH_LONG).show();

            }

        }

        // Passes a null packet id through getMYPacketId and the fixed channel id from
        // getChannelId. The game learns the outcome only through the callbacks below.
        MimeNoSDK.init(activity, config.getUnionAppId(), config.getUnionAppKey(), getMYPacketId(config), config.getDebugMode(),
                config.getSuperAppId(), config.isEnableAntiAddiction(),getChannelId(activity), map,
                new MyInitListener() {
                    @Override
                    public void onSuccess() {
                        // initFlag is set before the game's listener is scheduled, so it is
                        // already true when the game's onSuccess runs.
                        initFlag = true;
                        callbackInitSuccess(channelInitListener);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure leaves initFlag false, so onResume keeps skipping ad calls.
                        callbackInitFail(channelInitListener, msg);
                    }
                });
    }

    @Override
    public void login(final Activity activity, final ChannelLoginListener listener) {
        MimeNoSDK.login(activity, new MyLoginListener() {
            @Override
            public void onSuccess(MyUserInfo myUserInfo) {

                // The open ID is kept in mOpenId and used here for the register report. The same
                // value becomes the union login uid.
                mOpenId = myUserInfo.getOpenId();
                ChannelUserInfo userData = new ChannelUserInfo();
                userData.setUid(myUserInfo.getOpenId());
                // The username, token and birthday extras are taken from MyUserInfo without
                // checks.
                userData.addExtra("username", myUserInfo.getUsername());
                userData.addExtra("token", myUserInfo.getToken());
                userData.addExtra("birthday", myUserInfo.getBirthday());

                //  监测注册事件
                if (OwnApplication.isAdInited) {

                    Log.i(TAG, "upload ks reg");
                    // Reports registration with the open ID and the user's state on every
                    // MimeNoSDK login success, not only first logins.
                    AdPlatform.getInstance().onRegister(mOpenId, myUserInfo.getState());

                }

                // The game's listener hears about login only after the union login answers.
                // Success carries its ChannelUserData and failure carries its message.
                doUnionLogin(activity, userData, new UnionLoginListener() {
                    @Override
                    public void onSuccess(ChannelUserData channelUserData) {
                        callbackLoginSuccess(listener, channelUserData);
                    }

                    @Override
                    public void onFail(String s) {
                        callbackLoginFail(listener, s);
                    }
                });

            }

            @Override
            public void onCancel() {
                callbackLoginCancel(listener);
            }

            @Override
            public void onFail(String msg) {
                callbackLoginFail(listener, msg);
            }

            @Override
            public void onLogout() {
                // A logout from the channel SDK is passed on as a switch-account notice, not as a
                // login failure.
                callbackNoticeGameToSwitchAccount(listener);
            }
        });
    }

    @Override
    public void pay(Activity activity, final ChannelPayConfig config, final ChannelPayListener listener) {

        if (OwnApplication.isAdInited) {

            // The order-submit report is sent before payment starts, with the price string
            // converted by Float.parseFloat, e.g. "6" becomes 6.0.
            AdPlatform.getInstance().onOrderSubmit(Float.parseFloat(config.getPrice()));
        }

        // 拼产品名称
        String productName;
        // Quantities above 1 prefix the count with no separator, so quantity 3 and name "Gem" give
        // "3Gem". A quantity of 1 or less keeps the name as is.
        if (config.getQuantity() > 1) {
            productName = config.getQuantity() + config.getProductName();
        } else {
            productName = config.getProductName();
        }


        // The price goes through ChannelMathUtil.stringToInt, while the ad reports use the same
        // string as a float.
        MimeNoSDK.pay(activity, ChannelMathUtil.stringToInt(config.getPrice()), config.getServerId(), config.getSdkOrder(),
                productName, new MyPayListener() {
                    @Override
                    public void onSuccess() {

                        // 查询订单结果，确认支付成功后上报广告平台
                        ChannelUtil.checkOrderResult(config.getSdkOrder(), new Callback<OrderResult>() {
                            @Override
                            public void onSuccess(OrderResult orderResult) {

                                Log.i(TAG, "pay upload price:" + config.getPrice());
                                // A null result, or one not marked paid, ends here with a log line
                                // and no ad report.
                                if (orderResult == null || !orderResult.isPaymentSuccess()) {

                                    Log.i(TAG, "on pay  ads check pay result data null!");
                                    return;
                                }

                                if (OwnApplication.isAdInited) {

                                    Log.i(TAG, "upload ad pay");
                                    AdPlatform.getInstance().onPay(Float.parseFloat(config.getPrice()));

                                }

                            }

                            @Override
                            public void onError(ExError error) {
                                // A lookup error is only logged, and the game's pay callback is
                                // unaffected.
                                Log.i(TAG, "on pay  ads check pay result error:" + error + "  msg:" + error);
                            }
                        });

                        // Runs right after the lookup is started, without waiting for it, so the
                        // game sees success as soon as MimeNoSDK reports it.
                        callbackPaySuccess(listener);
                    }

                    @Override
                    public void onCancel() {
                        callbackPayCancel(listener);
                    }

                    @Override
                    public void onFail() {
                        // MimeNoSDK's onFail carries no message, so the game always gets this
                        // fixed text.
                        callbackPayFail(listener, "支付失败");
                    }
                });
    }

    @Override
    public void collectData(final Activity activity, CollectInfo info) {

        // Only role-create and role-login events reach MimeNoSDK. Update and exit events go only
        // to the ad platform below.
        if (info.getEventType() == ChannelGameInfo.EVENT_ROLE_CREATE || info.getEventType() == ChannelGameInfo.EVENT_ROLE_LOGIN) {

            // The extra argument is always an empty string, and the level goes over as the raw
            // string.
            MimeNoSDK.collectData(activity, info.getEventType(), info.getServerId(), info.getRoleName(), info.getLevel(), "");
        }

        if (OwnApplication.isAdInited) {

            Log.i(TAG, "upload roleinfo.");
            // The ad report parses level to an int, e.g. "12" to 12, while MimeNoSDK above gets
            // the string.
            AdPlatform.getInstance().onGameRoleInfo(info.getEventType(), info.getServerId(), info.getServerName(), info.getRoleId(), info.getRoleName(),
                    Integer.parseInt(info.getLevel()));
        }
    }

    @Override
    public void showUserCenter(final Activity activity) {

        MimeNoSDK.go2UserCenter(activity);

    }

    @Override
    public void switchAccount(final Activity activity) {

        MimeNoSDK.switchAccount(activity);

    }

    @Override
    public void showExit(final Activity activity, final ExitListener listener) {

        // exitBySDK goes straight to the game exit callback, while exitByCp shows a two-button
        // dialog first.
        MimeNoSDK.exit(activity, new MyExitListener() {
            @Override
            public void exitBySDK() {
                callbackGameExit(listener);
            }

            @Override
            public void exitByCp() {
                showTwoBtnDialog(activity, "退出游戏", "您确定要退出游戏吗?", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Cancel only closes the dialog, and the game's exit listener is
                                // not called.
                                dialog.dismiss();
                            }
                        }
                        , "退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                                // Exit closes the dialog before scheduling the game's onGameExit.
                                callbackGameExit(listener);
                            }
                        });
            }
        });
    }

    @Override
    public void doChannelIDAuth(final Context context, final SimpleCallback<AuthResult> callback) {
        MimeNoSDK.verify(context, new com.mimeno.open.SimpleCallback<MyVerifyInfo>() {
            @Override
            public void callback(MyVerifyInfo myVerifyInfo) {
                // Stays null when MimeNoSDK returns no verify info, and that null is what the
                // game's callback receives.
                AuthResult authResult = null;
                if (null != myVerifyInfo) {
                    authResult = new AuthResult();
                    authResult.setChannelUID(myVerifyInfo.getOpenId());
                    authResult.setAuth(myVerifyInfo.isAuth());
                    authResult.setBirthday(myVerifyInfo.getBirthday());
                }

                callbackChannelAuthFinish(callback, authResult);
            }
        });
    }

    @Override
    public boolean isChannelSupportIDAuth(Context context) {
        return true; // 该渠道SDK是否支持SDK侧的渠道认证（SDK对接到渠道认证的接口时，可以使其回调渠道认证处理框架的处理方法）
    }

    @Override
    public long getChannelSdkVersionCode(Context context) {
        return MimenoBuildConfig.CHANNEL_SDK_VERSION_CODE;// SDK版本号
    }

    @Override
    public String getChannelSdkVersionName(Context context) {
        return MimenoBuildConfig.SDK_VERSION_NAME;// SDK版本名
    }

    /**
     * This fixed value is also what init passes to MimeNoSDK.init as the channel id.
     */
    @Override
    public int getChannelId(Context context) {
        // 渠道特定的渠道号
        return 1007;
    }

    @Override
    public void setupEventReceiver(ChannelEventListener listener) {
        // 渠道SDK反馈给DygameSDK自定义事件的接收器（来自渠道SDK的数据报送给到DygameSDK）
        MimeNoSDK.setEventListener(new EventListener() {
            @Override
            public void onEvent(String event, String data) {
                // This replaces the base no-op. The null check runs on each event, so a null
                // listener turns every channel event into a no-op.
                if (listener != null) {
                    listener.onEvent(event, data);
                }
            }
        });
    }

    @Override
    public String getChannelName(Context context) {
        return "海南点游";
    }

    @Override
    public boolean isReadChannelPacketIdFromFile(Context context) {
        return false; // 是否从文件file读取（自定义常量配置）该渠道的渠道包号 ,若是，请保证渠道反编译出来的文件都以 '_渠道包号' 结尾
    }

    @Override
    public String getChannelPacketIdFileName(Context context) {
        return null; // 读取渠道包号的文件名（非路径，不包括'.txt'等后缀）
    }

    @Override
    public String getChannelPayExtra(Activity activity, ChannelPayConfig channelPayConfig) {
        return null;  // 返回渠道支付专属参数，若无返回null
    }


    @Override
    public boolean isSwitchAccountAvailable(Context context) {
        return true; // 该渠道SDK是否已接入切换账号（切换账号要从渠道SDK的提供的account用户系统中切换，不是single登出账号再进入单机）
    }

    @Override
    public boolean isUserCenterAvailable(Context context) {
        return true; // 该渠道SDK是否提供独立的用户中心
    }

    @Override
    public boolean needMoreGameInfo(Context context) {
        return false; // 该渠道是否要求、依赖SDK使用方传入后面 'collectData' 方法要求的更多数据（不是上报）
    }


    @Override
    public boolean enableSdkBubble(Context context) {
        return false; // 该渠道SDK是否需要开启Dygame SDK的浮标
    }

    @Override
    public void commonApi1(Context context, Object... params) {
        // 其他接口函数1: 供内部使用，实现内部公共功能，可根据自己需要，进行定义
    }

    @Override
    public void commonApi2(Context context, Object... params) {
        // 其他接口函数2: 供内部使用，实现内部公共功能，可根据自己需要，进行定义
    }

    @Override
    public Object commonApi3(Context context, Object... params) {
        // 其他接口函数3: 供内部使用，实现内部公共功能，可根据自己需要，进行定义
        return null;
    }

    @Override
    public Object commonApi4(Context context, Object... params) {
        // 其他接口函数4: 供内部使用，实现内部公共功能，可根据自己需要，进行定义
        return null;
    }

    @Override
    public <T> void commonApi5(Context context, SimpleCallback<T> callback, Object... params) {
        // 其他接口函数5: 供内部使用，实现内部公共功能，可根据自己需要，进行定义

    }

    @Override
    public <T> void commonApi6(Context context, Callback<T> callback, Object... params) {
        // 其他接口函数6: 供内部使用，实现内部公共功能，可根据自己需要，进行定义
    }


    @Override
    public void onCreate(Activity a) {

        String adType = AdPlatform.getInstance().getAdType();

        if (StringUtil.isEmpty(adType)) {
            // A missing ad type is only logged. The method carries on, and the BD/GDT branch below
            // is then skipped.
            Log.e(TAG, "adType is null");
        }

        // Only the BD and GDT ad types, with ads inited, check READ_PHONE_STATE. Other types leave
        // mPermissionEnd to init.
        if ("BD".equals(adType) || "GDT".equals(adType)) {

            if (OwnApplication.isAdInited) {


                // 判断是否开启权限了
                if (ChannelUtil.isPermissionGranted(a, "android.permission.READ_PHONE_STATE")) {

                    Log.i(TAG, "oncreate had user permiss end!");
                    // The permission is already granted, so the flag is set at once and no request
                    // is made.
                    mPermissionEnd = true;

                } else {

                    PermissionOps perOps = new PermissionOps("android.permission.READ_PHONE_STATE", null, null, null, false, false);
                    ChannelUtil.requestPermission(a, perOps, new IPermissionRequestCallback() {
                        @Override
                        public void onFinished(String permission, boolean granted) {
                            Log.i(TAG, "oncreate user permiss end :" + granted);
                            // Set whether or not the user granted the permission, because only
                            // completion of the request matters.
                            mPermissionEnd = true;
                        }

                    });

                }

            }
        }

        if (OwnApplication.isAdInited) {

            // Forwarded on every onCreate with ads inited, regardless of the permission outcome
            // above.
            AdPlatform.getInstance().onCreate(a);

        }


    }

    @Override
    public void onSaveInstanceState(Activity a, Bundle outState) {

    }

    @Override
    public void onStart(Activity a) {


        if (OwnApplication.isAdInited) {

            AdPlatform.getInstance().onStart(a);

        }
    }

    @Override
    public void onRestart(Activity a) {


        if (OwnApplication.isAdInited) {

            AdPlatform.getInstance().onRestart(a);

        }

    }

    @Override
    public void onResume(final Activity a) {


        // Forwarded on every resume, before the ad checks and independent of them.
        MimeNoSDK.onResume(a);

        // Ad resume needs both ads inited and a successful MimeNoSDK init. The start-app report
        // inside also needs mPermissionEnd.
        if (OwnApplication.isAdInited && initFlag) {

            AdPlatform.getInstance().onResume(a);

            if (mPermissionEnd) {

                Log.i(TAG, "onResume gdt adv upload");
                // Sent on every qualifying resume with the label "onresume", so it repeats each
                // time the activity returns.
                AdPlatform.getInstance().onStartApp("onresume");

            }

        }
    }

    @Override
    public void onPause(Activity a) {

        // MimeNoSDK always gets the pause, and the ad platform gets it only when ads are inited.
        MimeNoSDK.onPause(a);

        if (OwnApplication.isAdInited) {

            AdPlatform.getInstance().onPause(a);

        }
    }

    @Override
    public void onStop(Activity a) {
        if (OwnApplication.isAdInited) {

            AdPlatform.getInstance().onStop(a);

        }
    }

    @Override
    public void onDestroy(Activity a) {
        if (OwnApplication.isAdInited) {

            AdPlatform.getInstance().onDestroy(a);

        }
    }

    @Override
    public void onWindowFocusChanged(Activity a, boolean hasFocus) {

    }

    @Override
    public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity a, Intent intent) {

        if (OwnApplication.isAdInited) {

            AdPlatform.getInstance().onNewIntent(a, intent);

        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void releaseSDK(Activity a) {

    }

    @Override
    public boolean isBonusPointsEnabled(Context context) {
        // Delegates to MimeNoSDK's red packet switch, which showBonusPoints checks before doing
        // anything.
        return MimeNoSDK.isRedPacketsEnabled(context);
    }

    @Override
    public void showBonusPoints(Activity activity, BonusConfig config) {
        if (!isBonusPointsEnabled(activity)) {
            // Returns quietly when disabled, so the game gets no signal that nothing was shown.
            return;
        }
        // Copies the open ID, the server ID and name, and the role ID and name into MimeNoSDK's
        // config.
        RedPacketConfig rpConfig = new RedPacketConfig();
        rpConfig.setCpOpenId(config.getOpenId());
        rpConfig.setServerId(config.getServerId());
        rpConfig.setServerName(config.getServerName());
        rpConfig.setRoleId(config.getRoleId());
        rpConfig.setRoleName(config.getRoleName());
        MimeNoSDK.showRedPackets(activity, rpConfig);
    }

    /**
     * The config is not read. MimeNoSDK.init always receives a null packet id.
     */
    private String getMYPacketId(ChannelInitConfig config) {

        // 不传 packetid
        return null;
    }
}
