package com.belbevo.sdk.open;

/**
 * 支付流程结束的结果（是否到账以后台订单状态为准）
 */
public class PayResult {
}
