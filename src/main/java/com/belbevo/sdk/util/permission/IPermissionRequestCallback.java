/*
 * Reports, for one permission name, whether the request ended granted.
 */
package com.belbevo.sdk.util.permission;

/**
 * 权限申请结束的回调
 */
public interface IPermissionRequestCallback {

    void onFinished(String permission, boolean granted);
}
