/*
 * Mutable holder for the user and role identifiers a bonus page needs; each setter overwrites one
 * field, with no validation or defaults.
 */
package com.belbevo.sdk.open;

/**
 * 积分（红包）页面所需的用户与角色信息
 */
public class BonusConfig {

    /**
     * All five fields start as null until their setters run, so readers must handle null.
     */
    private String openId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
