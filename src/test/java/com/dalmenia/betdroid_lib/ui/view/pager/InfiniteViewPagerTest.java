/*
 * Checks position handling in InfiniteViewPager and InfinitePagerAdapterProxy. Positions passed to
 * the pager and reported by it are those of the wrapped adapter's pages. The proxy maps its own
 * positions back to real ones for titles and widths. The pager tests use the example screen's
 * pager, while the proxy test wraps a four-page adapter directly.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.ViewsExampleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfiniteViewPagerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void listenersAndCallersSeeRealPositions() {
        ViewsExampleActivity activity = Robolectric.setupActivity(ViewsExampleActivity.class);
        InfiniteViewPager pager = activity.findViewById(R.id.views_example_pager);
        List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });

        // Jumping to real page 2 without smooth scrolling reports 2 from getCurrentItem and
        // reports 2 once to the page change listener.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of(2), selected);
        // getAdapter returns an adapter of type RecyclablePagerAdapter.
        assertTrue(pager.getAdapter() instanceof RecyclablePagerAdapter);
    }

    @Test
    public void pagerFollowsTheAdaptersChangesAndClears() {
        ViewsExampleActivity activity = Robolectric.setupActivity(ViewsExampleActivity.class);
        InfiniteViewPager pager = activity.findViewById(R.id.views_example_pager);
        // A mutable list backs the adapter, so pages can be added after the adapter is set.
        List<String> pages = new ArrayList<>(List.of("A"));
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return pages.size(); }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        // Idling lets the pager lay out its first page.
        shadowOf(Looper.getMainLooper()).idle();

        pages.add("B");
        pages.add("C");
        // After two pages are added, the change notice tells the pager there are three pages, so
        // page 2 can then be selected.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());

        // Clearing the adapter must also drop every page view the pager held.
        pager.setAdapter(null);
        assertNull(pager.getAdapter());
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void titlesAndWidthsComeFromTheRealPage() {
        InfinitePagerAdapterProxy proxy = new InfinitePagerAdapterProxy(new PagerAdapter() {
            public int getCount() { return 4; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            // Each page's title is its letter from ABCD, and only page 3 is half width.
            public CharSequence getPageTitle(int position) { return "ABCD".substring(position, position + 1); }
            public float getPageWidth(int position) { return position == 3 ? 0.5f : 1f; }
        });
        // Adding 4 * 7 = 28 moves seven full rounds through the four pages, so the pager position
        // still stands for real page 3.
        int pagerPosition = proxy.toPagerPosition(3) + 4 * 7;
        assertEquals("D", proxy.getPageTitle(pagerPosition));
        assertEquals(0.5f, proxy.getPageWidth(pagerPosition), 0f);
        assertEquals(3, proxy.toRealPosition(pagerPosition));
    }
}
