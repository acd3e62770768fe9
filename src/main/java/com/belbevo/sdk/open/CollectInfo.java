/*
 * Adds a settable BelbeVo user ID to the inherited channel role data.
 */
package com.belbevo.sdk.open;

import com.belbevo.sdk.channel.ChannelGameInfo;

/**
 * 角色数据上报：渠道所需的角色信息加上 BelbeVo 用户 ID
 */
public class CollectInfo extends ChannelGameInfo {

    private String openId;

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
