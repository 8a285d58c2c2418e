/*
 * Tests the login page opened from the carousel against the test backend. A good login must close
 * the page and store the user name. A refused login shows an error dialog and then re-enables the
 * form with the password cleared. An account with pending terms must accept them before the page
 * closes. openLoginFromCarousel and logIn are public static so other tests can reuse them, and
 * each test logs out afterwards because Authorize is shared.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselControllerTest;
import com.dalmenia.betdroid_lib.carousel.view.CarouselDragDropLayout;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void logout() {
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    private static void idle() {
        // 400 ms of looper time lets a page slide in or out, as in the other fragment tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Taps the carousel's LOGIN cell (the fourth of the default bar). */
    public static LoginFragment openLoginFromCarousel(HomeActivity home) {
        CarouselDragDropLayout carousel = home.findViewById(R.id.carousel_container);
        float x = CarouselControllerTest.centerOf(carousel, 3);
        // A down and an up at the same x make a tap without a drag.
        CarouselControllerTest.touch(carousel, MotionEvent.ACTION_DOWN, x);
        CarouselControllerTest.touch(carousel, MotionEvent.ACTION_UP, x);
        idle();
        // Casting throws ClassCastException if a page other than the login page came up.
        return (LoginFragment) home.getCurrentApplicationFragment();
    }

    public static void logIn(LoginFragment page, String user, String password) {
        ((EditText) page.getView().findViewById(R.id.login_user_name)).setText(user);
        ((EditText) page.getView().findViewById(R.id.login_password)).setText(password);
        // The request is answered by the backend asynchronously, so callers must idle or poll
        // after this returns.
        page.getView().findViewById(R.id.login_button).performClick();
    }

    @Test
    public void loginPageLogsInAndCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        LoginFragment page = openLoginFromCarousel(home);

        logIn(page, "maria", "Secret123!");
        // The button is disabled as soon as the request starts, before any reply arrives.
        assertFalse(page.getView().findViewById(R.id.login_button).isEnabled());
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
        idle();
        // No current application fragment means the login page has closed.
        assertNull(home.getCurrentApplicationFragment());
        assertEquals("maria", KeySafe.getInstance().getUserName());
    }

    @Test
    public void refusedLoginShowsTheErrorThenTheEmptyPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        LoginFragment page = openLoginFromCarousel(home);

        logIn(page, "maria", "wrong");
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The error is a platform AlertDialog, while the terms dialog is the androidx AlertDialog;
        // they are different classes.
        android.app.AlertDialog error = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.login_failed_credentials), shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(Authorize.instance().isLoggedIn());
        assertTrue(page.getView().findViewById(R.id.login_button).isEnabled());
        // After a refusal the password field is emptied and the button enabled again for a retry.
        assertEquals("", ((EditText) page.getView().findViewById(R.id.login_password)).getText().toString());
    }

    @Test
    public void pendingTermsAreAcceptedBeforeThePageCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        LoginFragment page = openLoginFromCarousel(home);

        logIn(page, "nikos", "Nikos2024?");
        // Polls for the androidx AlertDialog class specifically, which is the terms dialog, not
        // the platform one.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Authorize.instance().isTermsPending());
        // While terms are pending, the login page stays added.
        assertTrue(page.isAdded());

        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> !Authorize.instance().isTermsPending());
        // After the terms are accepted, the login is complete and the page closes.
        idle();
        assertTrue(Authorize.instance().isLoggedIn());
        assertNull(home.getCurrentApplicationFragment());
    }
}
