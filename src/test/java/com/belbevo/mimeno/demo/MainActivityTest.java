package com.belbevo.mimeno.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.sdk.BelbeVo;
import com.belbevo.testing.StandIn;
import com.mimeno.core.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() throws Exception {
        StandIn.ensureRunning();
    }

    private static MainActivity start(String signKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("APP_ID", "10000").putExtra("SIGN_KEY", signKey)
                .putExtra("PACKET_ID", "10000").putExtra("DEBUG_MODE", 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static MainActivity inited() {
        MainActivity a = start("YOUR_SIGN_KEY");
        StandIn.await(() -> shown(a, R.id.login_btn));
        return a;
    }

    /** Logs a new account in through the SDK's login screen; waits for the user view. */
    private static MainActivity loggedIn() throws Exception {
        MainActivity a = inited();
        String user = "t" + System.nanoTime();
        StandIn.post("mimeno/register", "appId=2001&username=" + user + "&password=pw123456");
        a.findViewById(R.id.login_btn).performClick();
        Intent[] sent = new Intent[1];
        StandIn.await(() -> (sent[0] = shadowOf(a).getNextStartedActivity()) != null
                && sent[0].getComponent().getClassName().equals(LoginActivity.class.getName()));
        Activity login = Robolectric.buildActivity(LoginActivity.class, sent[0]).setup().get();
        ((EditText) login.findViewById(id(login, "my_account_et"))).setText(user);
        ((EditText) login.findViewById(id(login, "my_password_et"))).setText("pw123456");
        login.findViewById(id(login, "my_ua_iv")).performClick(); // agree to the user agreement
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(id(login, "my_submit_btn")).performClick();
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown(a, R.id.info);
        });
        return a;
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void loginButtonShowsAfterInitSucceeds() {
        MainActivity a = inited();
        assertFalse(shown(a, R.id.loading));
        assertFalse(shown(a, R.id.container));
    }

    @Test
    public void loginButtonStaysHiddenWhenInitFails() {
        MainActivity a = start("WRONG_KEY");
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("初始化失败"));
        assertFalse(shown(a, R.id.login_btn));
    }

    @Test
    public void loginShowsUserViewWithInfo() throws Exception {
        MainActivity a = loggedIn();
        assertTrue(shown(a, R.id.container));
        assertFalse(shown(a, R.id.login_btn));
        assertEquals("模拟加载数据角色中，请稍候...", ((TextView) a.findViewById(R.id.title)).getText().toString());
        String[] lines = ((TextView) a.findViewById(R.id.info)).getText().toString().split("\n");
        assertEquals("OAID: " + BelbeVo.getInstance().getOAID(), lines[0]);
        assertEquals("UUID: " + BelbeVo.getInstance().getSdkUUID(), lines[1]);
        assertEquals("AppId: " + BelbeVo.getInstance().getAppId(), lines[2]);
        assertTrue(lines[3].startsWith("TpUid: ") && lines[3].length() > 7);
        assertEquals("Mode: 0", lines[4]);
        assertTrue(lines[5].startsWith("OpenId: ") && !lines[5].equals("OpenId: null"));
        assertTrue(lines[6].startsWith("AreaId: "));
        assertTrue(lines[7].startsWith("Birthday: "));
    }

    @Test
    public void switchAccountNoticeReturnsToLoginView() throws Exception {
        MainActivity a = loggedIn();
        a.findViewById(R.id.btn_log_out).performClick();
        StandIn.await(() -> shown(a, R.id.login_btn));
        assertFalse(shown(a, R.id.container));
        assertFalse(shown(a, R.id.info));
    }

    @Test
    public void uuidAndOaidDialogs() {
        MainActivity a = inited();
        a.findViewById(R.id.btn_uuid).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("UUID", shadowOf(dialog).getTitle().toString());
        assertEquals(BelbeVo.getInstance().getSdkUUID(), shadowOf(dialog).getMessage().toString());
        assertFalse(BelbeVo.getInstance().getSdkUUID().isEmpty());
        a.findViewById(R.id.btn_oaid).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OAID", shadowOf(dialog).getTitle().toString());
        assertEquals(BelbeVo.getInstance().getOAID(), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void zeroOrEmptyPriceIsRefused() {
        MainActivity a = inited();
        for (String price : new String[]{"0", ""}) {
            ((EditText) a.findViewById(R.id.price_et)).setText(price);
            int toasts = ShadowToast.shownToastCount();
            a.findViewById(R.id.btn_pay).performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Demo: 支付金额", ShadowToast.getTextOfLatestToast());
        }
    }
}
