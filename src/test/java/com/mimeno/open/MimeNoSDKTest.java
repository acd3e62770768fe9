/*
 * Tests SDK entry points outside the login screens. A wrong app key fails init and makes a later
 * login fail. switchAccount reports logout and clears what verify returns. collectData sends a
 * role record, which the test reads back from the server's records listing.
 */
package com.mimeno.open;

import static com.mimeno.core.MimeNoTesting.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.belbevo.testing.StandIn;
import com.mimeno.core.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimeNoSDKTest {

    private final Rec rec = new Rec();

    @Test
    public void wrongAppKeyFailsInit() throws Exception {
        Activity host = host();
        // The text after fail: is the message the server gives for an unknown app key. A login
        // attempted after that failed init also reports fail.
        assertEquals("fail:应用校验失败", init(host, "bad").last);
        MimeNoSDK.login(host, rec);
        assertTrue(rec.last.startsWith("fail:"));
    }

    @Test
    public void switchAccountLogsOut() throws Exception {
        LoginActivity a = loggedIn(rec);
        MimeNoSDK.switchAccount(a);
        assertEquals("logout", rec.last);
        Object[] info = {"unset"};
        MimeNoSDK.verify(a, v -> info[0] = v);
        // The array starts non-null, so this assertion proves verify called back with null rather
        // than not calling back at all.
        assertNull(info[0]);
    }

    @Test
    public void collectDataRecordsTheRole() throws Exception {
        LoginActivity a = loggedIn(rec);
        String role = "role" + System.nanoTime();
        MimeNoSDK.collectData(a, 1, "s1", role, "12", "");
        // The role is sent asynchronously. The test polls records?kind=role until it contains this
        // unique role name, wrapping the checked exception so the call fits inside the condition.
        StandIn.await(() -> {
            try {
                return StandIn.post("records?kind=role", "").contains(role);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
