/*
 * Exercises ExpandableLayout's collapse, expand and drag handling, both on the views example
 * screen and on a layout built in code. The first test records every listener callback in the
 * shared heard list in arrival order, so its assertions check both which events fire and their
 * sequence. The tap helper sends a down and an up at the centre of the handler view. The drag test
 * feeds hand-built motion events through dispatchTouchEvent.
 */
package com.dalmenia.betdroid_lib.ui.view.expandable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.ViewsExampleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandableLayoutTest {

    /**
     * Callbacks are recorded as strings, and progress values are appended to the word, as in
     * "progress 1.0".
     */
    private final List<String> heard = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void collapsesAtOnceAndExpandsOnHandlerTap() {
        ViewsExampleActivity activity = Robolectric.setupActivity(ViewsExampleActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableLayout layout = activity.findViewById(R.id.views_example_expandable);
        layout.addExpandableListener(new ExpandableLayoutListener() {
            public void onCollapse() { heard.add("collapse"); }
            public void onCollapsed() { heard.add("collapsed"); }
            public void onExpand() { heard.add("expand"); }
            public void onExpanded() { heard.add("expanded"); }
            public void onExpandingProgress(float ratio) { heard.add("progress " + ratio); }
            public void onStartDragging() { heard.add("drag"); }
        });

        layout.collapseInstantly();
        // The layout's own onCollapsed runs first and reports the final progress.
        assertEquals(List.of("progress 0.0", "collapse", "collapsed"), heard);
        assertTrue(layout.isCollapsed());
        // Collapsing a layout that is already collapsed fires no callbacks, so the count stays at
        // 3.
        layout.collapseInstantly();
        assertEquals(3, heard.size());

        heard.clear();
        tap(layout, activity.findViewById(R.id.views_example_handler));
        assertEquals("expand", heard.get(0));
        // One second of looper time lets the expand finish, and only the last two entries are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("progress 1.0", "expanded"), heard.subList(heard.size() - 2, heard.size()));
        assertFalse(layout.isCollapsed());
    }

    @Test
    public void shortSlowDragOnBottomLayoutStaysCollapsed() {
        ViewsExampleActivity activity = Robolectric.setupActivity(ViewsExampleActivity.class);
        // The attributes are set in code: swipe towards the bottom, a 100 px collapsed size, and
        // starting collapsed.
        ExpandableLayout layout = new ExpandableLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.swipe_direction, "bottom").addAttribute(R.attr.collapsedSize, "100px")
                .addAttribute(R.attr.isCollapsed, "true").build());
        View content = new View(activity);
        // A clickable child consumes ACTION_DOWN, which keeps the rest of the gesture flowing
        // through the layout.
        content.setClickable(true);
        layout.addView(content);
        // The inflater would normally call this, so a layout built in code has to call it itself.
        layout.onFinishInflate();
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.isCollapsed());

        // The drag starts at 60 and covers 10 px in the open direction, over seconds.
        long now = SystemClock.uptimeMillis();
        float[] ys = {90, 60, 55, 50};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The events are spaced 1000 ms apart, so the 10 px from 60 to 50 take two seconds,
            // which is 5 px per second.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 * i, actions[i], 10, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.isCollapsed());
    }

    private static void tap(View layout, View handler) {
        Rect rect = new Rect();
        handler.getGlobalVisibleRect(rect);
        long now = SystemClock.uptimeMillis();
        // Both events hit the centre of the handler, 50 ms apart, so the layout sees a short press
        // there.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }
}
