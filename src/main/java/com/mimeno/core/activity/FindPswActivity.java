/*
 * Opens the web screen with a title string found by resource key and the find-password URL from
 * GlobalConfig, with cache off; before the backend config arrives the URL is the empty default.
 */
package com.mimeno.core.activity;

import android.content.Context;

import com.mimeno.core.data.GlobalConfig;
import com.mimeno.core.data.ResourceKeys;
import com.mimeno.core.helper.SdkInfo;

/**
 * 找回密码：打开初始化配置里的找回密码页面
 */
public class FindPswActivity extends CommonWebActivity {

    public static void start(Context context) {
        start(context, FindPswActivity.class,
            context.getString(SdkInfo.getResId(context, ResourceKeys.StringKeys.findPswTitle, "string")),
            GlobalConfig.getInstance().getInitConfig(context).getFindPasswordUrl(), false);
    }
}
