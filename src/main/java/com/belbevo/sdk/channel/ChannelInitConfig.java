/*
 * Holds the settings a game passes when initializing the channel layer. Channel.init reads five of
 * them (union app ID and key, debug mode, super app ID and the anti-addiction flag) and hands them
 * to MimeNoSDK.init. The rest are plain stored values with no checks. Strings default to null,
 * rate to 0, the anti-addiction flag to false and debug mode to 1.
 */
package com.belbevo.sdk.channel;

/**
 * SDK初始化信息配置
 */
public class ChannelInitConfig {

    /** 商户平台中商户的商户id，用于做分包 */
    private String merId;
    /** 分区域中的appid，用于做分包 */
    private String unionAppId;
    /** 分区域中的key，用于做分包 */
    private String unionAppKey;
    /** 回调地址 */
    private String callbackUrl;
    /** 各个CP游戏的地址，用于区分不同的CP游戏 */
    private String gameUrl;
    /** 存放渠道额外的信息,例如某些渠道可能需要的游戏名称,游戏的包名或其他信息 */
    private String extraJson;

    /** 货币类型和渠道充值比设置，由CP传入 */
    private String currencyName;//默认的货币类型，这里可写“钻石”，“金币”，“元宝”等，最好是两个汉字；
    /**
     * Stored as given. It is 0 when never set, and no range check is made.
     */
    private int rate;//默认的渠道充值比
    private String superAppId;
    private String superPacketId;

    /**
     * Defaults to 1 and is passed unchanged to MimeNoSDK.init through getDebugMode.
     */
    private int debugMode = 1;

    // 是否开启版号的反沉迷
    private boolean enableAntiAddiction;

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getUnionAppId() {
        return unionAppId;
    }

    public void setUnionAppId(String unionAppId) {
        this.unionAppId = unionAppId;
    }

    /**
     * Passed together with unionAppId into MimeNoSDK.init. Both come straight from this config
     * with no checks.
     */
    public String getUnionAppKey() {
        return unionAppKey;
    }

    public void setUnionAppKey(String unionAppKey) {
        this.unionAppKey = unionAppKey;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        // Stored as given, with no URL format check.
        this.gameUrl = gameUrl;
    }

    public int getDebugMode() {
        return debugMode;
    }

    /**
     * Any int is accepted, including 0 or negatives, and nothing here maps it to a boolean.
     */
    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Passed to MimeNoSDK.init. superPacketId is not passed; the packet id argument there is
     * always null.
     */
    public String getSuperAppId() {
        return superAppId;
    }

    public void setSuperAppId(String superAppId) {
        this.superAppId = superAppId;
    }

    public String getSuperPacketId() {
        return superPacketId;
    }

    public void setSuperPacketId(String superPacketId) {
        this.superPacketId = superPacketId;
    }


    /**
     * Defaults to false and is passed to MimeNoSDK.init as the anti-addiction switch.
     */
    public boolean isEnableAntiAddiction() {
        return enableAntiAddiction;
    }

    /**
     * Must be set before Channel.init runs, since init reads the flag once when it calls
     * MimeNoSDK.init.
     */
    public void setEnableAntiAddiction(boolean enableAntiAddiction) {
        this.enableAntiAddiction = enableAntiAddiction;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        // Kept as raw text. Nothing here parses it as JSON, so malformed content is stored without
        // error.
        this.extraJson = extraJson;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    /**
     * Stored as given, and the field note's two-character suggestion is not enforced.
     */
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order. Strings are quoted, so a null one shows as
        // 'null', while rate, debugMode and enableAntiAddiction appear unquoted.
        return "ChannelInitConfig{" +
                "merId='" + merId + '\'' +
                ", unionAppId='" + unionAppId + '\'' +
                ", unionAppKey='" + unionAppKey + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                ", gameUrl='" + gameUrl + '\'' +
                ", extraJson='" + extraJson + '\'' +
                ", currencyName='" + currencyName + '\'' +
                ", rate=" + rate +
                ", superAppId='" + superAppId + '\'' +
                ", superPacketId='" + superPacketId + '\'' +
                ", debugMode=" + debugMode +
                ", enableAntiAddiction=" + enableAntiAddiction +
                '}';
    }



}
