/*
 * Checks both branches of MimeNoSDK.exit; result records which listener method ran. After a
 * successful init, the SDK shows its own confirm dialog and calls exitBySDK only once the positive
 * button is pressed. Without init, it hands exit back to the game through exitByCp and shows no
 * dialog.
 */
package com.mimeno.core.manager;

import static com.mimeno.core.MimeNoTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mimeno.open.MimeNoSDK;
import com.mimeno.open.MyExitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {

    private String result;
    private final MyExitListener listener = new MyExitListener() {
        @Override public void exitBySDK() { result = "sdk"; }
        @Override public void exitByCp() { result = "cp"; }
    };

    @Test
    public void afterInitTheSdkAsksAndConfirmExits() throws Exception {
        Activity host = host();
        init(host, "mimeno_key_2001");
        MimeNoSDK.exit(host, listener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertNull(result);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that anything the button posted has run before result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sdk", result);
    }

    @Test
    public void beforeInitTheGameHandlesExit() {
        MimeNoSDK.exit(host(), listener);
        assertEquals("cp", result);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
