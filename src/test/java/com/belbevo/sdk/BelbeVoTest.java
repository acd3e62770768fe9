package com.belbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevo.mimeno.demo.MainActivity;
import com.belbevo.mimeno.demo.R;
import com.belbevo.sdk.channel.ChannelUtil;
import com.belbevo.sdk.open.ExitListener;
import com.belbevo.sdk.util.permission.PermissionOps;
import com.belbevo.testing.StandIn;
import com.bytedance.applog.AppLog;
import com.mimeno.core.activity.LoginActivity;
import com.mimeno.core.activity.PayActivity;
import com.mimeno.core.manager.PayLauncher;
import com.mimeno.core.util.ClickGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BelbeVoTest {

    @Before
    public void setUp() throws Exception {
        StandIn.ensureRunning();
    }

    private static MainActivity start(String signKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.KEY_APP_ID, "10000").putExtra(MainActivity.KEY_SIGN_KEY, signKey)
                .putExtra(MainActivity.KEY_PACKET_ID, "10000").putExtra(MainActivity.KEY_DEBUG_MODE, 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MainActivity inited() {
        MainActivity main = start("YOUR_SIGN_KEY");
        awaitToast("初始化成功！AppId: 10000");
        return main;
    }

    /**
     * Demo toasts carry the "Demo: Demo:" prefix, so the whole text is matched; String.valueOf
     * turns a missing toast into "null" instead of throwing.
     */
    private static void awaitToast(String text) {
        StandIn.await(() -> ("Demo: Demo:" + text).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * MimeNo views are resolved by resource name against the activity's package and searched only
     * inside the given page.
     */
    private static View find(Activity activity, View page, String name) {
        return page.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /** A MimeNo click: its guard ignores clicks within 500 ms of the one before. */
    private static void click(View view) {
        // The guard's own call records a click now, and a second of main-looper time is idled away
        // before the real click, past the 500 ms window.
        ClickGuard.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The game's login button, then the MimeNo login screen with the seeded account. */
    private static MainActivity loggedIn() {
        MainActivity main = inited();
        main.findViewById(R.id.login_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the intent is built into a
        // LoginActivity by hand; its fields live in the current fragment's view.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        View page = login.getCurrentFragment().getView();
        ((EditText) find(login, page, "my_account_et")).setText("demo01");
        ((EditText) find(login, page, "my_password_et")).setText("demo123456");
        // Both clicks go through click() so the 500 ms guard does not drop the second one.
        click(find(login, page, "my_ua_iv"));
        click(find(login, page, "my_submit_btn"));
        awaitToast("登入成功\n加载数据角色！");
        return main;
    }

    /** Pays 6 from the game's pay button; answers the order the MimeNo pay screen was opened for. */
    private static String pay(MainActivity main) {
        ((EditText) main.findViewById(R.id.price_et)).setText("6");
        main.findViewById(R.id.btn_pay).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since getNextStartedActivity
        // removes it from the queue.
        Intent[] started = new Intent[1];
        StandIn.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), started[0].getComponent().getClassName());
        return Uri.parse(started[0].getStringExtra(PayActivity.EXTRA_PAY_URL)).getQueryParameter("orderId");
    }

    @Test
    public void initFailsWithTheBackendsMessageAndPayIsRefused() {
        MainActivity main = start("wrong");
        awaitToast("初始化失败: 签名错误");
        assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
        ((EditText) main.findViewById(R.id.price_et)).setText("6");
        // After a failed init, pay answers at once with a failure toast, so no wait is needed.
        main.findViewById(R.id.btn_pay).performClick();
        assertEquals("Demo: Demo:支付失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingParamsFailBeforeAnyRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.KEY_APP_ID, "10000");
        // With only the app id extra, the failure toast is checked with no await, so it must be
        // shown synchronously during setup, before any server round trip.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Demo: Demo:初始化失败: 初始化参数缺失"));
    }

    @Test
    public void loginGivesTheGameItsUserInfo() {
        MainActivity main = loggedIn();
        // Right after login the title shows the loading text; after two seconds of looper time the
        // role has loaded and the container is up.
        assertEquals("模拟加载数据角色中，请稍候...", ((TextView) main.findViewById(R.id.title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
        BelbeVo sdk = BelbeVo.getInstance();
        String tpUid = sdk.getTpUid();
        assertNotNull(tpUid);
        String info = ((TextView) main.findViewById(R.id.info)).getText().toString();
        assertTrue(info, info.startsWith("OAID: " + sdk.getOAID() + "\nUUID: " + sdk.getSdkUUID()
                + "\nAppId: 10000\nTpUid: " + tpUid + "\nMode: 0\nOpenId: "));
        assertTrue(info, info.endsWith("\nAreaId: 1\nBirthday: 2000-01-01"));
        // The regex takes the non-space token after "OpenId: ", with (?s) letting .* cross
        // newlines, and that token must differ from the TpUid.
        assertNotEquals(tpUid, info.replaceAll("(?s).*OpenId: (\\S+).*", "$1"));
        // the login screen's events reach BelbeVo through the channel's event receiver
        assertTrue(ShadowLog.getLogsForTag("BelbeVo").stream().anyMatch(log -> log.msg.equals("channel event event: 515")));
    }

    @Test
    public void payIsRefusedBeforeLogin() {
        MainActivity main = inited();
        ((EditText) main.findViewById(R.id.price_et)).setText("6");
        main.findViewById(R.id.btn_pay).performClick();
        assertEquals("Demo: Demo:支付失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void payOrderReachesTheChannelAndBackingOutCancels() {
        MainActivity main = loggedIn();
        // Cancelling through PayLauncher while an order is open ends in the cancel toast.
        assertTrue(pay(main).startsWith("BV"));
        PayLauncher.onPayCancel();
        awaitToast("取消支付！");
    }

    @Test
    public void onlyAPaidOrderIsReportedAsAPurchase() throws Exception {
        // AppLog.SENT is static and outlives a single test, so it is emptied before purchase
        // events are looked for.
        AppLog.SENT.clear();
        MainActivity main = loggedIn();
        pay(main);
        // Returning from an unpaid order still toasts completion, but the channel's check finds no
        // pay data and no purchase event is sent.
        PayLauncher.onPayReturn(main);
        awaitToast("支付完成！");
        StandIn.await(() -> ShadowLog.getLogsForTag("Channel").stream()
                .anyMatch(log -> log.msg.contains("check pay result data null")));
        assertFalse(AppLog.SENT.stream().anyMatch(e -> e.startsWith("purchase")));

        StandIn.post("test/mark_paid", "sdkOrder=" + pay(main));
        PayLauncher.onPayReturn(main);
        StandIn.await(() -> AppLog.SENT.stream().anyMatch(e -> e.startsWith("purchase")));
    }

    @Test
    public void switchAccountNoticeSendsTheGameBackToLogin() {
        MainActivity main = loggedIn();
        // within the second the role takes to load
        main.findViewById(R.id.btn_log_out).performClick();
        awaitToast("用户退出登录, 游戏回到登入页面");
        // Two seconds of looper time let the delayed return to the login page run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(BelbeVo.getInstance().getTpUid());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.info).getVisibility());
    }

    @Test
    public void exitIsConfirmedInTheChannelsDialog() {
        MainActivity main = inited();
        boolean[] exited = new boolean[1];
        // showExit opens the channel's confirm dialog; its positive button leads to onGameExit
        // once the main looper has run.
        BelbeVo.getInstance().showExit(main, new ExitListener() {
            @Override
            public void onGameExit() {
                exited[0] = true;
            }

            @Override
            public void onShowGameExitDialog() {
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exited[0]);
    }

    @Test
    public void permissionAnswerReachesThePendingRequest() {
        MainActivity main = inited();
        // Boolean rather than boolean, so null shows that no answer arrived.
        Boolean[] granted = new Boolean[1];
        ChannelUtil.requestPermission(main, new PermissionOps("android.permission.READ_PHONE_STATE", null, null, null,
                false, false), (permission, ok) -> granted[0] = ok);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // A result under a different request code does not reach the pending callback.
        main.onRequestPermissionsResult(code + 1, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(granted[0]);
        // The matching code delivers the denial as false.
        main.onRequestPermissionsResult(code, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(granted[0]);
    }
}
