/*
 * Robolectric tests of AdPlatform's event reporting. Each test re-inits the singleton and clears
 * AppLog.SENT, the list of recorded events, and sent() filters that list by event name. Every test
 * makes a new user id from System.nanoTime(), so first-login records stored by earlier tests do
 * not match. Timed events are driven by idling the main looper.
 */
package com.ad.channel.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belbevo.sdk.channel.OwnApplication;
import com.bytedance.applog.AppLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPlatformTest {

    private Context app;
    /**
     * The same singleton serves every test, which is why setUp inits it again and clears the
     * recorded events.
     */
    private final AdPlatform ad = AdPlatform.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ad.init(app, "164807", "demo_ad_key", "mimeno", false);
        AppLog.SENT.clear();
    }

    private static List<String> sent(String event) {
        List<String> found = new ArrayList<>();
        for (String entry : AppLog.SENT) {
            // Matching the name plus a space keeps one event name from matching another that
            // merely starts with it.
            if (entry.startsWith(event + " ")) {
                found.add(entry);
            }
        }
        return found;
    }

    @Test
    public void firstLoginSendsRegisterOnceAndKeepsItsTime() {
        assertTrue(OwnApplication.isAdInited);
        String user = "u" + System.nanoTime();
        // The preference key under which the test expects AdPlatform to store a user's first-login
        // time.
        String timeKey = "OPENID" + MD5.toMD5(user) + "TIME";
        long before = System.currentTimeMillis();
        ad.onRegister(user, 1);
        long first = SPUtil.getInstance(app).getLong(timeKey);
        // A second login for the same user must neither report register again nor overwrite the
        // stored time.
        ad.onRegister(user, 1);
        assertEquals(1, sent("register").size());
        assertTrue(first >= before && first <= System.currentTimeMillis());
        assertEquals(first, SPUtil.getInstance(app).getLong(timeKey));
    }

    @Test
    public void durationEventRepeatsEveryFiveMinutesUntilDestroy() {
        String user = "u" + System.nanoTime();
        ad.onRegister(user, 1);
        // Running tasks that are due now sends the first duration event at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("duration").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, sent("duration").size());
        // The repeat after five minutes carries num 5.
        assertEquals("duration {\"num\":5}", sent("duration").get(1));
        // a second login keeps one chain
        ad.onRegister(user, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // 2 earlier events, plus 1 sent at once and 1 after five minutes, make 4; a second
        // parallel chain would have made 5.
        assertEquals(4, sent("duration").size());
        ad.onDestroy(app);
        // After onDestroy, ten more minutes add no duration events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(4, sent("duration").size());
    }

    @Test
    public void roleLoginAndLevelUpAreReported() {
        ad.onRegister("u" + System.nanoTime(), 1);
        // Across these three role reports, the assertions expect exactly one frequency event and
        // one level event that carries level 12.
        ad.onGameRoleInfo(1, "s1", "一服", "r1", "角色", 1);
        ad.onGameRoleInfo(2, "s1", "一服", "r1", "角色", 1);
        ad.onGameRoleInfo(3, "s1", "一服", "r1", "角色", 12);
        assertEquals("[frequency {\"num\":1}]", sent("frequency").toString());
        assertEquals("[level {\"num\":12}]", sent("level").toString());
    }

    @Test
    public void payIsReportedWithinSevenDaysOfFirstLogin() {
        ad.onRegister("u" + System.nanoTime(), 1);
        ad.onPay(6.9f);
        assertEquals(1, sent("purchase").size());
        // An amount of 6.9 is expected to be reported as 6.
        assertTrue(sent("purchase").get(0).contains("\"currency_amount\":6"));

        // A user first seen on this device seven days ago.
        String old = "u" + System.nanoTime();
        // Seeds a stored record as if this user had first logged in on the device seven days ago.
        String key = "OPENID" + MD5.toMD5(old);
        SPUtil.getInstance(app).saveString(key, old);
        SPUtil.getInstance(app).saveLong(key + "TIME", System.currentTimeMillis() - Duration.ofDays(7).toMillis());
        ad.onRegister(old, 1);
        ad.onPay(6.9f);
        // The old user's payment adds no purchase event, and their login adds no register event,
        // so both counts stay at 1.
        assertEquals(1, sent("purchase").size());
        assertEquals(1, sent("register").size());
    }

    @Test
    public void nonNumericAppIdToastsAndSkipsAppLogInit() {
        // A non-numeric app id is expected to show the config toast and skip initialising AppLog.
        ad.init(app, "abc", "demo_ad_key", "mimeno", false);
        assertEquals("请检查广告meta-data配置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("init").size());
    }
}
