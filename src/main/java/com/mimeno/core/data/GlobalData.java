/*
 * Holds the current InitConfig, starting with an empty one; only classes in this package can
 * replace it.
 */
package com.mimeno.core.data;

/**
 * SDK 运行期的全局数据：当前的初始化配置
 */
public class GlobalData {
    private InitConfig config = new InitConfig();

    public InitConfig getConfig() {
        return config;
    }

    void setConfig(InitConfig config) {
        this.config = config;
    }
}
