/*
 * Drives the home activity's dialogs against the local test backend: maintenance, the app update
 * download and install, account verification after login, the idle and session timeouts, and the
 * notification OS primer. Each test sets a value on the shared AppConfig or on a shadow system
 * service before building the activity. It then checks the newest dialog's message through
 * ShadowDialog and taps its positive button. Login state lives in the Authorize singleton, so its
 * listeners are cleared before each test and the user is logged out after it. Timer-driven flows
 * are moved forward by advancing the main looper's clock in whole seconds.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityWrapperTest {

    /**
     * The Robolectric application, used for system services, the shadow package manager and
     * logout.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once per class; the expected download URL on localhost:8089 comes from this
        // backend.
        TestBackend.start();
    }

    /** Activities of earlier tests are never destroyed: they must not hear this test's logins. */
    @Before
    public void forgetEarlierListeners() throws Exception {
        // The field is looked up by name, so renaming mLoginListeners in Authorize makes every
        // test here fail at setup.
        Field listeners = Authorize.class.getDeclaredField("mLoginListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(Authorize.instance())).clear();
    }

    @After
    public void logout() {
        // Authorize.instance() outlives the test, so logging out keeps the next test from starting
        // with a session and its timers.
        Authorize.instance().logout(app);
    }

    private static HomeActivitySWVBGR home() {
        // setup() takes the activity through create, start and resume, so its startup dialogs are
        // already shown when this returns.
        return Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
    }

    /**
     * Fails unless the latest dialog is showing and its description text equals the string
     * messageId. It returns the dialog so callers can later use assertSame to prove that no newer
     * dialog appeared.
     */
    private static Dialog clickPositive(int messageId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(messageId),
                ((TextView) dialog.findViewById(R.id.dialog_desc_tv)).getText().toString());
        dialog.findViewById(R.id.positive_button).performClick();
        return dialog;
    }

    private static void idle(long seconds) {
        // idleFor moves the looper clock forward and runs every task that falls due in that span,
        // so delayed timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void maintenanceDialogClosesTheApp() {
        // Set before the activity is built so that its startup sees maintenance on.
        AppConfig.instance().getGeneralConfig().setEnableMaintenance(true);
        HomeActivitySWVBGR home = home();
        clickPositive(R.string.home_dialog_maintenance);
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateDialogDownloadsTheNewVersionAndOpensTheInstaller() {
        // Set before the activity is built; the test then expects the update dialog's message on
        // the newest dialog.
        AppConfig.instance().getGeneralConfig().setLatestVersionCode(2);
        PackageInfo downloads = new PackageInfo();
        // Registers a package under the system download provider's name in the shadow package
        // manager ahead of the update click.
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        HomeActivitySWVBGR home = home();

        clickPositive(R.string.update_dialog_message);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The activity stores the enqueued download's id under DOWNLOAD_ID; the default 0 would
        // not match the one request the manager holds.
        long id = Prefs.getDefaultSharedPreferences(home).getLong("DOWNLOAD_ID", 0);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals("http://localhost:8089/download/app.apk", shadowOf(request).getUri().toString());

        // Marking the shadow request successful and then broadcasting ACTION_DOWNLOAD_COMPLETE
        // mimics a finished download; idle(1) lets the activity's handling run before the started
        // installer intent is read.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle(1);
        Intent installer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer's data URI uses the wrapper app's file provider authority rather than a
        // file path.
        assertEquals("com.dalmenia.wrapper_vistabet_gr.provider", installer.getData().getAuthority());
    }

    @Test
    public void verifyDialogAfterLoginOpensTheVerificationWorkflowOnce() {
        // A registration date of time zero is stored on the features config before the activity
        // starts.
        AppConfig.instance().getFeaturesConfig().setVerifyMyAccountRegistrationDate(new Date(0));
        HomeActivitySWVBGR home = home();
        // Calls onLoggedIn directly with session token sso-1, without going through the backend,
        // so the login listeners fire at once.
        Authorize.instance().onLoggedIn(new UserData("verifier", "v@example.com", "GR", "127.0.0.1"), "sso-1");

        clickPositive(R.string.verify_dialog_message);
        Intent workflow = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkflowWebViewActivity.class.getName(), workflow.getComponent().getClassName());
        assertEquals(HomeActivityWrapper.VERIFY_ACCOUNT_WORKFLOW, workflow.getIntExtra("workflowType", -1));
        // The workflow activity receives the session token given at login, here sso-1.
        assertEquals("sso-1", workflow.getStringExtra("sessionToken"));

        // Logging out and in again with a new token must not raise a second dialog, which is the
        // "once" in the test name.
        Dialog shown = ShadowDialog.getLatestDialog();
        Authorize.instance().logout(app);
        Authorize.instance().onLoggedIn(new UserData("verifier", "v@example.com", "GR", "127.0.0.1"), "sso-2");
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void idleWarningKeepsTheSessionAndTheTimeOutLogsOut() {
        FeaturesConfig features = AppConfig.instance().getFeaturesConfig();
        home();
        Authorize.instance().onLoggedIn(new UserData("idle", "i@example.com", "GR", "127.0.0.1"), "sso");
        // The warning is due this many seconds after login; for example, a 600 s timeout with a 60
        // s warning would give 540 s.
        long warnAfter = features.getIdleTimeout() - features.getIdleTimeoutWarnBefore();

        idle(warnAfter);
        // Tapping the warning's positive button keeps the session alive.
        Dialog warning = clickPositive(R.string.idle_timeout_warning_message);
        assertTrue(Authorize.instance().isLoggedIn());
        // One second short of a second full warning period shows nothing new; one more second
        // shows a new warning, so the countdown restarted from the tap.
        idle(warnAfter - 1);
        assertSame(warning, ShadowDialog.getLatestDialog());
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog().isShowing());

        // Running out the remaining warning time reaches the full idle timeout, which logs the
        // user out and shows the timeout message.
        idle(features.getIdleTimeoutWarnBefore());
        assertFalse(Authorize.instance().isLoggedIn());
        Dialog timeout = clickPositive(R.string.idle_timeout_message);
        // A whole further idle period after logout brings no new dialog.
        idle(features.getIdleTimeout());
        assertSame(timeout, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sessionTimeOutLogsOutThroughAuthorize() {
        FeaturesConfig features = AppConfig.instance().getFeaturesConfig();
        // With an idle timeout of 0, the dialog expected after getSessionTimeout seconds is the
        // session one.
        features.setIdleTimeout(0);
        home();
        Authorize.instance().onLoggedIn(new UserData("session", "s@example.com", "GR", "127.0.0.1"), "sso");

        idle(features.getSessionTimeout());
        // The user stays logged in while the session dialog is showing; logout happens only when
        // its positive button is clicked.
        assertTrue(Authorize.instance().isLoggedIn());
        clickPositive(R.string.session_timeout_message);
        assertFalse(Authorize.instance().isLoggedIn());
    }

    @Test
    public void osPrimersOfferTheNotificationSettingsOrRememberLater() {
        // With notifications reported as disabled, the activity is expected to offer the OS
        // primer.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        HomeActivitySWVBGR home = home();
        // The primer appears after startup work on the backend, so the test polls for its fragment
        // tag instead of idling a fixed time.
        TestBackend.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(HomeActivityWrapper.OS_PRIMER_TAG) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_osprimer_allow).performClick();
        idle(1);
        // Allow swaps the primer fragment for the confirmation fragment, whose button opens the
        // app's notification settings.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(HomeActivityWrapper.OS_PRIMER_TAG));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeActivityWrapper.OS_PRIMER_CONFIRM_TAG));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_osprimer_gottosetting).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // A fresh activity shows the primer again after Allow was tapped in the earlier one.
        HomeActivitySWVBGR second = home();
        TestBackend.idleUntil(() -> second.getSupportFragmentManager().findFragmentByTag(HomeActivityWrapper.OS_PRIMER_TAG) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_osprimer_later).performClick();
        idle(1);
        // Later is stored through Prefs.isOSPrimerLater and closes the primer.
        assertTrue(Prefs.isOSPrimerLater(app));
        assertNull(second.getSupportFragmentManager().findFragmentByTag(HomeActivityWrapper.OS_PRIMER_TAG));
    }

    @Test
    public void osPrimerConfirmationShowsInTheRotatedScreen() {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<HomeActivitySWVBGR> controller = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        TestBackend.idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag(HomeActivityWrapper.OS_PRIMER_TAG) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_osprimer_allow).performClick();
        idle(1);
        // recreate destroys and rebuilds the activity as a rotation would; the fragment manager
        // restores the confirmation fragment by its tag.
        controller.recreate();

        HomeActivitySWVBGR rotated = controller.get();
        // requireDialog throws if the restored fragment has no dialog, so this also checks that
        // the dialog was rebuilt.
        Dialog confirm = ((DialogFragment) rotated.getSupportFragmentManager()
                .findFragmentByTag(HomeActivityWrapper.OS_PRIMER_CONFIRM_TAG)).requireDialog();
        // Built on the rotated screen, not on the destroyed one.
        assertSame(rotated, ((ContextWrapper) confirm.getContext()).getBaseContext());
        confirm.findViewById(R.id.btn_osprimer_gottosetting).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(rotated).getNextStartedActivity().getAction());
    }
}
