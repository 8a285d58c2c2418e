/*
 * Builds a demonstration screen on top of the home activity, so that its result-click handling
 * still applies. onCreate inflates the layout and wires each sample view in turn. The two result
 * cells are bound through bindResult, and their taps reach onResultClick, which adjusts
 * mPickCount, animates the count label and posts a metrics event. Both pagers use the same adapter
 * class, which reads the static PAGES array.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListItemsAdapter;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.listitem.RecyclerToListItemAdapter;
import com.dalmenia.betdroid_lib.recycleritem.InfoMessageItem;
import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.ui.animation.VerticalFlipAnimation;
import com.dalmenia.betdroid_lib.ui.view.TennisBallView;
import com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout.NestedScrollableListView;
import com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout.NestedScrollableViewPager;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultViewWithBetName;
import com.dalmenia.betdroid_lib.ui.view.pager.InfiniteViewPager;
import com.dalmenia.betdroid_lib.ui.view.pager.RecyclablePagerAdapter;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.AndroidAssetRequestHandler;
import com.zenvatix.playermetrics.android.sdk.beans.AppEvent;
import com.zenvatix.playermetrics.android.sdk.network.HttpClient;

import java.util.Collections;

/**
 * Example of the library's custom views, which no screen of the app shows yet: an expandable
 * panel, two result cells on a home screen (a tap picks a result: the pick count flips and the
 * pick is posted to the player-metrics sink), a looping pager, the tennis ball, a logo that
 * Picasso loads through the library's asset handler, and in a touch-intercepting layout the
 * nested-scrollable frame (its list holding a recycler info row) and pager.
 */
public class ViewsExampleActivity extends HomeActivity {

    /**
     * Page titles for both pagers; the adapter's count and items come straight from this array.
     */
    private static final String[] PAGES = {"Football", "Tennis", "Basketball"};

    private TextView mPicks;
    /**
     * Net number of picks shown in mPicks; it starts at 0 and changes only in onResultClick.
     */
    private int mPickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.views_example);
        mPicks = findViewById(R.id.views_example_picks);
        mPicks.setText(getString(R.string.views_example_picks, mPickCount));

        bindResult(R.id.views_example_result_home, new Result(1L, "Home"), "2.10");
        bindResult(R.id.views_example_result_away, new Result(2L, "Away"), "3.40");

        InfiniteViewPager pager = findViewById(R.id.views_example_pager);
        pager.setAdapter(new PageAdapter());
        pager.setCurrentItem(0);

        TennisBallView ball = findViewById(R.id.views_example_ball);
        // Both edges are given in dp and converted to pixels for this device.
        ball.setVerticalEdges(UiHelper.getPixelForDp(this, 30), UiHelper.getPixelForDp(this, 10));
        ball.setAnimated(true);
        // ObjectAnimator drives the ball through a float "progress" property, so TennisBallView
        // needs a matching setProgress(float) setter.
        ObjectAnimator flight = ObjectAnimator.ofFloat(ball, "progress", 0f, 1f);
        flight.setDuration(1500L);
        flight.setRepeatCount(ValueAnimator.INFINITE);
        // With infinite repeats and REVERSE mode, progress runs from 0 to 1 in 1500 ms, then from
        // 1 back to 0, and so on.
        flight.setRepeatMode(ValueAnimator.REVERSE);
        flight.start();

        // The library's asset handler, asked ahead of Picasso's own handlers.
        Picasso picasso = new Picasso.Builder(this).addRequestHandler(new AndroidAssetRequestHandler(this)).build();
        picasso.load("file:///android_asset/images/views_example_logo.png").into((ImageView) findViewById(R.id.views_example_logo));

        // A recycler row in a plain list, through the list-item adapter.
        GeneralListItemsAdapter adapter = new GeneralListItemsAdapter();
        // The list gets exactly one item: the info message row, wrapped so the list adapter can
        // show a recycler item as an INFO_MESSAGE row.
        adapter.setItems(Collections.<GeneralListItem>singletonList(new RecyclerToListItemAdapter(
                (RecyclerItem) new InfoMessageItem(getString(R.string.views_example_info)), ListItemViewType.INFO_MESSAGE)));
        ((NestedScrollableListView) findViewById(R.id.views_example_list)).setAdapter(adapter);
        ((NestedScrollableViewPager) findViewById(R.id.views_example_nested_pager)).setAdapter(new PageAdapter());
    }

    /**
     * Looks up the result cell by id and fills it with the result name as the winged text, the
     * odds string, and the result itself, which the click callback later receives.
     */
    private void bindResult(int id, Result result, String odds) {
        GameResultViewWithBetName view = findViewById(id);
        view.setWingedText(result.getName());
        view.setOdds(odds);
        view.setMarketResult(result);
    }

    @Override
    public boolean onResultClick(GameResultView view, Result result) {
        // Only clicks that the home activity accepts change the count, animate the label or post
        // an event; the superclass's answer is returned unchanged.
        boolean accepted = super.onResultClick(view, result);
        if (accepted) {
            // A cell that is already selected at this point counts as an unpick: selected gives
            // -1, unselected gives +1.
            mPickCount += view.isSelected() ? -1 : 1;
            VerticalFlipAnimation flip = new VerticalFlipAnimation();
            flip.setDuration(300L);
            // The label text is replaced when the flip animation reports its flip, so the new
            // number does not appear at once.
            flip.setOnFlipListener(new VerticalFlipAnimation.OnFlipListener() {
                @Override
                public void onFlip() {
                    mPicks.setText(getString(R.string.views_example_picks, mPickCount));
                }
            });
            mPicks.startAnimation(flip);
            // Each accepted click, pick or unpick, posts a result_pick event stamped with the
            // current time in milliseconds to the metrics endpoint under the brand's base URL.
            HttpClient.getInstance(this).httpPostWithPayload(new AppEvent("result_pick", System.currentTimeMillis()),
                    AppConfig.instance().getBaseUrl() + "api/playermetrics/events");
        }
        return accepted;
    }

    private static class PageAdapter extends RecyclablePagerAdapter<String, RecyclablePagerAdapter.Holder> {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public String getItem(int position) {
            // Expects a position from 0 to PAGES.length - 1; any other index throws
            // ArrayIndexOutOfBoundsException.
            return PAGES[position];
        }

        @Override
        public Holder createViewHolder(ViewGroup container) {
            // The holder's root is a centred TextView. bindViewHolder casts rootView back to
            // TextView, so the two must change together.
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            return new Holder(page);
        }

        @Override
        public void bindViewHolder(Holder viewHolder, ViewGroup container, String item) {
            ((TextView) viewHolder.rootView).setText(item);
        }
    }
}
