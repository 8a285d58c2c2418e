/*
 * Checks that SightlineInfo turns a UTC balance timestamp into a phrase for its age, paired with
 * the seconds until the next fetch. Each case formats a time secondsAgo in the past with
 * TimeHelper's UTC formatter and compares both parts of the pair.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.dalmenia.betdroid_lib.util.TimeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SightlineInfoTest {

    private static void assertAge(long secondsAgo, String text, int nextFetchSeconds) {
        SightlineInfo info = new SightlineInfo();
        // Seconds become milliseconds before subtracting from now: for 45 seconds, the timestamp
        // is 45,000 ms earlier.
        info.setBalanceAsOf(TimeHelper.getUtcDateFormatter().format(new Date(System.currentTimeMillis() - secondsAgo * 1000)));
        Pair<String, Integer> shown = info.getBalanceAsOfDisplayString();
        assertEquals(text, shown.first);
        assertEquals(nextFetchSeconds, (int) shown.second);
    }

    @Test
    public void balanceAgeIsToldInWordsWithTheNextFetch() {
        assertAge(5, "just now", 0);
        assertAge(45, "less than a minute ago", 20);
        assertAge(90, "about a minute ago", 30);
        assertAge(5 * 60 + 10, "about 5 minutes ago", 30);
        assertAge(95 * 60, "about an hour ago", 1800);
        assertAge(3 * 3600 + 60, "about 3 hours ago", 1800);
        // At 47 hours the age is still "a day ago", and from an hour up the next fetch grows: 1800
        // s is half an hour, and 43200 s is 12 hours.
        assertAge(47 * 3600, "a day ago", 43200);
        assertAge(3 * 86400 + 60, "about 3 days ago", 43200);
    }
}
