/*
 * Singleton that answers the phone-login and phone-register mode questions by reading the
 * InitConfig from GlobalConfig on every call, so it reflects whatever init last stored.
 */
package com.mimeno.core.manager;

import com.mimeno.core.data.GlobalConfig;
import com.mimeno.core.data.InitConfig;

/**
 * 登录、注册界面的模式（来自初始化配置）
 */
public class LoginConfig {
    private static final LoginConfig INSTANCE = new LoginConfig();

    public static LoginConfig getInstance() {
        return INSTANCE;
    }

    private InitConfig config() {
        return GlobalConfig.getInstance().getInitConfig(SdkManager.getInstance().getContext());
    }

    public boolean isPhoneLoginMode() {
        return config().isPhoneLoginMode();
    }

    public boolean isPhoneRegisterMode() {
        return config().isPhoneRegisterMode();
    }
}
