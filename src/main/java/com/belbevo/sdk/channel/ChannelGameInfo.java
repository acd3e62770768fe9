/*
 * Describes one game role event for reporting: the event type, role and server identity, level,
 * creation time and free-form extras. Level and createTime are kept as strings, and nothing here
 * parses or validates them. The four EVENT_ROLE_* constants, 1 to 4, are the codes
 * Channel.collectData compares incoming event types against.
 */
package com.belbevo.sdk.channel;

import java.util.Map;

/**
 * 游戏角色角色上报数据的DTO类
 */
public class ChannelGameInfo {

    /**
     * 用户登录
     */
    public static final int EVENT_ROLE_LOGIN = 1;
    /**
     * 创角成功
     */
    public static final int EVENT_ROLE_CREATE = 2;
    /**
     * 更新角色
     */
    public static final int EVENT_ROLE_UPDATE = 3;
    /**
     * 退出游戏
     */
    public static final int EVENT_ROLE_EXIT = 4;


    /**
     * 事件类型[EVENT_ROLE_LOGIN 用户登录][EVENT_ROLE_CREATE 创角成功][EVENT_ROLE_UPDATE 更新角色][EVENT_ROLE_EXIT 退出游戏]
     */
    private int eventType;
    /**
     * 游戏全局唯一角色ID（须为非数字英文，避免与其他游戏同名)，若是滚服游戏，务必将角色所在服务器id拼接角色id，
     * 如"111095222001-1000234"或"s222-zs233542"，必须是String类型。
     */
    private String roleId;
    /**
     * 角色名称(若数据需要为UTF-8且在SDK方使用环境中乱码，建议先转换为GBK等，否则可能引起解析失败等)
     */
    private String roleName;
    /**
     * 游戏角色所在服务器的id
     */
    private String serverId;
    /**
     * 游戏角色所在服务器的名称
     */
    private String serverName;
    /**
     * 角色等级
     */
    private String level;
    /**
     * 额外数据
     */
    private String extra;
    /**
     * 部分渠道需要角色创建时间，填1970年1月1日至今的秒数
     */
    private String createTime;
    /**
     * 渠道所需要的额外游戏角色数据，若渠道需要，游戏必须上报，如此处有，其他处可不必重复填入。
     */
    private Map<String, String> extraParams;

    /**
     * Holds one of EVENT_ROLE_LOGIN through EVENT_ROLE_EXIT (1 to 4). Channel.collectData compares
     * event types against these constants and forwards only 1 and 2 to MimeNoSDK.
     */
    public int getEventType() {
        return eventType;
    }

    /**
     * Accepts any int. Nothing here limits the value to the four constants, so an unknown code is
     * stored as given.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Stored as given, and any encoding change the field note advises is left to the caller.
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Kept as a String, e.g. "12", so a consumer that needs a number must parse it itself.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Stored exactly as given, and no conversion from seconds happens here.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map show
     * through getExtraParams and toString.
     */
    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public String toString() {
        // Null fields print as "null". Unlike the other strings, createTime is printed without
        // quotes, and extraParams uses the map's own toString.
        return "ChannelGameInfo{" +
                "eventType=" + eventType +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", level='" + level + '\'' +
                ", extra='" + extra + '\'' +
                ", createTime=" + createTime +
                ", extraParams=" + extraParams +
                '}';
    }
}
