/*
 * Immutable login result given to the game: open id, username, token, birthday and a state code,
 * all set once in the constructor and read through getters.
 */
package com.mimeno.open;

/**
 * 登录成功后交给游戏的用户信息
 */
public class MyUserInfo {
    private final String openId;
    private final String username;
    private final String token;
    private final String birthday;
    private final int state;

    /**
     * @param state 0 登录，1 注册
     */
    public MyUserInfo(String openId, String username, String token, String birthday, int state) {
        this.openId = openId;
        this.username = username;
        this.token = token;
        this.birthday = birthday;
        this.state = state;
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

    public int getState() {
        return state;
    }
}
