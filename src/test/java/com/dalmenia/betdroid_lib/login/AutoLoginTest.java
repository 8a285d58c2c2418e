/*
 * Tests auto-login from credentials held in KeySafe when the home activity starts. The first test
 * checks that stored credentials log the user in on the first home-screen start. It then checks
 * that a second start, after logout and storing the credentials again, does not log in again. The
 * second test checks that refused credentials raise an alert whose positive button leaves the user
 * logged out and KeySafe locked. The backend starts once per class, and each test ends with a
 * logout.
 */
package com.dalmenia.betdroid_lib.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
        // A fingerprint test of the same run may have sent the user to the login page.
        AutoLoginHelper.getInstance().setOpenedLoginPage(false);
    }

    @After
    public void logout() {
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    @Test
    public void storedCredentialsLogInOnceAfterStartUpAndHomeScreen() {
        KeySafe.getInstance().store("maria", "Secret123!");
        // setup() drives the activity through create, start and resume, and that start is what
        // triggers the auto-login.
        Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
        assertTrue(Authorize.instance().isLoggedIn());
        // The trigger flag records that the auto-login event fired, which the second half of the
        // test relies on.
        assertTrue(BetdroidApplication.instance().getAutoLoginTrigger().isAutologinEventTriggered());

        Authorize.instance().logout(BetdroidApplication.instance());
        KeySafe.getInstance().store("maria", "Secret123!");
        Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        // The wait is a fixed two seconds rather than a condition, because the expected outcome is
        // that nothing happens: auto-login must not run a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(Authorize.instance().isLoggedIn());
    }

    @Test
    public void refusedStoredCredentialsAreDropped() {
        // This password differs from the "Secret123!" that the backend accepts in the other tests,
        // so the auto-login is refused.
        KeySafe.getInstance().store("maria", "changed-elsewhere");
        Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the refusal dialog must leave the user logged out and the stored credentials
        // locked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(Authorize.instance().isLoggedIn());
        assertFalse(KeySafe.getInstance().isUnlocked());
    }
}
