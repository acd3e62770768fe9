package com.belbevo.mimeno.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belbevo.sdk.BelbeVo;
import com.belbevo.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() throws Exception {
        StandIn.ensureRunning();
    }

    /**
     * setup() runs the activity through create, start and resume, so any init it begins in those
     * callbacks is under way before this returns.
     */
    private static MainActivity start(String signKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("APP_ID", "10000").putExtra("SIGN_KEY", signKey)
                .putExtra("PACKET_ID", "10000").putExtra("DEBUG_MODE", 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Init answers from a background thread, so StandIn.await keeps idling the main looper until
     * the login button turns visible.
     */
    private static MainActivity inited() {
        MainActivity a = start("YOUR_SIGN_KEY");
        StandIn.await(() -> shown(a, R.id.login_btn));
        return a;
    }

    @Test
    public void loginButtonShowsAfterInitSucceeds() {
        MainActivity a = inited();
        assertFalse(shown(a, R.id.loading));
        assertFalse(shown(a, R.id.container));
        assertEquals("10000", BelbeVo.getInstance().getAppId());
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
            // Counting toasts before the click proves that this click showed one, since the latest
            // toast could be left over from the previous price.
            int toasts = ShadowToast.shownToastCount();
            a.findViewById(R.id.btn_pay).performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Demo: 支付金额", ShadowToast.getTextOfLatestToast());
        }
    }
}
