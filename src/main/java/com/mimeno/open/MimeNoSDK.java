/*
 * Static facade that games call. Every method delegates to the SdkManager singleton, and most pass
 * their arguments through unchanged. init and pay reshape their inputs first. init merges the
 * packet id and anti-addiction flag into a copy of the pass-through map and works out the screen
 * orientation and debug mode. pay packs the server id and product name into a JSON string.
 */
package com.mimeno.open;

import android.app.Activity;
import android.content.Context;

import com.mimeno.core.manager.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 对外接口，转给 {@link SdkManager}
 */
public class MimeNoSDK {

    public static String getPacketId() {
        return SdkManager.getInstance().getPacketId();
    }

    /**
     * @param packetId      渠道包号，可为 null
     * @param debugMode     0 测试环境（输出调试日志），1 正式环境
     * @param customId      接入方（聚合 SDK）的应用 id
     * @param antiAddiction 是否开启防沉迷
     * @param channelId     渠道号
     * @param transmitData  透传给后台的参数（分包信息）
     */
    public static void init(Activity activity, String appId, String appKey, String packetId, int debugMode,
                            String customId, boolean antiAddiction, int channelId, Map<String, String> transmitData,
                            MyInitListener listener) {
        // Copies the caller's map so the added keys never change it; a null map becomes an empty
        // one.
        Map<String, String> data = transmitData == null ? new HashMap<String, String>() : new HashMap<>(transmitData);
        if (packetId != null) {
            // Added only when non-null, and it overwrites any entry with the same key in
            // transmitData.
            data.put(SdkManager.KEY_PACKET_ID, packetId);
        }
        // Stored as the string "true" or "false".
        data.put("antiAddiction", String.valueOf(antiAddiction));
        // The channel id goes as a string and the orientation comes from the activity's current
        // configuration. debugMode 0 becomes true and any other value becomes false.
        SdkManager.getInstance().init(activity, appId, appKey, String.valueOf(channelId),
                activity.getResources().getConfiguration().orientation, customId,
                debugMode == 0, 0, data, listener);
    }

    public static void login(Activity activity, MyLoginListener listener) {
        SdkManager.getInstance().login(activity, listener);
    }

    /**
     * @param price       金额
     * @param sdkOrder    订单号
     * @param productName 商品名
     */
    public static void pay(Activity activity, int price, String serverId, String sdkOrder, String productName,
                           MyPayListener listener) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("serverId", serverId);
            extra.put("productName", productName);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, and neither can occur with
            // these literal keys and string values.
            throw new IllegalStateException(e);
        }
        // The price goes through unchanged and the packed JSON goes as a string.
        SdkManager.getInstance().pay(activity, price, sdkOrder, null, extra.toString(), listener);
    }

    public static void collectData(Activity activity, int type, String serverId, String roleName, String level,
                                   String roleId) {
        // The argument order differs from this method's: serverId moves after roleId, and an empty
        // string fills the slot before level.
        SdkManager.getInstance().collectData(activity, type, roleName, roleId, serverId, "", level);
    }

    public static void go2UserCenter(Activity activity) {
        SdkManager.getInstance().go2UserCenter(activity);
    }

    public static void switchAccount(Activity activity) {
        SdkManager.getInstance().switchAccount(activity);
    }

    public static void exit(Activity activity, MyExitListener listener) {
        SdkManager.getInstance().exit(activity, listener);
    }

    public static void verify(Context context, SimpleCallback<MyVerifyInfo> callback) {
        SdkManager.getInstance().verify(context, callback);
    }

    public static void setEventListener(EventListener listener) {
        SdkManager.getInstance().setEventListener(listener);
    }

    public static boolean isRedPacketsEnabled(Context context) {
        return SdkManager.getInstance().isRedPacketsEnabled(context);
    }

    public static void showRedPackets(Activity activity, RedPacketConfig config) {
        SdkManager.getInstance().showRedPackets(activity, config);
    }

    /**
     * Lifecycle forwarding; call it from the game activity's own onResume, and call onPause from
     * its onPause.
     */
    public static void onResume(Activity activity) {
        SdkManager.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        SdkManager.getInstance().onPause(activity);
    }
}
