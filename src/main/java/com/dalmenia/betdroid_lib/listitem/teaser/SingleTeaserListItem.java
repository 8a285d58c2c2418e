/*
 * Binds a teaser row: the teaser's title always, and a second text with the event's name above its
 * start time, or the live text, when the teaser carries an event. Without an event the second text
 * is hidden and binding stops early.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.BaseGeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemHolder;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Teaser;

/**
 * A teaser: its title and, when the page found it, its event's name and start (or live mark).
 */
public class SingleTeaserListItem extends BaseGeneralListItem<SingleTeaserListItem.Holder> {

    private final Teaser mTeaser;

    public SingleTeaserListItem(Teaser teaser) {
        super(Holder.class);
        mTeaser = teaser;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SINGLE_TEASER;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        viewHolder.title.setText(mTeaser.getTitle());
        Event event = mTeaser.getEvent();
        if (event == null) {
            // Hidden here and made visible again below, since a recycled row may arrive in either
            // state.
            viewHolder.event.setVisibility(View.GONE);
            return;
        }
        viewHolder.event.setVisibility(View.VISIBLE);
        // Live events show the shared live string instead of a time; the others show date and time
        // with an abbreviated month in the device locale.
        String start = event.isLive() ? list.getContext().getString(R.string.list_live)
                : DateUtils.formatDateTime(list.getContext(), event.getStartDate(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH);
        // The newline puts the start on a second line of the same TextView.
        viewHolder.event.setText(event.getName() + "\n" + start);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        return new Holder(LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_single_teaser, list, false));
    }

    public static class Holder extends ListItemHolder {
        public final TextView title;
        public final TextView event;

        public Holder(View rootView) {
            super(rootView);
            title = rootView.findViewById(R.id.teaser_title);
            event = rootView.findViewById(R.id.teaser_event);
        }
    }
}
