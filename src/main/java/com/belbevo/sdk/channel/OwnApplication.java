/*
 * Application start: after BaseApp's own onCreate it reads AD_APPID and AD_APPKEY from the
 * manifest meta-data, and prepares AdPlatform only when both are non-empty.
 */
package com.belbevo.sdk.channel;

import com.ad.channel.core.BuildConfig;
import com.ad.channel.core.ManifestInfo;
import com.ad.channel.open.AdPlatform;
import com.ad.channel.open.StringUtil;
import com.mimeno.core.BaseApp;

/**
 * 应用的 Application：启动渠道 SDK，并按 AD_APPID / AD_APPKEY 准备广告平台
 */
public class OwnApplication extends BaseApp {

    /** 广告参数齐全、广告平台已准备好时为 true（Channel 据此上报） */
    public static boolean isAdInited;
    /** 广告 SDK 调试日志开关：随广告渠道库的调试构建打开 */
    public static boolean isOpenAdLog;

    @Override
    public void onCreate() {
        super.onCreate();
        String adAppId = ManifestInfo.getMetaValue(this, "AD_APPID");
        String adAppKey = ManifestInfo.getMetaValue(this, "AD_APPKEY");
        isOpenAdLog = BuildConfig.DEBUG;
        // Set from the meta values alone, before initOfApp runs; missing meta-data gives null,
        // which counts as empty.
        isAdInited = !StringUtil.isEmpty(adAppId) && !StringUtil.isEmpty(adAppKey);
        if (isAdInited) {
            AdPlatform.getInstance().initOfApp(this, adAppId, adAppKey, "mimeno", isOpenAdLog);
        }
    }

    @Override
    protected String getTag() {
        return "OwnApplication";
    }
}
