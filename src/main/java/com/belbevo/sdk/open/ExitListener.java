package com.belbevo.sdk.open;

/**
 * 退出监听
 */
public interface ExitListener {

    /** 已确认退出，游戏应释放 SDK 并结束 */
    void onGameExit();

    /** SDK 不提供退出框，由游戏自己确认 */
    void onShowGameExitDialog();
}
