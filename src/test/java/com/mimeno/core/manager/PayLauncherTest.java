/*
 * Drives a payment from MimeNoSDK.pay to the pay screen. The tests then check the cashier URL
 * loaded in the AliPayFragment's WebView. They call the WebView client directly to show three
 * things: the return URL reports success, an alipays: link is handed to another app, and leaving
 * the screen reports cancel. A last test shows that an order without a login fails before any
 * screen opens. result holds the latest listener call.
 */
package com.mimeno.core.manager;

import static com.mimeno.core.MimeNoTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbevo.testing.StandIn;
import com.mimeno.core.activity.PayActivity;
import com.mimeno.core.fragment.AliPayFragment;
import com.mimeno.open.MimeNoSDK;
import com.mimeno.open.MyPayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayLauncherTest {

    private String result;
    private final MyPayListener listener = new MyPayListener() {
        @Override public void onSuccess() { result = "success"; }
        @Override public void onCancel() { result = "cancel"; }
        @Override public void onFail() { result = "fail"; }
    };

    /** Logs in a new account, pays order "o1" and opens the pay screen the SDK started. */
    private ActivityController<PayActivity> pay() throws Exception {
        // Logs in with a fresh account, then asks for order o1. The test waits until the SDK has
        // started an activity and builds PayActivity from that intent.
        loggedIn(new Rec());
        Activity host = host();
        MimeNoSDK.pay(host, 600, "s1", "o1", "gem", listener);
        // The order is created asynchronously. Peeking waits without consuming the intent, which
        // is left for getNextStartedActivity on the next line.
        StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PayActivity.class, next).setup();
    }

    @Test
    public void reachingTheReturnUrlReportsSuccess() throws Exception {
        PayActivity pay = pay().get();
        assertTrue(pay.getCurrentFragment() instanceof AliPayFragment);
        WebView wv = view(pay, "my_web_view");
        // The server answers with a payUrl of base plus mimeno/cashier?orderId=o1, and the
        // fragment loads that URL.
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("mimeno/cashier?orderId=o1"));
        // Reads the return URL the activity was started with, so the test intercepts exactly the
        // URL the activity watches for.
        String returnUrl = pay.getIntent().getStringExtra(PayActivity.EXTRA_RETURN_URL);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // Intercepting the return URL must end in onSuccess and a finishing activity. The looper
        // is idled first so any posted callback has run.
        assertTrue(client.shouldOverrideUrlLoading(wv, returnUrl));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", result);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void backCancels() throws Exception {
        ActivityController<PayActivity> pay = pay();
        // Back finishes the activity, but cancel is checked only after the controller has run
        // pause, stop and destroy.
        pay.get().onBackPressed();
        assertTrue(pay.get().isFinishing());
        pay.pause().stop().destroy();
        assertEquals("cancel", result);
    }

    @Test
    public void alipayLinkGoesToTheAlipayApp() throws Exception {
        PayActivity pay = pay().get();
        WebView wv = view(pay, "my_web_view");
        // The alipays: link is not loaded in the WebView. Instead the activity starts an
        // ACTION_VIEW intent with the same URI, and no pay result is reported.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "alipays://platformapi/startApp"));
        Intent view = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("alipays://platformapi/startApp", view.getDataString());
        assertNull(result);
    }

    @Test
    public void orderRefusedWithoutLoginFails() throws Exception {
        Activity host = host();
        // The SDK is initialised but nobody is logged in. The order is refused, the listener gets
        // onFail, and no activity is started.
        init(host, "mimeno_key_2001");
        MimeNoSDK.pay(host, 600, "s1", "o2", "gem", listener);
        StandIn.await(() -> result != null);
        assertEquals("fail", result);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
