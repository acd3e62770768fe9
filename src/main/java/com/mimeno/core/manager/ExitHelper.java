/*
 * Decides how the game exits. Until SDK init succeeds it hands control straight back to the game
 * through exitByCp. After that it shows a confirm dialog whose positive button calls exitBySDK,
 * while cancel only closes the dialog without calling the listener.
 */
package com.mimeno.core.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mimeno.core.data.ResourceKeys;
import com.mimeno.core.helper.SdkInfo;
import com.mimeno.open.MyExitListener;

/**
 * 退出游戏：初始化成功后由 SDK 弹确认框（exitBySDK），否则交给游戏自己处理（exitByCp）
 */
public class ExitHelper {

    public static void exit(Context context, final MyExitListener listener) {
        // inited only becomes true after the init request succeeds, so a failed or still pending
        // init also takes the game's own path.
        if (!SdkManager.getInstance().isInited()) {
            listener.exitByCp();
            return;
        }
        // AlertDialog needs a context that can show windows, in practice an Activity.
        new AlertDialog.Builder(context)
            .setTitle(SdkInfo.getResId(context, ResourceKeys.StringKeys.exitGame, "string"))
            .setMessage(SdkInfo.getResId(context, ResourceKeys.StringKeys.exitGameTip, "string"))
            .setPositiveButton(SdkInfo.getResId(context, ResourceKeys.StringKeys.sure, "string"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.exitBySDK();
                    }
                })
            .setNegativeButton(SdkInfo.getResId(context, ResourceKeys.StringKeys.cancel, "string"), null)
            .show();
    }
}
