/*
 * Checks that the shared InitializeManager delivers the site content it loads to a listener
 * registered on it. It also checks that the listener gets the same SiteCoreData object the
 * application holds, with texts taken from the back end that TestBackend starts.
 */
package com.dalmenia.betdroid_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InitializeManagerTest {

    /**
     * Runs once for the class, before any test, so the content request made during start-up has a
     * server to answer it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void startLoadsSiteCoreContentForItsListeners() throws Exception {
        BetdroidApplication app = (BetdroidApplication) RuntimeEnvironment.getApplication();
        AtomicReference<SiteCoreData> heard = new AtomicReference<>();
        // The listener only stores what it receives, so heard stays null until the content has
        // been delivered.
        InitializeManager.getInstance().addSiteCoreListener(heard::set);
        // Polls at most 100 times, 50 ms apart (about 5 s in all), and idles the main looper on
        // each round because the result is posted back to the main thread; the loop stops early
        // once a value arrives.
        for (int i = 0; i < 100 && heard.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Identity, not equality: the application and the listener hold one and the same
        // SiteCoreData.
        assertSame(app.getSiteCoreData(), heard.get());
        assertEquals("Got it", heard.get().getAndroidAppStrings().getParameters().get("got_it"));
        assertEquals("OK", heard.get().getTouchFaceIdPopUpContent().getParameters().get("ok"));
    }
}
