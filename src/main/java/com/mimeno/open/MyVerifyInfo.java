/*
 * Immutable real-name verification result: open id, whether verification passed, and birthday, all
 * fixed at construction.
 */
package com.mimeno.open;

/**
 * 实名认证信息
 */
public class MyVerifyInfo {
    private final String openId;
    private final boolean auth;
    private final String birthday;

    public MyVerifyInfo(String openId, boolean auth, String birthday) {
        this.openId = openId;
        this.auth = auth;
        this.birthday = birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getBirthday() {
        return birthday;
    }
}
