/*
 * Robolectric tests of the slider game tutorial, a dialog fragment tagged "communicator" on an
 * event page opened from a tournament list. Signed out, or signed in with the slider collapsed,
 * the page shows no dialog. Expanding the slider shows it in INIT_STATE with its hole layout. Got
 * it moves the state to 3 and removes the dialog, and reopening the page shows none. Login and
 * tournament data come from the test backend through helpers of the login and tournament tests,
 * and each test logs out afterwards.
 */
package com.dalmenia.betdroid_lib.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragmentTest;
import com.dalmenia.betdroid_lib.ui.fragment.TournamentFragmentTest;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SliderGameTutorialTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @After
    public void logOut() {
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    /**
     * Advances the paused main looper clock so posted page transitions run.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Only rows laid out on screen are list children, so the row must be scrolled into view first;
     * a missing row fails the test.
     */
    private static View eventRow(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.event_card_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theNotStartedLiveEventsPageShowsTheTutorialToASignedInPlayerAndGotItMarksItDone() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        SliderGameCommunicator communicator = (SliderGameCommunicator) home.getSliderGameCommunicator();
        ListView list = TournamentFragmentTest.openTournament(home).getListView();
        // Scrolled to the third of today's cards.
        list.setSelection(list.getHeaderViewsCount() + 5);
        // Lets the list lay out again after the selection change so the wanted row exists as a
        // child.
        idle(100);

        // Signed out: the event's page, no tutorial; back closes the page.
        eventRow(list, "South Africa - Czechia").performClick();
        idle(1000);
        assertEquals(CarouselType.EVENT, home.getHomeFManager().getCurrentVisibleFragment().getType());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("communicator"));
        home.getHomeFManager().onBackPressed();
        idle(400);
        // Closing the only page leaves no visible fragment.
        assertNull(home.getHomeFManager().getCurrentVisibleFragment());

        // Signed in on the login page: the tutorial shows on the event's page.
        LoginFragmentTest.logIn(LoginFragmentTest.openLoginFromCarousel(home), "maria", "Secret123!");
        // Login is asynchronous; waits until Authorize reports a session.
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
        idle(400);
        // While the slider is collapsed the page shows no tutorial; expanding it shows it.
        communicator.onCollapsedStateChanged(true);
        eventRow(list, "South Africa - Czechia").performClick();
        idle(1000);
        // Collapsed at the time the page opens, the page shows no dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("communicator"));
        communicator.onCollapsedStateChanged(false);
        idle(1000);
        AbstractCommunicatorDialog dialog =
                (AbstractCommunicatorDialog) home.getSupportFragmentManager().findFragmentByTag("communicator");
        assertNotNull(dialog);
        assertEquals(AbstractCommunicatorDialog.INIT_STATE, communicator.getState());
        assertEquals(View.VISIBLE, dialog.getLayoutWithHole().getVisibility());

        dialog.getGotItButton().performClick();
        idle(100);
        // After Got it, the state moves from INIT_STATE to 3.
        assertEquals(3, communicator.getState());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("communicator"));
        home.getHomeFManager().onBackPressed();
        idle(400);
        eventRow(list, "South Africa - Czechia").performClick();
        idle(1000);
        // The state kept by the communicator stops the tutorial from showing again on a later
        // visit.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("communicator"));
    }
}
