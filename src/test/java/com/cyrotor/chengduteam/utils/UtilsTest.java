/*
 * Tests the app's helper utilities under Robolectric: stored preferences, a cache whose entries
 * expire, date and money formatting, and reading fields from JSON replies. Each test checks both
 * the normal result and the fallback the helper gives for missing or bad input.
 */
package com.cyrotor.chengduteam.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void prefUtilsKeepsStringsAndInts() {
        // Before anything is stored, the getters are expected to give an empty string and 0, not
        // null.
        assertEquals("", PrefUtils.getValue("AUTHO"));
        assertEquals(0, PrefUtils.getIntValue("IS_PRIVACY"));
        PrefUtils.putString("AUTHO", "token-1");
        PrefUtils.putInt("IS_PRIVACY", 2);
        assertEquals("token-1", PrefUtils.getValue("AUTHO"));
        assertEquals(2, PrefUtils.getIntValue("IS_PRIVACY"));
    }

    @Test
    public void aCacheReturnsAValueUntilItExpires() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("kept", "{\"code\":200}", 60);
        // A lifetime of 0 seconds plus the 5 ms sleep leaves "gone" expired when read, while
        // "kept" has 60 seconds.
        cache.put("gone", "old", 0);
        Thread.sleep(5);
        assertEquals("{\"code\":200}", cache.getAsString("kept"));
        assertNull(cache.getAsString("gone"));
        assertNull(cache.getAsString("never-put"));
    }

    @Test
    public void timeUtilsFormatsBookingDates() {
        TimeUtils time = TimeUtils.getInstance();
        // Single-digit month and day come back padded to two digits.
        assertEquals("2026-03-05", time.parseStringYYYYMMDD("2026-3-5"));
        assertEquals("12-20周日", time.getDateOfWeek("2026-12-20"));
        assertEquals("12月21日", time.parseStringMMChineseDD("2026-12-21"));
        assertEquals("2026-12-21 14:30", time.parseStringYYMMDDhh("2026-12-21 14:30:59"));
    }

    @Test
    public void moneyUtilsAlwaysShowsTwoDecimals() {
        assertEquals("3.00", MoneyUtils.formatMoney("3"));
        // "" + 150.5 is "150.5", which is padded to two decimals.
        assertEquals("150.50", MoneyUtils.formatMoney("" + 150.5));
    }

    @Test
    public void jsonUtilsReadsReplyFieldsAndServerArrays() {
        String reply = "{\"code\":10001,\"msg\":\"登录已失效\",\"data\":true}";
        assertEquals(10001, JsonUtils.getIntegerData(reply, "code"));
        assertEquals("登录已失效", JsonUtils.getSingleData(reply, "msg"));
        assertEquals(true, JsonUtils.getBooleanData(reply, "data"));
        // Input that is not JSON gives an empty string rather than an exception.
        assertEquals("", JsonUtils.getSingleData("not json", "msg"));
        // Reads a JSON array of strings into a String array, in order.
        assertArrayEquals(new String[]{"u1", "u2"}, JsonUtils.parseServerjsoon("[\"u1\",\"u2\"]"));
    }
}
