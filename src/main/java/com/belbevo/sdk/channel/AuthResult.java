/*
 * Holds the outcome of a channel identity check: the channel's player ID, a birthday string and
 * whether verification passed. Channel.doChannelIDAuth fills one from MimeNoSDK's verify info and
 * passes it to the game's callback, or passes null when that info is null.
 */
package com.belbevo.sdk.channel;

/**
 * 渠道实名认证结果
 */
public class AuthResult {
    /**
     * 渠道提供的玩家唯一ID 字符串
     */
    private String channelUID;

    /**
     * 玩家生日 字符串
     */
    private String birthday;

    /**
     * 是否已经认证 （已成年 or 未满18岁）
     */
    private boolean isAuth;

    public String getChannelUID() {
        return channelUID;
    }

    public void setChannelUID(String channelUID) {
        this.channelUID = channelUID;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    @Override
    public String toString() {
        return "AuthResult{" +
                "channelUID='" + channelUID + '\'' +
                ", birthday='" + birthday + '\'' +
                ", isAuth=" + isAuth +
                '}';
    }
}
