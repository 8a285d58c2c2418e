/*
 * Shows a fixed list of my-bets recycler rows, a live bonuses count and a market label that opens
 * a picker. onCreate binds the two labels, subscribes to the application's bonus counter, fills
 * the adapter once with seven rows and wires the label's click to showMarketFilter. The chosen
 * market lives only in mSelectedMarket and the label text, and onDestroy drops the counter
 * subscription taken in onCreate.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.pos.bonuses.MyBonuses;
import com.dalmenia.betdroid_lib.recycleritem.CashOutDisclaimerItem;
import com.dalmenia.betdroid_lib.recycleritem.CurrentTimeRecyclerItem;
import com.dalmenia.betdroid_lib.recycleritem.InfoMessageItem;
import com.dalmenia.betdroid_lib.recycleritem.MyBetsFiltersHandlerMock;
import com.dalmenia.betdroid_lib.recycleritem.ProgressBarItem;
import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;
import com.dalmenia.betdroid_lib.recycleritem.SystemTableRowHeader;
import com.dalmenia.betdroid_lib.recycleritem.SystemTableRowItem;
import com.dalmenia.betdroid_lib.recyclerview.BaseRecyclerAdapter;
import com.dalmenia.betdroid_lib.ui.dialog.MarketTemplateDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Example of the my-bets recycler rows, which no page of the app shows yet, with the bonuses
 * count and a market filter that opens the market template picker.
 */
public class MyBetsExampleActivity extends HomeActivity {

    static final int SPORT_ID = 4;
    /**
     * These three templates are the picker's only choices, and the selection starts at the first
     * of them.
     */
    static final List<MarketTemplate> MARKETS = Arrays.asList(new MarketTemplate(1, "Match result"),
            new MarketTemplate(2, "Over/Under 2.5"), new MarketTemplate(3, "Both teams to score"));

    private BaseRecyclerAdapter mAdapter;
    private TextView mBonuses;
    private TextView mMarket;
    private MarketTemplate mSelectedMarket = MARKETS.get(0);

    /**
     * Rewrites the bonuses label on each change; a count of 2, for example, gives the
     * my_bets_example_bonuses text formatted with 2.
     */
    private final MyBonuses.CountChangeListener mCountListener = new MyBonuses.CountChangeListener() {
        @Override
        public void onCountChanged(int count) {
            mBonuses.setText(getString(R.string.my_bets_example_bonuses, count));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bets_example);
        mBonuses = findViewById(R.id.my_bets_example_bonuses);
        mMarket = findViewById(R.id.my_bets_example_market);
        // Paired with removeCountListener in onDestroy, so the application-wide counter does not
        // keep this activity alive after it is gone.
        BetdroidApplication.instance().getMyBonuses().addCountListener(mCountListener);

        // The label is filled from the initial selection before any click, so it matches the entry
        // the picker will mark.
        mMarket.setText(getString(R.string.my_bets_example_market, mSelectedMarket.getName()));
        mMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMarketFilter();
            }
        });

        ProgressBarItem progress = new ProgressBarItem();
        // Made visible before it joins the list, so the progress row shows as the last row from
        // the first layout.
        progress.setVisible(true);
        // The rows appear in the order they are added: filters, info message, cash-out disclaimer,
        // current time, system table header and row, then progress.
        List<RecyclerItem> items = new ArrayList<>();
        items.add(new MyBetsFiltersHandlerMock());
        items.add(new InfoMessageItem(getString(R.string.my_bets_example_info)));
        items.add(new CashOutDisclaimerItem(CashOutDisclaimerItem.Initiator.BETS_OVERVIEW));
        items.add(new CurrentTimeRecyclerItem());
        items.add(new SystemTableRowHeader(3));
        items.add(new SystemTableRowItem());
        items.add(progress);

        RecyclerView list = findViewById(R.id.my_bets_example_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before it gets its data set, so the list draws all seven rows
        // once updateDataSet runs.
        mAdapter = new BaseRecyclerAdapter();
        list.setAdapter(mAdapter);
        mAdapter.updateDataSet(items);
    }

    private void showMarketFilter() {
        // A new picker is built on each click and given the current market's id so it can mark
        // that entry.
        MarketTemplateDialog dialog = MarketTemplateDialog.instantiate(SPORT_ID, MARKETS, mSelectedMarket.getId());
        dialog.setMarketClickListener(new MarketTemplateDialog.Listener() {
            @Override
            public void onMarketTemplateClick(int sportId, MarketTemplate marketTemplate) {
                // The choice is kept and shown on the label; closing without a choice leaves both
                // unchanged, since onDismiss does nothing.
                mSelectedMarket = marketTemplate;
                mMarket.setText(getString(R.string.my_bets_example_market, marketTemplate.getName()));
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show(getSupportFragmentManager(), "market_filter");
    }

    @Override
    protected void onDestroy() {
        BetdroidApplication.instance().getMyBonuses().removeCountListener(mCountListener);
        super.onDestroy();
    }
}
