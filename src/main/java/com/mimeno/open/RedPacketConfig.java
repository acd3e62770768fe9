/*
 * Mutable bean of server and role fields that the game fills through setters before passing it to
 * showRedPackets; any field left unset stays null.
 */
package com.mimeno.open;

/**
 * 红包页面的角色参数
 */
public class RedPacketConfig {
    private String cpOpenId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;

    public String getCpOpenId() {
        return cpOpenId;
    }

    public void setCpOpenId(String cpOpenId) {
        this.cpOpenId = cpOpenId;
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
