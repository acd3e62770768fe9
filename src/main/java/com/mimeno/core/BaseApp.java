/*
 * Base Application that logs the SDK version, resource version and process name. It then
 * initialises SdkInfo, SdkManager and EventReporter, in that order, each time the process is
 * created. Subclasses supply only the log tag.
 */
package com.mimeno.core;

import android.app.Application;
import android.util.Log;

import com.ad.channel.core.ManifestInfo;
import com.mimeno.core.helper.SdkInfo;
import com.mimeno.core.manager.EventReporter;
import com.mimeno.core.manager.SdkManager;
import com.mimeno.core.util.ProcessUtils;

public abstract class BaseApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(getTag(), "onCreate SampleSDK Versions: " + SdkInfo.getVersionName(this) +
                ", resVersion: " + ManifestInfo.getMetaValue(this, "my_sdk_res_version") +
                ", ProcessName: " + ProcessUtils.getProcessName(this));
        SdkInfo.init(this);
        SdkManager.getInstance().onAppCreate(this);
        EventReporter.getInstance().onAppCreate(this);
    }

    protected abstract String getTag();
}
