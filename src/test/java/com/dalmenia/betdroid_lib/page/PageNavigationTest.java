/*
 * Robolectric tests of the home screen's page stack, driven through HomeFragmentManager. One test
 * covers back handling: a page request while another page is still opening is dropped, and back
 * presses are swallowed until the opening ends. Back then closes pages until only the start page
 * remains, and after that the activity's own back finishes it. The other test checks that app
 * links, given at launch or sent to the running activity through new intents, put the matching
 * page on top. An unknown link puts the CASINO start page on top. Page transitions are posted to
 * the main looper, so every step idles it before checking.
 */
package com.dalmenia.betdroid_lib.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {

    /**
     * Advances the paused main looper's clock by the given milliseconds and runs every task due in
     * that window; idle(0) runs only the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void backClosesTheTopPageButNeverTheLast() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        // Runs the startup work posted during setup before the page manager and container are
        // read.
        idle(0);
        HomeFragmentManager pages = home.getHomeFManager();
        ViewGroup content = home.findViewById(R.id.home_content_container);

        pages.onRequestEntity(new DefaultCarouselItem(CarouselType.PROMOTIONS));
        // A second request during the opening is dropped, and back is swallowed.
        pages.onRequestEntity(new DefaultCarouselItem(CarouselType.LIVE_CASINO));
        // Back returns true, so it counts as handled, yet nothing closes; the child count below
        // shows the opening page still in place.
        assertTrue(pages.onBackPressed());
        idle(400);
        // Two children: the start page with PROMOTIONS over it, and no LIVE_CASINO page. Index 0
        // of peekContentStackDescription is the top page.
        assertEquals(2, content.getChildCount());
        assertEquals(CarouselType.PROMOTIONS, pages.peekContentStackDescription()[0].getCarouselType());

        assertTrue(pages.onBackPressed());
        idle(400);
        assertEquals(1, content.getChildCount());
        assertEquals(CarouselType.CASINO, pages.peekContentStackDescription()[0].getCarouselType());
        // Closing the top page also moves the carousel provider's active item back to the start
        // page's type.
        assertEquals(CarouselType.CASINO, CarouselProvider.instance().getActiveCarouselItem().getType());

        // With one page left, the manager returns false and leaves back to the activity, whose own
        // handler finishes it.
        assertFalse(pages.onBackPressed());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void appLinkOpensItsPageAndAnUnknownOneTheStartPage() {
        // An ACTION_VIEW intent aimed at the home activity, as a launcher or browser would send
        // it; the page opens after the 400 ms idle.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bwin://promotions"),
                RuntimeEnvironment.getApplication(), HomeActivitySWVBGR.class);
        ActivityController<HomeActivitySWVBGR> controller = Robolectric.buildActivity(HomeActivitySWVBGR.class, link).setup();
        idle(400);
        HomeActivity home = controller.get();
        HomeFragmentManager pages = home.getHomeFManager();
        assertEquals(CarouselType.PROMOTIONS, pages.peekContentStackDescription()[0].getCarouselType());

        // A running home screen gets the quick links' and web pages' links again.
        SystemHelper.openDeepLinkUri(home, "vistabet://livecasino", null);
        // Robolectric only records the started activity; passing that intent to newIntent hands
        // the link to the running activity, as a second launch would.
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        idle(400);
        assertEquals(CarouselType.LIVE_CASINO, pages.peekContentStackDescription()[0].getCarouselType());

        // A link with no page of its own here puts the CASINO start page on top instead.
        SystemHelper.openDeepLinkUri(home, "bwin://sports", null);
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        idle(400);
        assertEquals(CarouselType.CASINO, pages.peekContentStackDescription()[0].getCarouselType());
    }
}
