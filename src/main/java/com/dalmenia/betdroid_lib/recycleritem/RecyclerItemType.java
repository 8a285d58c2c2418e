/*
 * Maps each recycler row type to a layout resource and a view-holder factory. An adapter calls
 * createViewHolder with the parent view. That method inflates the stored layout and hands the view
 * to the constant's own createHolder override.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;

/**
 * The row types of the recycler lists, each with its layout and view holder. The ordinal is the
 * adapter's view type.
 */
public enum RecyclerItemType {
    /**
     * Order matters because the ordinal is the adapter's view type: CASH_OUT_DISCLAIMER is 0 and
     * SYSTEM_TABLE_ROW is 6. Inserting or reordering a constant shifts every later value.
     */
    CASH_OUT_DISCLAIMER(R.layout.recycler_cash_out_disclaimer) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new CashOutDisclaimerItem.Holder(view);
        }
    },
    CURRENT_TIME(R.layout.recycler_current_time) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new CurrentTimeRecyclerItem.Holder(view);
        }
    },
    INFO_MESSAGE(R.layout.recycler_info_message) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new InfoMessageItem.Holder(view);
        }
    },
    MY_BETS_FILTERS_HANDLER_MOCK(R.layout.recycler_my_bets_filters_mock) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new MyBetsFiltersHandlerMock.Holder(view);
        }
    },
    PROGRESSBAR_ITEM(R.layout.recycler_progress_bar) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new ProgressBarItem.Holder(view);
        }
    },
    SYSTEM_TABLE_HEADER(R.layout.recycler_system_table_header) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new SystemTableRowHeader.Holder(view);
        }
    },
    SYSTEM_TABLE_ROW(R.layout.recycler_system_table_row) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new SystemTableRowItem.Holder(view);
        }
    };

    private final int mLayoutId;

    RecyclerItemType(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * This method is package-private, so outside code reaches it only through createViewHolder,
     * which supplies an already inflated view.
     */
    abstract RecyclerView.ViewHolder createHolder(View view);

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Passing parent lets the layout's root LayoutParams apply. attachToRoot is false because
        // RecyclerView attaches the holder's view itself.
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }
}
