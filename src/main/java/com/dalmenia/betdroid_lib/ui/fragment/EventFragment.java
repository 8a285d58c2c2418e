/*
 * Shows one event's details below the navigable header. Once the page has finished entering, it
 * hands the event to the slider game communicator. newInstance keeps the event in a field, and
 * onCreateView fills the content layout from it.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.rtc.SliderGameCommunicator;
import com.dalmenia.betdroid_lib.search.Event;

/**
 * An event's page: what its list row holds (name, live, started, score). Once shown, the event
 * goes to the slider game's tutorial.
 */
public class EventFragment extends AbstractNavigableFragment {

    private Event mEvent;

    public static EventFragment newInstance(Event event) {
        EventFragment fragment = new EventFragment();
        fragment.mEvent = event;
        return fragment;
    }

    @Override
    public CarouselType getType() {
        return CarouselType.EVENT;
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.carousel_event;
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.fragment_event;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) layout.findViewById(R.id.event_name)).setText(mEvent.getName());
        // The live marker is removed from the layout (GONE) for events that are not live.
        layout.findViewById(R.id.event_live).setVisibility(mEvent.isLive() ? View.VISIBLE : View.GONE);
        ((TextView) layout.findViewById(R.id.event_started))
                .setText(mEvent.isStarted() ? R.string.event_started : R.string.event_not_started);
        TextView score = layout.findViewById(R.id.event_score);
        // Events without a scoreboard hide the score view entirely instead of showing empty text.
        if (mEvent.getScoreboard() != null) {
            score.setText(mEvent.getScoreboard().getScore());
        } else {
            score.setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public void onEndEnter() {
        // After the base class's end-of-enter work, the event goes to the activity's slider game
        // communicator, which is cast to SliderGameCommunicator and must be one.
        super.onEndEnter();
        ((SliderGameCommunicator) mHomeActivity.getSliderGameCommunicator()).onEventFragmentEndContentLoad(mEvent);
    }
}
