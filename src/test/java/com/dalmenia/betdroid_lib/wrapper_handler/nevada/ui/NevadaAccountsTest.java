/*
 * Robolectric tests of the Nevada native login and the screens it hands off to, run against the
 * local test backend. They cover login from an openLogin web message, credential checks, a PIN
 * change on expiry, a gateway error page, an expired password and a missing email. Each flow moves
 * from screen to screen by taking the intent that the previous activity started, through next(),
 * and building the target screen from it with start(). Network answers are awaited with
 * TestBackend.idleUntil. A fresh home activity is built before every test, and tearDown logs out,
 * so a session made in one test is not seen by the next.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaChangePasswordActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NevadaAccountsTest {

    private HomeActivitySWVBGR home;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
    }

    @After
    public void tearDown() {
        // Authorize.instance() holds the login state for the whole process, so without this logout
        // isLoggedIn could already be true when the next test starts.
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * intent extras have been read before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the native login screen and waits for the answer. */
    static NevadaNativeLoginActvity logIn(Intent intent, String user, String password) {
        NevadaNativeLoginActvity login = start(NevadaNativeLoginActvity.class, intent);
        type(login, R.id.edt_user_name, user);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the screen either finishes, which happens on success or on a hand-off to
        // another screen, or shows a dialog, which happens on failure. The activity is returned in
        // both cases, so each caller checks which outcome happened.
        TestBackend.idleUntil(() -> login.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return login;
    }

    /**
     * Takes the next intent the activity started and fails at once if it targets a different
     * screen than expected, so a flow that went the wrong way is caught here.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openLoginMessageOpensNativeLoginThatSignsTheAppIn() throws Exception {
        // The openLogin message's parameters become extras of the login intent. MLIFE_REWARDS
        // fills the user-name field, and reset=ResetSuccess makes the reset message visible.
        home.dispatchWebMessage(new JSONObject(
                "{\"eventName\":\"openLogin\",\"parameters\":{\"reset\":\"ResetSuccess\",\"MLIFE_REWARDS\":\"maria\"}}"));
        Intent intent = next(home, NevadaNativeLoginActvity.class);
        assertEquals("maria", intent.getStringExtra("MLIFE_REWARDS"));

        NevadaNativeLoginActvity login = start(NevadaNativeLoginActvity.class, intent);
        assertEquals("maria", ((EditText) login.findViewById(R.id.edt_user_name)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_reset_message).getVisibility());
        type(login, R.id.edt_password, "Secret123!");
        login.findViewById(R.id.btn_login).performClick();
        // Login runs asynchronously, so the test waits for the session before checking that the
        // screen finished and that the user data holds the email the backend returned.
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
        assertTrue(login.isFinishing());
        assertEquals("maria@example.com", Authorize.instance().getUserData().getEmailAddress());
    }

    @Test
    public void shortPasswordCannotLogInAndWrongOneShowsTheFault() {
        NevadaNativeLoginActvity login = start(NevadaNativeLoginActvity.class, new Intent());
        type(login, R.id.edt_user_name, "nikos");
        type(login, R.id.edt_password, "abc");
        // A three-character password keeps the login button disabled, so the length rule is
        // enforced on screen before any request is sent.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        login = logIn(new Intent(), "nikos", "wrong-password");
        // For a wrong password the backend's login route answers 401 with InvalidCredentials, and
        // the screen shows this text in a dialog instead of finishing.
        assertEquals("Invalid account number or password",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Authorize.instance().isLoggedIn());
    }

    @Test
    public void expiredPinIsChangedOnlyWhenBothEntriesMatch() {
        Intent intent = next(logIn(new Intent(), "pinplayer", "1234"), NevadaChangePasswordActivity.class);
        // After logging in with the expired PIN, the change screen receives MinLength 4 as an
        // extra, which sets a four-character rule for the new PIN.
        assertEquals(4, intent.getIntExtra("MinLength", 0));
        NevadaChangePasswordActivity change = start(NevadaChangePasswordActivity.class, intent);
        View button = change.findViewById(R.id.btn_change_password);
        type(change, R.id.edt_new_password, "5678");
        type(change, R.id.edt_repeat_new_password, "5678");
        assertTrue(button.isEnabled());
        type(change, R.id.edt_repeat_new_password, "5687");
        // The button is enabled only while the two entries match: 5678 against 5687 disables it,
        // and retyping 5678 enables it again before the click.
        assertFalse(button.isEnabled());
        type(change, R.id.edt_repeat_new_password, "5678");

        button.performClick();
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your password was successfully changed.", shadowOf(done).getMessage().toString());
        // Confirming the success dialog logs in with the new PIN. The test waits for that session,
        // then checks the user name and that the change screen finished.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
        assertEquals("pinplayer", Authorize.instance().getUserData().getUserName());
        assertTrue(change.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gatewayPageInsteadOfAFaultShowsTheFailure() throws Exception {
        Intent intent = new Intent().putExtra("UserName", "pinplayer").putExtra("Password", "1234");
        NevadaChangePasswordActivity change = start(NevadaChangePasswordActivity.class, intent);
        type(change, R.id.edt_new_password, "5678");
        type(change, R.id.edt_repeat_new_password, "5678");
        // BackendServer keeps its routes in a private static map keyed by "METHOD path", read here
        // by reflection. The change-password route is swapped for one that returns a 502 HTML
        // page, and the route that put returned is restored in finally so later tests get the
        // normal answer.
        Field field = BackendServer.class.getDeclaredField("ROUTES");
        field.setAccessible(true);
        Map<String, BackendServer.Route> routes = (Map<String, BackendServer.Route>) field.get(null);
        BackendServer.Route given = routes.put("POST /api/nevada/changePassword",
                request -> BackendServer.status(502, "<html><body>Bad Gateway</body></html>"));
        try {
            change.findViewById(R.id.btn_change_password).performClick();
            TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            routes.put("POST /api/nevada/changePassword", given);
        }
        // A non-JSON error page produces a dialog titled "Password Change Failed".
        assertEquals("Password Change Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void expiredPasswordFollowsTheRulesThenReturnsToLogin() {
        // Logging in as lucy leads to NewPwdEmailExpireActivity, which is the expired-password
        // path.
        Intent intent = next(logIn(new Intent(), "lucy", "Tahoe2023!"), NewPwdEmailExpireActivity.class);
        NewPwdEmailExpireActivity renew = start(NewPwdEmailExpireActivity.class, intent);
        EditText password = renew.findViewById(R.id.edt_password);
        View button = renew.findViewById(R.id.btn_change_password);
        assertEquals("Enter your password", password.getHint().toString());
        // Each candidate breaks at least one of the rules the screen enforces. The candidate is
        // also the assertion message, so a failure names the string that wrongly enabled the
        // button.
        for (String broken : new String[] {"Sierra2", "sierra2025!", "Sierra 2025!", "lucy@example.com"}) {
            password.setText(broken);
            assertFalse(broken, button.isEnabled());
        }
        password.setText("Sierra2025!");
        assertTrue(button.isEnabled());

        button.performClick();
        // After a successful change the screen finishes and opens login with reset=ResetSuccess.
        // Logging in there with the new password succeeds, which shows the backend stored it.
        TestBackend.idleUntil(renew::isFinishing);
        Intent back = next(renew, NevadaNativeLoginActvity.class);
        assertEquals("ResetSuccess", back.getStringExtra("reset"));
        logIn(back, "lucy", "Sierra2025!");
        assertTrue(Authorize.instance().isLoggedIn());
    }

    @Test
    public void missingEmailIsSavedThenLoginSucceeds() {
        Intent intent = next(logIn(new Intent(), "sam", "Elko2021!"), NewPwdEmailExpireActivity.class);
        // The ISEMAIL_PAGE extra set to true puts the same activity into its email-entry mode.
        assertTrue(intent.getBooleanExtra(NewPwdEmailExpireActivity.ISEMAIL_PAGE, false));
        NewPwdEmailExpireActivity renew = start(NewPwdEmailExpireActivity.class, intent);
        View save = renew.findViewById(R.id.btn_save);
        type(renew, R.id.edt_email, "sam@example");
        type(renew, R.id.edt_password, "Elko2021!");
        assertFalse(save.isEnabled());
        type(renew, R.id.edt_email, "sam@example.com");
        assertTrue(save.isEnabled());

        save.performClick();
        TestBackend.idleUntil(renew::isFinishing);
        Intent back = next(renew, NevadaNativeLoginActvity.class);
        // The saved email comes back as the login screen's prefill. Logging in with that email
        // then identifies the user as sam.
        assertEquals("sam@example.com", back.getStringExtra("MLIFE_REWARDS"));
        logIn(back, "sam@example.com", "Elko2021!");
        assertEquals("sam", Authorize.instance().getUserData().getUserName());
    }
}
