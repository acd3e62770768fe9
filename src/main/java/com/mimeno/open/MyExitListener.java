package com.mimeno.open;

/**
 * 退出监听器
 */
public interface MyExitListener {
    /**
     * SDK 已确认退出
     */
    void exitBySDK();

    /**
     * 由游戏自己确认退出
     */
    void exitByCp();
}
