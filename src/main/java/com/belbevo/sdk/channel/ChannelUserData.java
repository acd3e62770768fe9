/*
 * Immutable result of the union login, built by ChannelUtil.doUnionLogin from the backend's
 * answer; BelbeVo keeps it as the current login and uses the open id for orders and the channel
 * uid for getTpUid.
 */
package com.belbevo.sdk.channel;

/**
 * 联合登录成功后的用户数据：BelbeVo 用户 ID、区域 ID 与渠道用户 ID
 */
public class ChannelUserData {

    private final String openId;
    private final String areaId;
    private final String channelUid;

    public ChannelUserData(String openId, String areaId, String channelUid) {
        this.openId = openId;
        this.areaId = areaId;
        this.channelUid = channelUid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getChannelUid() {
        return channelUid;
    }
}
