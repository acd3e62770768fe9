/*
 * Placeholder callback screen that finishes in onCreate right after super and shows nothing.
 */
package com.mimeno.core.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调页面的基类。SDK 不向微信发请求，没有要处理的回调：打开即关闭
 */
public class BaseWxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
