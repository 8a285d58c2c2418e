/*
 * Checks the enter and back transitions of a navigable fragment added over the home pages.
 * HeaderFragment is a minimal subclass that supplies only a carousel type, a content layout and a
 * title. The test adds it sliding down and expects the window to refuse touches until 400 ms of
 * looper time finish the animation. After that it must be settled, visible and titled. A back
 * press reverses this, hides the fragment container and leaves the activity running.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigableFragmentTest {

    /**
     * Public and static with an implicit no-argument constructor, as the fragment manager needs in
     * order to recreate it.
     */
    public static class HeaderFragment extends AbstractNavigableFragment {
        @Override
        public CarouselType getType() {
            return CarouselType.LOGIN;
        }

        @Override
        public int getContentLayoutID() {
            return R.layout.ms2_fragment_header;
        }

        @Override
        public int getHeaderPanelTitleID() {
            return R.string.carousel_login;
        }
    }

    private static boolean locked(HomeActivity home) {
        // FLAG_NOT_TOUCHABLE on the window is taken as the sign that a transition is running and
        // touches are blocked.
        return (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    @Test
    public void fragmentEntersOverThePagesAndBackRemovesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        // Lets startup work finish so that the added fragment is the only transition under way.
        shadowOf(Looper.getMainLooper()).idle();
        HeaderFragment fragment = new HeaderFragment();

        home.getHomeFManager().addApplicationFragment(fragment, SlideDirection.DOWN);
        // The window is locked as soon as the add starts, before any looper time passes.
        assertTrue(locked(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(locked(home));
        assertTrue(fragment.isAdded());
        assertTrue(fragment.isSettled());
        assertSame(fragment, home.getHomeFManager().getCurrentVisibleFragment());
        assertEquals("LOG IN", ((TextView) fragment.getView().findViewById(R.id.ms2_header_title_textview)).getText());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_fragment_container).getVisibility());

        home.onBackPressed();
        // Right after the back press the fragment is no longer settled, but it stays added until
        // its exit animation has run.
        assertFalse(fragment.isSettled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(fragment.isAdded());
        assertNull(home.getHomeFManager().getCurrentVisibleFragment());
        assertEquals(View.GONE, home.findViewById(R.id.home_fragment_container).getVisibility());
        // The back press is consumed by closing the fragment, so the activity does not finish.
        assertFalse(home.isFinishing());
    }
}
