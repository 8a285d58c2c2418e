/*
 * Builds event card rows, drawing card views first from a shared pool that the screen fills
 * through generateViewsInStack, and inflating only when the pool has none for the list's context.
 * Binding shows either the start time or the live view, and sets a click that opens the event
 * through the HomeActivity that owns the row.
 */
package com.dalmenia.betdroid_lib.listitem.event;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.BaseGeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemHolder;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.listitem.PreCachedViews;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * An event's card: its name and its start time, or the live mark while it is live. A tap opens the
 * event's page.
 */
public class EventCardListItem extends BaseGeneralListItem<EventCardListItem.Holder> {

    /**
     * Static, so the pool is shared by every card item and outlives them; PreCachedViews drops its
     * views when it is filled for another context.
     */
    private static final PreCachedViews sViews = new PreCachedViews(R.layout.list_item_event_card);

    private final Event mEvent;

    public EventCardListItem(Event event) {
        super(Holder.class);
        mEvent = event;
    }

    /**
     * Builds count card views ahead for the screen.
     */
    public static void generateViewsInStack(HomeActivity activity, int count) {
        sViews.generate(activity, count);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.EVENT_CARD;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        viewHolder.name.setText(mEvent.getName());
        // Both views get their visibility set in each branch, because a recycled card may have
        // shown the other state.
        if (mEvent.isLive()) {
            viewHolder.live.setVisibility(View.VISIBLE);
            viewHolder.time.setVisibility(View.GONE);
        } else {
            viewHolder.live.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.VISIBLE);
            // Date and time with an abbreviated month, formatted for the device locale by
            // DateUtils.
            viewHolder.time.setText(DateUtils.formatDateTime(list.getContext(), mEvent.getStartDate(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH));
        }
        // A fresh listener on each bind ties the click to this item's event, not to the event the
        // recycled view showed before. The click needs the view's context to be a HomeActivity.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) v.getContext()).getHomeFManager().openEventPage(mEvent);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        View view = sViews.take(list.getContext());
        if (view == null) {
            view = LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_event_card, list, false);
        }
        return new Holder(view);
    }

    public static class Holder extends ListItemHolder {
        public final TextView name;
        public final TextView time;
        public final TextView live;

        public Holder(View rootView) {
            super(rootView);
            name = rootView.findViewById(R.id.event_card_name);
            time = rootView.findViewById(R.id.event_card_time);
            live = rootView.findViewById(R.id.event_card_live);
        }
    }
}
