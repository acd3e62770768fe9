/*
 * Login and registration share one request path that posts the username and password to the given
 * endpoint. On success it builds UserData from the reply, stores the credentials as the last
 * account, and optionally adds them to AccountStore. It then puts the user into SessionController
 * and only after that calls the caller back. Errors pass through unchanged, and getLastAccount
 * reads the stored credentials back.
 */
package com.mimeno.core.manager;

import android.content.Context;

import com.mimeno.core.bean.AccountInfo;
import com.mimeno.core.bean.UserData;
import com.mimeno.core.callback.ResultCallback;
import com.mimeno.core.helper.AccountStore;
import com.mimeno.core.helper.PrefsHelper;
import com.mimeno.core.net.HttpHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录、注册。成功后账号记为上次账号（PrefsHelper），用户记入会话，回调得到 {@link UserData}。
 */
public class LoginApi {

    /**
     * @param saveAccount 是否同时加入本地账号列表（登录界面打开时会把上次账号加入列表）
     */
    public static void login(Context context, String account, String password, boolean saveAccount, ResultCallback cb) {
        request(context, "mimeno/login", account, password, saveAccount, cb);
    }

    public static void register(Context context, String account, String password, boolean saveAccount, ResultCallback cb) {
        request(context, "mimeno/register", account, password, saveAccount, cb);
    }

    /**
     * 上次登录的账号；没有时账号、密码为空串
     */
    public static AccountInfo getLastAccount() {
        Context context = SdkManager.getInstance().getContext();
        if (context == null) {
            // Before SdkManager has a context there is nothing to read from, so an empty account
            // of type 1 is returned.
            return new AccountInfo("", "", "", 1);
        }
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        // The openId is not stored with the last account, so it is always empty here.
        return new AccountInfo(prefs.getString("username", ""), prefs.getString("password", ""), "", 1);
    }

    private static void request(final Context context, String path, final String account, final String password,
                                final boolean saveAccount, final ResultCallback cb) {
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        HttpHelper.post(context, path, params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                UserData user = new UserData((JSONObject) data);
                PrefsHelper prefs = PrefsHelper.getInstance(context);
                // Written on every success regardless of saveAccount, so the last account changes
                // even for logins not added to the list.
                prefs.putString("username", account);
                prefs.putString("password", password);
                if (saveAccount) {
                    new AccountStore(context).saveAccount(new AccountInfo(account, password, user.getOpenId(), 1));
                }
                // Set before cb.onSuccess so a callback that calls
                // SessionController.onLoginSuccess finds the user.
                SessionController.getInstance().setUserData(user);
                cb.onSuccess(user);
            }

            @Override
            public void onError(int code, String msg) {
                cb.onError(code, msg);
            }
        });
    }
}
