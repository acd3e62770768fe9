/*
 * Login or register reply read once from the data JSON, with only state changeable afterwards.
 */
package com.mimeno.core.bean;

import org.json.JSONObject;

/**
 * 已登录用户的数据（后台登录、注册的应答）
 */
public class UserData {
    private final String openId;
    private final String username;
    private final String token;
    private final String birthday;
    private final boolean auth;
    private int state;

    /**
     * Missing keys become empty strings and auth false, the opt getters' fallbacks; state is not
     * read from JSON and stays 0 until setState.
     */
    public UserData(JSONObject data) {
        openId = data.optString("openId");
        username = data.optString("username");
        token = data.optString("token");
        birthday = data.optString("birthday");
        auth = data.optBoolean("auth");
    }

    public String getOpenId() {
        return openId;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isAuth() {
        return auth;
    }

    /**
     * @return 0 登录，1 注册
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
