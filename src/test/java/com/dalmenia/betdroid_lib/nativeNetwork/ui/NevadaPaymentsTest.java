/*
 * Tests the Nevada payment screens that web messages on the home screen open, against the test
 * backend. open sends a JSON message with an event name through the home activity. It then takes
 * the NevadaPaymentActivity intent this starts, builds that activity and keeps the activity and
 * its nav controller in fields for shown and tap. The tests walk each payment row for deposit and
 * for withdrawal, and check the VIP enrolment and PayPal error screens for other users. They also
 * check that the location check stores the state code and opens the location settings, and the
 * Play+ trouble dialog. logIn is public and static because ResponseHandlerServiceTest uses it too.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.BoundaryResultDetails;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationSettingsActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NevadaPaymentsTest {

    /**
     * The row order matches the columns of the destinations and details arrays in the walk test.
     */
    private static final int[] ROWS = {R.id.pay_plus, R.id.visa, R.id.mastercard, R.id.vip_prefered, R.id.paypal, R.id.paynearme};

    /**
     * Set by open and read by shown and tap, so each test must call open before tapping.
     */
    private NevadaPaymentActivity payment;
    private NavController nav;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Logs in through NetWorkService and idles until either callback fires. A failure also ends
     * the wait, so callers find out whether the login worked only from their later assertions.
     */
    public static void logIn(String user, String password) {
        AtomicBoolean done = new AtomicBoolean();
        NetWorkService.getInstance(BetdroidApplication.instance()).doLogin(user, password, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                done.set(true);
            }

            @Override
            public void onFailure(Object object) {
                done.set(true);
            }
        });
        TestBackend.idleUntil(done::get);
    }

    /**
     * Drains started-activity intents until one targets the given class. Intents for other classes
     * are consumed on the way, and later calls cannot see them.
     */
    private static Intent nextStarted(Class<?> type) {
        ShadowApplication app = shadowOf(BetdroidApplication.instance());
        Intent[] found = new Intent[1];
        TestBackend.idleUntil(() -> {
            for (Intent next = app.getNextStartedActivity(); next != null && found[0] == null; next = app.getNextStartedActivity()) {
                found[0] = next.getComponent().getClassName().equals(type.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The web message on the home screen, then the payment screen it starts. */
    private void open(String eventName) throws Exception {
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        // The message is {"eventName": name, "parameters": {}}, with the name inserted as given
        // and no parameters.
        home.dispatchWebMessage(new JSONObject("{\"eventName\":\"" + eventName + "\",\"parameters\":{}}"));
        // The payment activity is built from the intent the home screen started, so it receives
        // that intent's extras.
        payment = Robolectric.buildActivity(NevadaPaymentActivity.class, nextStarted(NevadaPaymentActivity.class)).setup().get();
        nav = Navigation.findNavController(payment, R.id.fragment_container_view);
    }

    /** A view of the screen the graph shows now. */
    private <T extends View> T shown(int id) {
        // The container's child fragment manager holds the navigation host's screens, and its
        // primary navigation fragment is the destination shown now.
        View fragmentView = payment.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        return fragmentView.findViewById(id);
    }

    private void tap(int row) {
        ((ViewGroup) shown(row)).getChildAt(0).performClick();
    }

    @Test
    public void eachRowOfDepositAndWithdrawalGoesWhereTheCodeSays() throws Exception {
        logIn("maria", "Secret123!");
        // Each walk holds the event name, the expected action-bar title, the title of the Play+
        // row and the destination for each row in ROWS order.
        Object[][] walks = {
                {"PAYPLUSDEPOSIT", "Deposit", "Play+ prepaid card", new int[] {R.id.sightLIneDepositAndWithdrawalFragment,
                        R.id.depositAndWithdrawalFrag, R.id.depositAndWithdrawalFrag, R.id.vipDepositWithdrawalFragment,
                        R.id.depositAndWithdrawalFrag, R.id.depositAndWithdrawalFrag}},
                {"PAYPLUSWITHDRAWL", "Withdraw", "Withdraw to your Play+ card", new int[] {R.id.sightlIneWithdrawalFragment,
                        R.id.paymentOptionsFragment, R.id.paymentOptionsFragment, R.id.vipDepositWithdrawalFragment,
                        R.id.withdrawalFragment, R.id.paymentOptionsFragment}}};
        // Expected tv_details text for each walk and row. A null entry means that row's screen
        // text is not checked.
        String[][] details = {
                {"Play+ balance $120.50, updated just now.", "Deposit with Visa Card.", "Deposit with Master Card.",
                        "Deposit by VIP Preferred e-check. Enrolment: Enrolled.", "Deposit with PayPal.", "Deposit with PayNearMe."},
                {"Play+ balance $120.50, updated just now. You can withdraw from $10.00 to $250.00.", null, null,
                        "Withdrawal by VIP Preferred e-check. Enrolment: Enrolled.",
                        "Withdraw to the PayPal account maria.pay@example.com.", null}};
        for (int w = 0; w < walks.length; w++) {
            open((String) walks[w][0]);
            assertEquals(walks[w][1], payment.getSupportActionBar().getTitle());
            assertEquals(walks[w][2], ((TextView) shown(R.id.pay_plus).findViewById(R.id.tv_payment_title)).getText().toString());
            int[] destinations = (int[]) walks[w][3];
            for (int row = 0; row < ROWS.length; row++) {
                tap(ROWS[row]);
                int expected = destinations[row];
                // The destination changes only after the backend answers, so the test waits for it
                // before checking.
                TestBackend.idleUntil(() -> nav.getCurrentDestination().getId() == expected);
                // Running the main looper lets the new destination fill its views before they are
                // read.
                shadowOf(payment.getMainLooper()).idle();
                // Destinations are compared by resource entry name, so a failure shows readable
                // names rather than ids.
                assertEquals(payment.getResources().getResourceEntryName(expected),
                        payment.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
                if (details[w][row] != null) {
                    assertEquals(details[w][row], ((TextView) shown(R.id.tv_details)).getText().toString());
                }
                // A PaymentEvent on the event bus returns navigation to the payment options
                // screen, where the next row's tap starts.
                BetdroidApplication.instance().getEventBus().sendEvent(new PaymentEvent());
                shadowOf(payment.getMainLooper()).idle();
                assertEquals(R.id.paymentOptionsFragment, nav.getCurrentDestination().getId());
            }
        }
    }

    @Test
    public void vipEnrolmentAndPaypalWithdrawalFaultShowTheirScreensAlsoAfterARefusedLogin() throws Exception {
        // For this user the VIP row leads to the enrolment screen rather than the VIP deposit and
        // withdrawal screen, with status NotEnrolled.
        logIn("nikos", "Nikos2024?");
        open("PAYPLUSWITHDRAWL");
        tap(R.id.vip_prefered);
        TestBackend.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.vipEnrollmentFragment);
        shadowOf(payment.getMainLooper()).idle();
        assertEquals("Enrol in VIP Preferred for withdrawal by e-check. Enrolment: NotEnrolled.",
                ((TextView) shown(R.id.tv_details)).getText().toString());

        // The PayPal withdrawal runs for nikos, then after logging in as pending. logIn also stops
        // waiting on failure, so the second pass runs whichever way that login ends, and the same
        // error screen must show.
        for (String[] login : new String[][] {{"nikos", "Nikos2024?"}, {"pending", "Wait2024!"}}) {
            logIn(login[0], login[1]);
            open("PAYPLUSWITHDRAWL");
            tap(R.id.paypal);
            TestBackend.idleUntil(() -> shown(R.id.deposit_error_layout).getVisibility() == View.VISIBLE);
            assertEquals("Error", ((TextView) shown(R.id.deposit_error_title)).getText().toString());
            assertEquals("No PayPal account is linked to your account.", ((TextView) shown(R.id.error_description)).getText().toString());
        }
    }

    @Test
    public void locationCheckStoresTheStateAndOpensTheSettingsOfAZoneWithoutOption() throws Exception {
        BetdroidApplication app = BetdroidApplication.instance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix at latitude 41.99, longitude -117.0 with 20 m accuracy is planted before login,
        // so the check that open sets off reads it.
        Location nearNorthEdge = new Location(LocationManager.GPS_PROVIDER);
        nearNorthEdge.setLatitude(41.99);
        nearNorthEdge.setLongitude(-117.0);
        nearNorthEdge.setAccuracy(20);
        nearNorthEdge.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, nearNorthEdge);
        logIn("maria", "Secret123!");

        open("PAYPLUSDEPOSIT");
        // Opening a deposit here starts the location settings with LocationOption InsideNear and
        // stores "NV" as the last state code.
        Intent settings = nextStarted(LocationSettingsActivity.class);
        assertEquals(BoundaryResultDetails.InsideNear, settings.getSerializableExtra("LocationOption"));
        assertEquals("NV", Prefs.getLastStateCode(app));
        LocationSettingsActivity zone = Robolectric.buildActivity(LocationSettingsActivity.class, settings).setup().get();
        assertEquals("Inside but near the boundary", zone.getSupportActionBar().getTitle().toString());

        // Once a choice for the inside-near zone is saved and the state code is cleared, opening
        // again must store the state code but start no settings activity.
        Prefs.setLocationInsideNear(app, "Track location");
        Prefs.setLastStateCode(app, null);
        open("PAYPLUSDEPOSIT");
        // Waiting for the state code shows the check has run again before the test asserts that
        // nothing was started.
        TestBackend.idleUntil(() -> Prefs.getLastStateCode(app) != null);
        shadowOf(payment.getMainLooper()).idle();
        // open already consumed the payment activity's intent, so any further started activity
        // would show up here.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void playPlusOutOfReachShowsTheTroubleDialog() throws Exception {
        // For nikos, tapping the Play+ row brings up the trouble dialog, and navigation stays on
        // the payment options screen.
        logIn("nikos", "Nikos2024?");
        open("PAYPLUSDEPOSIT");
        tap(R.id.pay_plus);
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Play+", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("We are having trouble contacting the Play+ system"));
        assertEquals(R.id.paymentOptionsFragment, nav.getCurrentDestination().getId());
    }
}
