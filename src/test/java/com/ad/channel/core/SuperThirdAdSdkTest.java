/*
 * Robolectric test that pins the boundary of isExceedWeek: a timestamp one minute short of seven
 * days back is not past the week, while one exactly seven days back is.
 */
package com.ad.channel.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperThirdAdSdkTest {

    /**
     * Seven days in milliseconds: 604,800,000.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    @Test
    public void sevenFullDaysExceedTheWeek() {
        SuperThirdAdSdk sdk = new SuperThirdAdSdk();
        long now = System.currentTimeMillis();
        // One minute inside the window must still count as within the week.
        assertFalse(sdk.isExceedWeek(now - WEEK + 60 * 1000));
        assertTrue(sdk.isExceedWeek(now - WEEK));
    }
}
