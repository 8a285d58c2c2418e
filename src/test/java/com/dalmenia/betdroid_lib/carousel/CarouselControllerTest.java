/*
 * Exercises the home-screen carousel with synthetic touch events. A tap opens the cell's page and
 * gives its label the active color. A long press enters edit mode, where a drag reorders cells,
 * and the Done button saves the order to Prefs, where CarouselProvider and a later home screen
 * read it back. Each test builds its own HomeActivitySWVBGR and idles the main looper, so layout
 * and posted work finish before any touch is sent.
 */
package com.dalmenia.betdroid_lib.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.view.CarouselDragDropLayout;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarouselControllerTest {

    /**
     * The idle after setup runs work posted during start-up, so the cells have real left positions
     * and widths before centerOf reads them.
     */
    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static CarouselDragDropLayout carousel(HomeActivity home) {
        return home.findViewById(R.id.carousel_container);
    }

    /**
     * Builds a one-pointer MotionEvent at (x, 10) stamped with the current uptime and dispatches
     * it to the view. The event is recycled afterwards because MotionEvent.obtain takes it from a
     * shared pool.
     */
    public static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Horizontal middle of a child cell in the carousel's coordinates; for example, a cell with
     * left 200 and width 100 gives 250.
     */
    public static float centerOf(CarouselDragDropLayout carousel, int index) {
        View cell = carousel.getChildAt(index);
        return cell.getLeft() + cell.getWidth() / 2f;
    }

    /**
     * The label's current text color is how these tests tell which cell is marked active.
     */
    private static int labelColor(CarouselDragDropLayout carousel, int index) {
        return ((TextView) carousel.getChildAt(index).findViewById(R.id.item_text)).getCurrentTextColor();
    }

    @Test
    public void cellTapOpensItsPageAndMarksTheCell() {
        HomeActivity home = startHome();
        CarouselDragDropLayout carousel = carousel(home);
        // The color resource is resolved so that comparisons use the same int value the TextView
        // reports.
        int active = ContextCompat.getColor(home, R.color.carousel_text_active);
        // At start the first cell is active and the casino page is on top of the content stack.
        assertEquals(ContentDescriptionType.casino, home.getHomeFManager().peekContentStackDescription()[0].type);
        assertEquals(active, labelColor(carousel, 0));

        // DOWN and then UP at the same x, with no looper idle in between, is read as a tap on the
        // cell at index 2.
        touch(carousel, MotionEvent.ACTION_DOWN, centerOf(carousel, 2));
        touch(carousel, MotionEvent.ACTION_UP, centerOf(carousel, 2));
        assertEquals(ContentDescriptionType.promotions, home.getHomeFManager().peekContentStackDescription()[0].type);
        assertEquals(active, labelColor(carousel, 2));
        // Only the tapped cell keeps the active color; the first cell loses it.
        assertTrue(labelColor(carousel, 0) != active);

        // The slider game shows the slider over the pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The 400 ms idle before this lets the previous page change settle. The cell at index 4 is
        // the slider game cell.
        touch(carousel, MotionEvent.ACTION_DOWN, centerOf(carousel, 4));
        touch(carousel, MotionEvent.ACTION_UP, centerOf(carousel, 4));
        // The slider view both becomes visible and reports itself opened.
        assertEquals(View.VISIBLE, home.getSliderGameView().getVisibility());
        assertTrue(home.getSliderGameView().isOpened());
    }

    @Test
    public void reorderInEditModeIsSavedAndReadBack() throws Exception {
        HomeActivity home = startHome();
        CarouselDragDropLayout carousel = carousel(home);
        float first = centerOf(carousel, 0);
        touch(carousel, MotionEvent.ACTION_DOWN, first);
        // The DOWN is held for 600 ms of looper time with no UP, which counts as a long press and
        // switches the controller into edit mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(home.getCarouselController().isEditMode());

        // Dragging Casino past half of Live Casino makes them trade places.
        touch(carousel, MotionEvent.ACTION_MOVE, first + carousel.getChildAt(1).getWidth() * 0.7f);
        // The MOVE before this and this UP both sit 0.7 of the second cell's width to the right of
        // the first cell's center, beyond the halfway mark; for a 100 px cell that is a 70 px
        // shift.
        touch(carousel, MotionEvent.ACTION_UP, first + carousel.getChildAt(1).getWidth() * 0.7f);
        // Done leaves edit mode, so the order is saved here.
        home.findViewById(R.id.carousel_btn_done).performClick();
        assertFalse(home.getCarouselController().isEditMode());

        // Done brings the Edit cell back, and it enters edit mode again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Once edit mode has ended, the Edit cell is back as the last child.
        int edit = carousel.getChildCount() - 1;
        assertEquals(CarouselType.EDIT, carousel.getChildAt(edit).getItem().getType());
        // Tapping the Edit cell is a second way into edit mode, besides the long press.
        touch(carousel, MotionEvent.ACTION_DOWN, centerOf(carousel, edit));
        touch(carousel, MotionEvent.ACTION_UP, centerOf(carousel, edit));
        assertTrue(home.getCarouselController().isEditMode());
        home.findViewById(R.id.carousel_btn_done).performClick();

        // Prefs keeps the order as a JSON array of strings, each holding one item object, so every
        // element is parsed twice.
        JSONArray stored = new JSONArray(Prefs.getCarouselItems(home));
        assertEquals("LIVE_CASINO", new JSONObject(stored.getString(0)).getString("type"));
        assertEquals("CASINO", new JSONObject(stored.getString(1)).getString("type"));
        // A new provider reads the stored order rather than the default one.
        List<CarouselItem> readBack = new CarouselProvider(BetdroidApplication.instance()).getMainBarItems();
        assertEquals(CarouselType.LIVE_CASINO, readBack.get(0).getType());
        assertEquals(CarouselType.CASINO, readBack.get(1).getType());

        // A home screen built afterwards shows the saved order too.
        HomeActivity next = startHome();
        assertEquals(CarouselType.LIVE_CASINO, carousel(next).getChildAt(0).getItem().getType());
    }
}
