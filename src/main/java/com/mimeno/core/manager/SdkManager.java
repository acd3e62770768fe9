/*
 * Singleton implementation of SdkApi that the game calls into. init stores the app id and a copy
 * of the transmit data, applies the log and HTTP timeout settings, and posts everything to
 * mimeno/init. Only a successful reply stores InitConfig and sets inited, which login and
 * ExitHelper check. Login gives the game's listener to SessionController and opens LoginActivity.
 * Pay, exit, user center and red packets are handed to PayLauncher, ExitHelper and
 * CommonWebActivity.
 */
package com.mimeno.core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.mimeno.core.MimenoBuildConfig;
import com.mimeno.core.activity.CommonWebActivity;
import com.mimeno.core.activity.LoginActivity;
import com.mimeno.core.api.SdkApi;
import com.mimeno.core.bean.UserData;
import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.data.GlobalConfig;
import com.mimeno.core.data.InitConfig;
import com.mimeno.core.net.HttpHelper;
import com.mimeno.core.util.LogUtil;
import com.mimeno.open.EventListener;
import com.mimeno.open.MyExitListener;
import com.mimeno.open.MyInitListener;
import com.mimeno.open.MyLoginListener;
import com.mimeno.open.MyPayListener;
import com.mimeno.open.MyRewardListener;
import com.mimeno.open.MyVerifyInfo;
import com.mimeno.open.RedPacketConfig;
import com.mimeno.open.SimpleCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 的实现：初始化、登录、支付、角色上报等
 */
public class SdkManager implements SdkApi {

    private static final String TAG = LogUtil.makeTag("SdkManager");
    /**
     * transmitData 中的渠道包号
     */
    public static final String KEY_PACKET_ID = "packetId";
    private static final SdkManager INSTANCE = new SdkManager();

    /**
     * Application context set by prepare; other classes read it through getContext, for example
     * LoginApi.getLastAccount and LoginConfig.
     */
    private Context context;
    /**
     * Empty until init; HttpHelper adds it to requests only when it is non-empty.
     */
    private String appId = "";
    /**
     * True only after the latest init request succeeded.
     */
    private boolean inited;
    /**
     * Copy of the game's transmitData; every entry is also sent with the init request, and
     * packetId is read from it.
     */
    private Map<String, String> transmitData = new HashMap<>();
    private EventListener eventListener;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Application 创建时调用：从未初始化、无人登录的状态开始
     */
    public void onAppCreate(Application application) {
        // Clears all state held here plus the stored InitConfig and the login session, keeping
        // only the application context.
        prepare(application);
        appId = "";
        inited = false;
        transmitData = new HashMap<>();
        eventListener = null;
        GlobalConfig.getInstance().setInitConfig(null);
        SessionController.getInstance().reset();
    }

    public String getAppId() {
        return appId;
    }

    public boolean isInited() {
        return inited;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getPacketIdFileName() {
        // 包号不从文件读取（MimenoBuildConfig.ENABLE_CHANNEL_PACKET_ID）
        return null;
    }

    @Override
    public String getPacketId() {
        // null when the game passed no packetId in transmitData.
        return transmitData.get(KEY_PACKET_ID);
    }

    @Override
    public void prepare(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(Context context, String appId, String appKey, String channelId, int orientation, String customId,
                     boolean debuggable, int timeout, Map<String, String> transmitData, final MyInitListener listener) {
        prepare(context);
        this.appId = appId == null ? "" : appId;
        // Reset before the request so isInited reports false while a re-init is in flight, and
        // stays false if it fails.
        inited = false;
        LogUtil.setDebug(debuggable);
        HttpHelper.setTimeout(timeout);
        // Copied so later changes to the game's map do not reach the SDK.
        this.transmitData = transmitData == null ? new HashMap<String, String>() : new HashMap<>(transmitData);

        // The transmit data goes in first so the named fields below overwrite same-named keys; for
        // example an appId entry in transmitData is replaced by the appId argument.
        Map<String, String> params = new HashMap<>(this.transmitData);
        params.put("appId", this.appId);
        params.put("appKey", appKey == null ? "" : appKey);
        params.put("channelId", channelId == null ? "" : channelId);
        params.put("customId", customId == null ? "" : customId);
        params.put("orientation", String.valueOf(orientation));
        HttpHelper.post(context, "mimeno/init", params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                GlobalConfig.getInstance().setInitConfig(new InitConfig((JSONObject) data));
                // Config is stored before inited flips and before the listener runs, so code
                // reacting to onSuccess can already read it.
                inited = true;
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                listener.onFail(msg);
            }
        });
    }

    @Override
    public void verify(Context context, SimpleCallback<MyVerifyInfo> callback) {
        UserData user = SessionController.getInstance().getUserData();
        // The callback gets null when nobody is logged in.
        callback.callback(user == null ? null : new MyVerifyInfo(user.getOpenId(), user.isAuth(), user.getBirthday()));
    }

    @Override
    public void login(Context context, MyLoginListener listener) {
        // Login needs a successful init; otherwise the listener fails at once and no screen opens.
        if (!inited) {
            listener.onFail("SDK未初始化");
            return;
        }
        // Stored before the login screen starts, because SessionController reports the result to
        // this listener later.
        SessionController.getInstance().setLoginListener(listener);
        LoginActivity.start(context);
    }

    @Override
    public void onResume(Activity context) {
    }

    @Override
    public void onPause(Activity context) {
    }

    @Override
    public void switchAccount(Context context) {
        // Only clears the session and notifies the login listener; no login screen is opened here.
        SessionController.getInstance().logout();
    }

    @Override
    public void collectData(Context context, int type, String roleName, String roleId, String serverId, String serverName) {
        // The short form sends an empty level.
        collectData(context, type, roleName, roleId, serverId, serverName, "");
    }

    /**
     * 角色数据上报（mimeno/role），带角色等级
     */
    public void collectData(Context context, int type, String roleName, String roleId, String serverId,
                            String serverName, String level) {
        // Nothing is done with the reply, since the callback is null; the token is empty when
        // nobody is logged in.
        UserData user = SessionController.getInstance().getUserData();
        Map<String, String> params = new HashMap<>();
        params.put("token", user == null ? "" : user.getToken());
        params.put("type", String.valueOf(type));
        params.put("roleName", roleName);
        params.put("roleId", roleId);
        params.put("serverId", serverId);
        params.put("serverName", serverName);
        params.put("level", level);
        HttpHelper.post(context, "mimeno/role", params, null);
    }

    @Override
    public void pay(Context context, int type, String orderId, String callbackUrl, String extraData, MyPayListener listener) {
        // type 为金额；支付结果由后台按订单通知，不使用 callbackUrl
        PayLauncher.pay(context, type, orderId, extraData, listener);
    }

    @Override
    public void exit(Context context, MyExitListener listener) {
        ExitHelper.exit(context, listener);
    }

    @Override
    public void go2UserCenter(Context context) {
        CommonWebActivity.start(context, "用户中心",
                GlobalConfig.getInstance().getInitConfig(context).getUserCenterUrl(), false);
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 把 SDK 事件交给游戏设置的接收器
     */
    public void dispatchEvent(String event, String data) {
        // With no listener set, events are dropped.
        if (eventListener != null) {
            eventListener.onEvent(event, data);
        }
    }

    @Override
    public boolean isRedPacketsEnabled(Context context) {
        return GlobalConfig.getInstance().getInitConfig(context).isRedPacketsEnabled();
    }

    @Override
    public void showRedPackets(Activity context, RedPacketConfig params) {
        // Does nothing when the init config has red packets turned off.
        if (!isRedPacketsEnabled(context)) {
            return;
        }
        // Role details go in as query parameters, with null fields sent as empty strings;
        // appendQueryParameter encodes each value.
        String url = Uri.parse(GlobalConfig.getInstance().getInitConfig(context).getRedPacketsUrl()).buildUpon()
                .appendQueryParameter("cpOpenId", text(params.getCpOpenId()))
                .appendQueryParameter("serverId", text(params.getServerId()))
                .appendQueryParameter("serverName", text(params.getServerName()))
                .appendQueryParameter("roleId", text(params.getRoleId()))
                .appendQueryParameter("roleName", text(params.getRoleName()))
                .build().toString();
        CommonWebActivity.start(context, "红包", url, false);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void checkVerifyReward(Activity context, String gameUserId, String gameId, String cpOrder, MyRewardListener myRewardListener) {
        // 后台没有实名奖励
        if (myRewardListener != null) {
            myRewardListener.onResult(false);
        }
    }

    @Override
    public void checkBindReward(Activity context, String gameUserId, String gameId, String cpOrder, MyRewardListener myRewardListener) {
        // 后台没有绑定手机奖励
        if (myRewardListener != null) {
            myRewardListener.onResult(false);
        }
    }

    @Override
    public String getOAID(Context context) {
        // No device OAID is collected; callers always get an empty string.
        return "";
    }

    @Override
    public int getSdkVersion(Context context) {
        return MimenoBuildConfig.CHANNEL_SDK_VERSION_CODE;
    }
}
