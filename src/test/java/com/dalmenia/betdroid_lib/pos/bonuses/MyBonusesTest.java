/*
 * Checks the bonus count that MyBonuses reports to its listeners. Logging in against the test
 * backend brings the count to 2. After the feature flag is switched off, the next periodic reload
 * brings it back to 0. The listener's history shows a 0 heard before the 2.
 */
package com.dalmenia.betdroid_lib.pos.bonuses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.Authorize;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyBonusesTest {

    /**
     * The test backend is started once for the class and serves the login and bonus requests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // AppConfig and Authorize are shared singletons, so the flag is restored and the session
        // cleared for later tests.
        AppConfig.instance().getFeaturesConfig().setEnableMyBonuses(true);
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    @Test
    public void countArrivesAfterLoginAndDropsWhenFeatureIsOff() {
        MyBonuses bonuses = BetdroidApplication.instance().getMyBonuses();
        final List<Integer> heard = new ArrayList<>();
        bonuses.addCountListener(count -> heard.add(count));

        Authorize.instance().login(null, "maria", "Secret123!", null);
        // Login and the bonus fetch finish asynchronously; idleUntil waits until the count reaches
        // 2.
        TestBackend.idleUntil(() -> bonuses.getCount() == 2);
        assertEquals(2, bonuses.getCount());

        // The periodic reload after the feature is switched off brings the count to 0.
        AppConfig.instance().getFeaturesConfig().setEnableMyBonuses(false);
        // Advances the main looper clock 61 seconds so the periodic reload comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestBackend.idleUntil(() -> bonuses.getCount() == 0);
        assertEquals(0, bonuses.getCount());
        assertEquals("[0, 2, 0]", heard.toString());
    }
}
