/*
 * App ID, sign key and packet ID are fixed in the constructor, while the debug mode can still
 * change afterwards.
 */
package com.belbevo.sdk.open;

/**
 * 初始化参数：BelbeVo 应用 ID、签名密钥、渠道包号，以及调试模式（0 测试服，1 正式服）
 */
public class InitConfig {

    private final String appId;
    private final String signKey;
    private final String packetId;
    /**
     * Starts at 1, the release setting; the setter accepts any int without checking it.
     */
    private int debugMode = 1;

    public InitConfig(String appId, String signKey, String packetId) {
        this.appId = appId;
        this.signKey = signKey;
        this.packetId = packetId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }
}
