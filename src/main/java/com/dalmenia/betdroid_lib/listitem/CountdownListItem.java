/*
 * Binds a countdown row: the event name, a left and a right participant, and a time label whose
 * text comes from getTimeLeft. bindTime sets the label and hands CurrentTimeBinder a task that
 * calls bindTime again, so each tick recomputes the remaining time and books the next tick. Either
 * participant may be null, and that side then shows blank.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.view.CurrentTimeBinder;
import com.dalmenia.betdroid_lib.util.FlagsHelper;

import java.util.Locale;

/**
 * The countdown to a tournament's event: its two participants (with their country flags) and the
 * time left to the start, counting down every second; "Live" once the event is live.
 */
public class CountdownListItem extends BaseGeneralListItem<CountdownListItem.Holder> {

    private final Event mEvent;
    private final TournamentParticipant mParticipantLeft;
    private final TournamentParticipant mParticipantRight;

    public CountdownListItem(Event event, TournamentParticipant participantLeft, TournamentParticipant participantRight) {
        super(Holder.class);
        mEvent = event;
        mParticipantLeft = participantLeft;
        mParticipantRight = participantRight;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.COUNTDOWN;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, final Holder viewHolder, boolean isLast) {
        viewHolder.name.setText(mEvent.getName());
        bindParticipant(mParticipantLeft, viewHolder.leftTitle, viewHolder.leftFlag);
        bindParticipant(mParticipantRight, viewHolder.rightTitle, viewHolder.rightFlag);
        bindTime(viewHolder);
    }

    private void bindTime(final Holder viewHolder) {
        // The remaining time is computed from the wall clock on each call rather than decremented,
        // so a late tick still shows the right value.
        viewHolder.countdown.setText(getTimeLeft(viewHolder.rootView));
        CurrentTimeBinder.scheduleTick(viewHolder.countdown, new Runnable() {
            @Override
            public void run() {
                bindTime(viewHolder);
            }
        });
    }

    private String getTimeLeft(View view) {
        // Integer division drops the fraction, so 1.9 seconds left counts as 1.
        long seconds = (mEvent.getStartDate() - System.currentTimeMillis()) / 1000;
        // A start time already past gives zero or a negative count, so the live text also shows
        // while isLive is still false.
        if (mEvent.isLive() || seconds <= 0) {
            return view.getContext().getString(R.string.list_live);
        }
        // Splits the seconds into days, hours, minutes and seconds: 93784 gives 1d 02:03:04,
        // because 93784/86400 = 1, 93784/3600 = 26 and 26 % 24 = 2, 93784/60 = 1563 and 1563 % 60
        // = 3, and the remainder is 4. Locale.US keeps the digits ASCII whatever the device
        // locale.
        return String.format(Locale.US, "%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24,
                seconds / 60 % 60, seconds % 60);
    }

    private static void bindParticipant(TournamentParticipant participant, TextView title, ImageView flag) {
        // Both views are cleared because the holder may be recycled from a row that showed a
        // participant.
        if (participant == null) {
            title.setText("");
            flag.setVisibility(View.GONE);
            return;
        }
        title.setText(participant.getShotTitle());
        // A flag shows only for a country-type participant that has a region; otherwise it is
        // hidden, so that a recycled flag does not linger.
        if (participant.isTypeCountry() && participant.isRegionExist()) {
            flag.setImageResource(FlagsHelper.getFlagResourceId(participant.getRegionId()));
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        return new Holder(LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_countdown, list, false));
    }

    public static class Holder extends ListItemHolder {
        public final TextView name;
        public final TextView countdown;
        public final TextView leftTitle;
        public final TextView rightTitle;
        public final ImageView leftFlag;
        public final ImageView rightFlag;

        public Holder(View rootView) {
            super(rootView);
            name = rootView.findViewById(R.id.countdown_event_name);
            countdown = rootView.findViewById(R.id.countdown_time);
            leftTitle = rootView.findViewById(R.id.countdown_left_title);
            rightTitle = rootView.findViewById(R.id.countdown_right_title);
            leftFlag = rootView.findViewById(R.id.countdown_left_flag);
            rightFlag = rootView.findViewById(R.id.countdown_right_flag);
        }
    }
}
