/*
 * Server and permission helpers for channel code. doUnionLogin and checkOrderResult wrap SdkHttp
 * requests and turn the JSON answers into ChannelUserData and OrderResult. requestPermission files
 * each pending system request in two maps under its own request code. The activity's results come
 * in through BelbeVo.onRequestPermissionsResult to onRequestPermissionsResult, which removes the
 * entry and answers its callback.
 */
package com.belbevo.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.belbevo.sdk.BelbeVo;
import com.belbevo.sdk.core.SdkHttp;
import com.belbevo.sdk.open.Callback;
import com.belbevo.sdk.open.ExError;
import com.belbevo.sdk.util.permission.IPermissionRequestCallback;
import com.belbevo.sdk.util.permission.PermissionOps;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道实现用到的 BelbeVo 能力：联合登录、订单查询、权限
 */
public class ChannelUtil {

    /**
     * Request codes start here and grow by one per system request, so each pending request has its
     * own code.
     */
    private static final int PERMISSION_REQUEST_BASE = 0x4256;
    /**
     * Both maps use the same keys and are guarded together by the lock on pendingCallbacks.
     */
    private static final Map<Integer, IPermissionRequestCallback> pendingCallbacks = new HashMap<>();
    private static final Map<Integer, String> pendingPermissions = new HashMap<>();
    private static int nextRequestCode = PERMISSION_REQUEST_BASE;

    /**
     * The backend checks the channel token (extra "token") against the channel uid and answers the
     * BelbeVo open id of that channel user.
     */
    public static void doUnionLogin(Activity activity, final ChannelUserInfo userInfo, final UnionLoginListener listener) {
        Map<String, String> params = new HashMap<>();
        // The app id is null until BelbeVo's init has succeeded.
        params.put("appId", BelbeVo.getInstance().getAppId());
        params.put("channelUid", userInfo.getUid());
        params.put("token", userInfo.getExtra("token"));
        SdkHttp.post("belbevo/union_login", params, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // If the answer lacks channelUid, the uid that was sent is used: sending "u1" with
                // no channelUid back gives channelUid "u1". A missing openId or areaId becomes an
                // empty string.
                listener.onSuccess(new ChannelUserData(data.optString("openId"), data.optString("areaId"),
                        data.optString("channelUid", userInfo.getUid())));
            }

            @Override
            public void onError(ExError error) {
                listener.onFail(error.getMsg());
            }
        });
    }

    public static void checkOrderResult(String sdkOrder, final Callback<OrderResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sdkOrder", sdkOrder);
        SdkHttp.post("belbevo/order_status", params, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A missing paid field counts as not paid, since optBoolean defaults to false.
                callback.onSuccess(new OrderResult(data.optBoolean("paid")));
            }

            @Override
            public void onError(ExError error) {
                callback.onError(error);
            }
        });
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system; the answer comes back through BelbeVo.onRequestPermissionsResult. Before
     * Android 6 permissions are granted at install, so the answer is given at once.
     */
    public static void requestPermission(Activity activity, PermissionOps ops, IPermissionRequestCallback callback) {
        String permission = ops.getPermission();
        // Below Android 6, or when the permission is already granted, the callback runs at once
        // with the current check and no request code is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isPermissionGranted(activity, permission)) {
            callback.onFinished(permission, isPermissionGranted(activity, permission));
            return;
        }
        int requestCode;
        synchronized (pendingCallbacks) {
            // Taking the code and storing both entries under one lock keeps a result arriving
            // concurrently from finding half an entry.
            requestCode = nextRequestCode++;
            pendingCallbacks.put(requestCode, callback);
            pendingPermissions.put(requestCode, permission);
        }
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * Hands a permission answer to the request that asked for it; answers to other requests are
     * left alone.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IPermissionRequestCallback callback;
        String permission;
        synchronized (pendingCallbacks) {
            // Removing the entries means a second answer with the same code finds no callback and
            // is ignored.
            callback = pendingCallbacks.remove(requestCode);
            permission = pendingPermissions.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        boolean granted = false;
        // The result counts as granted only if the answered arrays name this permission with
        // PERMISSION_GRANTED; empty arrays, as on an interrupted request, give false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        callback.onFinished(permission, granted);
    }
}
