package com.dalmenia.betdroid_lib.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigableFragment;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SliderGameTutorialTest {

    /** An event page: the tutorial's rules ask for one on top. */
    public static class EventFragment extends AbstractNavigableFragment {
        @Override
        public CarouselType getType() {
            return CarouselType.EVENT;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    @After
    public void logOut() {
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tutorialShowsOnceItsRulesHoldAndGotItMarksItDone() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        SliderGameCommunicator communicator = (SliderGameCommunicator) home.getSliderGameCommunicator();
        home.getSliderGameView().setVisibility(View.VISIBLE);
        Authorize.instance().onLoggedIn(new UserData("anna", "anna@example.com", "GR", "127.0.0.1"), "token");
        home.getHomeFManager().addApplicationFragment(new EventFragment(), SlideDirection.DOWN);
        idle(400);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("communicator"));

        communicator.onEventFragmentEndContentLoad(new Gson().fromJson("{\"live\":true,\"started\":false}", Event.class));
        idle(600);
        AbstractCommunicatorDialog dialog =
                (AbstractCommunicatorDialog) home.getSupportFragmentManager().findFragmentByTag("communicator");
        assertNotNull(dialog);
        assertEquals(6, communicator.getState());
        assertEquals(View.VISIBLE, dialog.getLayoutWithHole().getVisibility());

        dialog.getGotItButton().performClick();
        idle(100);
        assertEquals(3, communicator.getState());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("communicator"));
    }
}
