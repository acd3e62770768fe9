/*
 * Immutable saved account: username, password, openId and a numeric type, all fixed at
 * construction.
 */
package com.mimeno.core.bean;

/**
 * 本地保存的账号
 */
public class AccountInfo {
    private final String username;
    private final String password;
    private final String openId;
    /**
     * Stored as given; the class does not limit it to known values.
     */
    private final int type;

    /**
     * @param type 账号类型，1 为账号密码登录
     */
    public AccountInfo(String username, String password, String openId, int type) {
        this.username = username;
        this.password = password;
        this.openId = openId;
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getOpenId() {
        return openId;
    }

    public int getType() {
        return type;
    }
}
