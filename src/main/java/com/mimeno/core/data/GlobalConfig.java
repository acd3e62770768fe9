/*
 * Process-wide singleton holding a GlobalData whose InitConfig comes from the backend; callers
 * read it through getInitConfig, and setInitConfig never stores null, so the starting empty config
 * is always replaced by a real object.
 */
package com.mimeno.core.data;

import android.content.Context;

/**
 * 保存后台下发的初始化配置
 */
public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private GlobalData data = new GlobalData();

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public GlobalData get(Context context) {
        return data;
    }

    public InitConfig getInitConfig(Context context) {
        return data.getConfig();
    }

    /**
     * 保存初始化配置；传 null 时回到初始化前的空配置。
     */
    public void setInitConfig(InitConfig config) {
        // Null swaps in a fresh GlobalData with an empty config rather than storing null.
        if (config == null) {
            data = new GlobalData();
        } else {
            data.setConfig(config);
        }
    }
}
