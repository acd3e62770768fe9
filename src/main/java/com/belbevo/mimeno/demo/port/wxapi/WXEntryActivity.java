/*
 * Gives BaseWxActivity a class in this package without adding any behaviour.
 */
package com.belbevo.mimeno.demo.port.wxapi;

import com.mimeno.core.activity.BaseWxActivity;

public class WXEntryActivity extends BaseWxActivity {
}
