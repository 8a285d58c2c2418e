/*
 * Checks what follows a login made from the home screen's login page, driven by extras in the
 * activity's start intent: message dialogs, a post-login page, queued KYC, deposit and game steps,
 * and direct destinations. Each case starts HomeActivitySWVBGR with the extras, opens the login
 * page, logs in against the local back end and idles the looper. The @After logout returns the
 * shared Authorize state to logged out, so each test's login is waited on afresh.
 */
package com.dalmenia.betdroid_lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.freebet.FreebetOverviewFragment;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.WebCasinoGamesActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.util.ActivityResultHelper;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthorizePostLoginManagerTest {

    /**
     * Each login failure callback appends "status/error" here, for example "7/-1".
     */
    private final List<String> failures = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Authorize is a shared instance. Without this logout, the next test's wait on isLoggedIn
     * would pass at once.
     */
    @After
    public void logout() {
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    /**
     * Runs main-looper tasks that fall due within 400 ms, such as fragment transactions started by
     * page changes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The home screen started with the extras, its login page open, and a login from it. */
    private HomeActivity loginWith(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivitySWVBGR.class).putExtras(extras);
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class, intent).setup().get();
        home.getHomeFManager().openLogin(SlideDirection.DOWN, false);
        idle();
        Authorize.instance().login(home, "maria", "Secret123!", (status, error) -> failures.add(status + "/" + error));
        // Waits up to 10 s for the background login to finish, then idles so the post-login steps
        // posted to the main thread run.
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
        idle();
        return home;
    }

    private static boolean loginPageOpen(HomeActivity home) {
        // True while the top application fragment is still the login page.
        return home.getCurrentApplicationFragment() instanceof LoginFragment;
    }

    private static String topPage(HomeActivity home) {
        // Item name of the top entry on the content stack.
        return home.getHomeFManager().peekContentStackDescription()[0].getItemName();
    }

    @Test
    public void messagesShowTheirDialogAndEndTheChain() {
        Bundle extras = new Bundle();
        extras.putString("error_message", "Account restricted");
        extras.putInt("status_id", 7);
        extras.putString("post_login_casino_game", "g1");
        // Error message with status 7: the alert shows the message, the callback gets "7/-1", and
        // the login page stays open. Only the error extra is cleared, and the casino game extra is
        // left because the chain stopped before the game step.
        HomeActivity home = loginWith(extras);
        assertEquals("Account restricted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(Collections.singletonList("7/-1"), failures);
        assertTrue(loginPageOpen(home));
        assertFalse(home.getIntent().hasExtra("error_message"));
        assertTrue(home.getIntent().hasExtra("post_login_casino_game"));
        // Called by hand between the two logins because @After runs only at the end of the test.
        logout();

        extras = new Bundle();
        extras.putString("info_message", "Welcome back");
        extras.putString("title_message", "News");
        home = loginWith(extras);
        // An info message with a title shows both in one alert and also leaves the login page
        // open.
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome back", shadowOf(info).getMessage().toString());
        assertEquals("News", shadowOf(info).getTitle().toString());
        assertTrue(loginPageOpen(home));
    }

    @Test
    public void postLoginPageForwardsTheDestinationAndEndsTheChainOnItsResult() {
        Bundle extras = new Bundle();
        extras.putBoolean("intent.extra.key.show_postlogin_page", true);
        extras.putParcelable("intent.extra.key.show_postlogin_page_launch_intent", new Intent("test.POST_LOGIN_PAGE"));
        extras.putBundle("kyc_bundle", new Bundle());
        extras.putString("post_login_casino_game", "g1");
        HomeActivity home = loginWith(extras);
        // The launch intent from the extras is started for a result with request code 1983, and
        // the casino game extra is carried over onto it.
        ShadowActivity.IntentForResult page = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1983, page.requestCode);
        assertEquals("g1", page.intent.getStringExtra("post_login_casino_game"));

        // RESULT_OK from that page ends the chain. The KYC dialog never appears but its extra is
        // still cleared, the game extra stays, and the login page remains open.
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_OK, null);
        idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("kyc_dialog"));
        assertFalse(home.getIntent().hasExtra("kyc_bundle"));
        assertTrue(home.getIntent().hasExtra("post_login_casino_game"));
        assertTrue(loginPageOpen(home));
    }

    @Test
    public void postLoginPageWithoutItsLaunchIntentLeavesNoResultListener() {
        Bundle extras = new Bundle();
        extras.putBoolean("intent.extra.key.show_postlogin_page", true);
        loginWith(extras);
        // With no launch intent, nothing is registered for 1983, so the helper reports the result
        // as unhandled.
        assertFalse(ActivityResultHelper.onActivityResult(1983, Activity.RESULT_OK, null));
    }

    @Test
    public void queuedActionsRunInTurnThenTheLoginPageCloses() throws Exception {
        // Reflection sets enableFTDRedirect to true on the shared features config, so the
        // first-time-login deposit step takes part in the queue.
        Field ftd = AppConfig.instance().getFeaturesConfig().getClass().getDeclaredField("enableFTDRedirect");
        ftd.setAccessible(true);
        ftd.set(AppConfig.instance().getFeaturesConfig(), true);
        Bundle extras = new Bundle();
        extras.putBundle("kyc_bundle", new Bundle());
        extras.putBoolean("intent.extra.key.first_time_login", true);
        extras.putString("post_login_casino_game", "g1");
        HomeActivity home = loginWith(extras);

        // Order of the queue: the KYC dialog comes first, and the deposit only starts after it is
        // dismissed.
        DialogFragment kyc = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("kyc_dialog");
        assertNotNull(kyc);
        kyc.dismiss();
        idle();
        // The deposit opens PaymentWebViewActivity for result code 1984 while the login page stays
        // open.
        ShadowActivity.IntentForResult deposit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1984, deposit.requestCode);
        assertEquals(PaymentWebViewActivity.class.getName(), deposit.intent.getComponent().getClassName());
        assertTrue(loginPageOpen(home));

        // Even a cancelled deposit moves the chain on. Casino game g1 then opens in
        // WebCasinoGamesActivity with the portal game address, and the login page closes.
        shadowOf(home).receiveResult(deposit.intent, Activity.RESULT_CANCELED, null);
        idle();
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(WebCasinoGamesActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://localhost:8089/portal/casino/game?id=g1", game.getStringExtra("intent.extra.transferred.url"));
        assertFalse(loginPageOpen(home));
    }

    @Test
    public void eachDestinationReachesItsPage() {
        Bundle portal = new Bundle();
        portal.putBundle("post_login_portal_action", new Bundle());
        // A portal action bundle puts a page named after its key on top of the content stack.
        assertEquals("post_login_portal_action", topPage(loginWith(portal)));
        logout();

        Bundle fragment = new Bundle();
        // A fragment class name: the top page takes the carousel type of the first main-bar item,
        // and the login page closes.
        fragment.putString("post_login_fragment", FreebetOverviewFragment.class.getName());
        HomeActivity home = loginWith(fragment);
        assertEquals(CarouselProvider.instance().getMainBarItems().get(0).getType(),
                home.getHomeFManager().peekContentStackDescription()[0].getCarouselType());
        assertFalse(loginPageOpen(home));
        logout();

        Bundle deeplink = new Bundle();
        deeplink.putString("post_login_deposit_deeplink", "https://cashier.example/deposit");
        // A deposit deep link starts an activity whose data is exactly that link, and the login
        // page closes.
        home = loginWith(deeplink);
        assertEquals("https://cashier.example/deposit", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(loginPageOpen(home));
        logout();

        Bundle slider = new Bundle();
        // A slider game id, here 5.
        slider.putInt("post_login_slider_game", 5);
        home = loginWith(slider);
        // This brand offers the slider games: the game opens in the slider.
        assertTrue(home.getSliderGameView().isOpened());
        assertFalse(loginPageOpen(home));
    }
}
