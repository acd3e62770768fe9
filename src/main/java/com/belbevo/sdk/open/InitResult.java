package com.belbevo.sdk.open;

/**
 * 初始化成功的结果（成功本身即结果，应用 ID 由 BelbeVo.getAppId 取得）
 */
public class InitResult {
}
