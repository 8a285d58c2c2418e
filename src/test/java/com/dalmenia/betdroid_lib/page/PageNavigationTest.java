package com.dalmenia.betdroid_lib.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void backClosesTheTopPageButNeverTheLast() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        idle(0);
        HomeFragmentManager pages = home.getHomeFManager();
        ViewGroup content = home.findViewById(R.id.home_content_container);

        pages.onRequestEntity(new DefaultCarouselItem(CarouselType.PROMOTIONS));
        // A second request during the opening is dropped, and back is swallowed.
        pages.onRequestEntity(new DefaultCarouselItem(CarouselType.LIVE_CASINO));
        assertTrue(pages.onBackPressed());
        idle(400);
        assertEquals(2, content.getChildCount());
        assertEquals(CarouselType.PROMOTIONS, pages.peekContentStackDescription()[0].getCarouselType());

        assertTrue(pages.onBackPressed());
        idle(400);
        assertEquals(1, content.getChildCount());
        assertEquals(CarouselType.CASINO, pages.peekContentStackDescription()[0].getCarouselType());
        assertEquals(CarouselType.CASINO, CarouselProvider.instance().getActiveCarouselItem().getType());

        assertFalse(pages.onBackPressed());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
