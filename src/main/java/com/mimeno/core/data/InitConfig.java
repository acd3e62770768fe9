/*
 * Backend initialization settings parsed once from JSON: page URLs, register button text,
 * quick-register options and several mode switches. The no-argument constructor gives the
 * pre-initialization state of empty strings, false and 0, and the JSON constructor reads each key
 * with opt getters, so a key missing from the reply takes the same empty value. There are no
 * setters, so a new config means a new object passed to GlobalConfig.setInitConfig.
 */
package com.mimeno.core.data;

import org.json.JSONObject;

/**
 * 后台初始化时下发的配置。初始化前各项为空值。
 */
public class InitConfig {
    /**
     * Empty strings rather than null, so the getters never return null before initialization.
     */
    private String userAgreementUrl = "";
    private String privacyPolicyUrl = "";
    private String findPasswordUrl = "";
    private String userCenterUrl = "";
    private String redPacketsUrl = "";
    private String registerButtonText = "";
    private boolean agreementChecked;
    private int quickRegisterType;
    private String quickRegisterName = "";
    private boolean redPacketsEnabled;
    private boolean phoneLoginMode;
    private boolean phoneRegisterMode;

    public InitConfig() {
    }

    /**
     * optInt and optBoolean also accept numeric and boolean text, so {"quickRegisterType":"2"}
     * gives 2; a value that cannot convert falls back to 0 or false.
     */
    public InitConfig(JSONObject data) {
        userAgreementUrl = data.optString("userAgreementUrl");
        privacyPolicyUrl = data.optString("privacyPolicyUrl");
        findPasswordUrl = data.optString("findPasswordUrl");
        userCenterUrl = data.optString("userCenterUrl");
        redPacketsUrl = data.optString("redPacketsUrl");
        registerButtonText = data.optString("registerButtonText");
        agreementChecked = data.optBoolean("agreementChecked");
        quickRegisterType = data.optInt("quickRegisterType");
        quickRegisterName = data.optString("quickRegisterName");
        redPacketsEnabled = data.optBoolean("redPacketsEnabled");
        phoneLoginMode = data.optBoolean("phoneLoginMode");
        phoneRegisterMode = data.optBoolean("phoneRegisterMode");
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getFindPasswordUrl() {
        return findPasswordUrl;
    }

    public String getUserCenterUrl() {
        return userCenterUrl;
    }

    public String getRedPacketsUrl() {
        return redPacketsUrl;
    }

    public String getRegisterButtonText() {
        return registerButtonText;
    }

    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public int getQuickRegisterType() {
        return quickRegisterType;
    }

    public String getQuickRegisterName() {
        return quickRegisterName;
    }

    public boolean isRedPacketsEnabled() {
        return redPacketsEnabled;
    }

    public boolean isPhoneLoginMode() {
        return phoneLoginMode;
    }

    public boolean isPhoneRegisterMode() {
        return phoneRegisterMode;
    }
}
