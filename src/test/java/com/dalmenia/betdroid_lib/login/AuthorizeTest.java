/*
 * Tests Authorize login and logout against the local test backend, recording each LoginListener
 * callback as a word in a list so the tests can check their order. setUp starts the backend and
 * registers the listener before each test. tearDown unregisters it and logs out, so the
 * singleton's state does not carry into the next test. Login answers asynchronously, so the tests
 * idle until the list fills.
 */
package com.dalmenia.betdroid_lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeTest {

    /**
     * Callback words in the order they arrive. JUnit builds a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();
    private final LoginListener listener = new LoginListener() {
        @Override
        public void receiveLoginMessage() {
            heard.add("login");
        }

        @Override
        public void receiveLoginFailMessage() {
            heard.add("fail");
        }

        @Override
        public void receiveLogoutMessage() {
            heard.add("logout");
        }
    };

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Authorize.instance().addLoginListener(listener);
    }

    @After
    public void tearDown() {
        // Unregistering before the logout keeps the shared Authorize singleton from calling a
        // listener that belongs to a finished test.
        Authorize.instance().removeLoginListener(listener);
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    @Test
    public void storedUserLogsInAndOut() {
        Authorize.instance().login(null, "maria", "Secret123!", null);
        // Login reports through the listener later, so the test idles until the first callback
        // arrives before reading index 0.
        TestBackend.idleUntil(() -> !heard.isEmpty());
        assertEquals("login", heard.get(0));
        assertTrue(Authorize.instance().isLoggedIn());
        assertEquals("maria@example.com", BetdroidApplication.instance().getUserData().getEmailAddress());
        assertTrue(Session.instance().getSsoTokenString() != null);

        Authorize.instance().logout(BetdroidApplication.instance());
        // Index 1 is read with no idling, so the test expects logout to call the listener during
        // the logout call itself.
        assertEquals("logout", heard.get(1));
        assertFalse(Authorize.instance().isLoggedIn());
    }

    @Test
    public void wrongPasswordFails() {
        // The same user with a different password must produce a fail callback and leave the user
        // logged out.
        Authorize.instance().login(null, "maria", "wrong", null);
        TestBackend.idleUntil(() -> !heard.isEmpty());
        assertEquals("fail", heard.get(0));
        assertFalse(Authorize.instance().isLoggedIn());
    }
}
