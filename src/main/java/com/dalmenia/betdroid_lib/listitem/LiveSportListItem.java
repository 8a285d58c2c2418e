/*
 * Sport list row for live sports that reuses SportListItem's row but always takes the red colour,
 * reports clicks to a Listener and declares its own view type.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Sport;

import androidx.core.content.ContextCompat;

public class LiveSportListItem extends SportListItem {

    private Listener mListener;
    public interface Listener {
        void onSportClicked(Sport model);
    }

    public LiveSportListItem(Sport model, Listener listener) {
        super(model);
        mListener = listener;
    }

    @Override
    public int getColor(Sport model) {
        // Ignores the model; every live sport gets the same colour from the app resources.
        return ContextCompat.getColor(BetdroidApplication.instance(), R.color.red);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the sport field of the parent class to the listener.
                mListener.onSportClicked(sport);
            }
        };
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SPORT_LIVE;
    }
}
