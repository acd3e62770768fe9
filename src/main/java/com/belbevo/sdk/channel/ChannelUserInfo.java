/*
 * What a channel login hands to ChannelUtil.doUnionLogin: the uid plus string extras, of which
 * doUnionLogin sends only "token". A missing extra reads as null, and adding a key again replaces
 * its value.
 */
package com.belbevo.sdk.channel;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道登录得到的用户信息，交给联合登录校验（extras 中的 "token" 为渠道登录凭证）
 */
public class ChannelUserInfo {

    private String uid;
    private final Map<String, String> extras = new HashMap<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void addExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getExtra(String key) {
        return extras.get(key);
    }
}
