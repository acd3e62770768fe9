/*
 * Value object for one permission request; the constructor keeps only the permission name, which
 * getPermission returns.
 */
package com.belbevo.sdk.util.permission;

/**
 * 一次权限申请：权限名，以及申请前、拒绝后再次说明、缺少权限时的提示与两个开关。
 * ChannelUtil 直接向系统申请，只用到权限名；提示与开关留给自带说明页的渠道。
 */
public class PermissionOps {

    private final String permission;

    public PermissionOps(String permission, String beforeTip, String rationalTip, String missingTip,
                         boolean showRational, boolean forceGrant) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
