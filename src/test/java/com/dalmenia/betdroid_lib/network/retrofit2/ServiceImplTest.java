/*
 * Tests ServiceImpl's terms-and-conditions calls and its settings storage against the backend, for
 * signed-out and signed-in users. The listeners append each result or exception to one shared
 * list. Each step therefore waits until the list grows by one and then reads that index. The
 * backend starts once per class, and each test ends with a logout.
 */
package com.dalmenia.betdroid_lib.network.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.TacContent;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.TermsRoutes;

@RunWith(RobolectricTestRunner.class)
public class ServiceImplTest {

    /**
     * Results in arrival order; the assertions read them by position, so the steps must keep their
     * order.
     */
    private final List<Object> heard = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void logout() {
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    private void login(String user, String password) {
        // Logs in through Authorize and idles until the user counts as logged in.
        Authorize.instance().login(null, user, password, null);
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
    }

    private final TACResponseListener tacListener = new TACResponseListener() {
        @Override
        public void onSuccess(TacContent tac) {
            heard.add(tac);
        }

        @Override
        public void onFailure(Exception e) {
            heard.add(e);
        }
    };

    @Test
    public void loadsAndAcceptsTermsOnlyForTheSignedInUser() {
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        TACAcceptResponseListener acceptListener = new TACAcceptResponseListener() {
            @Override
            public void onAcceptSuccess() {
                heard.add("accepted");
            }

            @Override
            public void onAcceptFailure(Exception e) {
                heard.add(e);
            }
        };
        // While signed out, both loading and accepting the terms report exceptions, at indexes 0
        // and 1.
        new ServiceImpl(home, tacListener).loadTACText();
        TestBackend.idleUntil(() -> !heard.isEmpty());
        new ServiceImpl(home, acceptListener).acceptTACText(home);
        TestBackend.idleUntil(() -> heard.size() > 1);
        assertTrue(heard.get(0) instanceof Exception);
        assertTrue(heard.get(1) instanceof Exception);

        login("maria", "Secret123!");
        // Signed in, loading gives a TacContent titled "Terms and Conditions" at index 2, and
        // accepting adds "accepted" at index 3.
        new ServiceImpl(home, tacListener).loadTACText();
        TestBackend.idleUntil(() -> heard.size() > 2);
        assertEquals("Terms and Conditions", ((TacContent) heard.get(2)).getTitle());
        new ServiceImpl(home, acceptListener).acceptTACText(home);
        TestBackend.idleUntil(() -> heard.size() > 3);
        assertEquals("accepted", heard.get(3));
    }

    @Test
    public void storesValidSettingsOfTheSignedInUser() throws Exception {
        // This ServiceImpl has only the application as context and no listener. setUserSettings
        // returns its result as a boolean straight away.
        ServiceImpl service = new ServiceImpl(BetdroidApplication.instance());
        BettingSettings settings = new BettingSettings("fractional", 5.0, true, false);
        // While signed out, storing settings returns false.
        assertFalse(service.setUserSettings(settings));

        login("maria", "Secret123!");
        assertTrue(service.setUserSettings(settings));
        // The backend's stored settings for maria show that the first constructor argument arrived
        // as generalOddsFormat.
        assertEquals("fractional", TermsRoutes.settings("maria").get("generalOddsFormat").getAsString());
        // The odds format "roman" is refused, so the call returns false.
        assertFalse(service.setUserSettings(new BettingSettings("roman", 5.0, true, false)));
    }
}
