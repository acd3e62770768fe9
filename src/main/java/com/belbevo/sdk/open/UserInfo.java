/*
 * Immutable user data handed to the game after login, fixed at construction with no setters.
 */
package com.belbevo.sdk.open;

/**
 * 登录成功后交给游戏的用户信息
 */
public class UserInfo {

    private final String openId;
    private final String areaId;
    private final String birthday;

    /**
     * Values are kept as passed, so any of them is null if the caller passes null.
     */
    public UserInfo(String openId, String areaId, String birthday) {
        this.openId = openId;
        this.areaId = areaId;
        this.birthday = birthday;
    }

    /** BelbeVo 的用户 ID（每个渠道用户固定一个） */
    public String getOpenId() {
        return openId;
    }

    public String getAreaId() {
        return areaId;
    }

    /** 渠道实名认证的生日，渠道未给出时为 null */
    public String getBirthday() {
        return birthday;
    }
}
