package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the current time in a row's view, kept up to date every second while the view is shown.
 */
public class CurrentTimeBinder {

    public interface TimeView {
        void setTime(CharSequence time);
    }

    static final long TICK = 1000L;

    public static void bind(final TimeView timeView) {
        Context context = BetdroidApplication.instance();
        String time = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date());
        timeView.setTime(context.getString(R.string.list_current_time, time));
        scheduleTick(timeView, new Runnable() {
            @Override
            public void run() {
                bind(timeView);
            }
        });
    }

    /**
     * Runs the tick a second from now, in place of the view's earlier one. A view that is not
     * shown keeps it until it is shown again.
     */
    public static void scheduleTick(Object timeView, Runnable tick) {
        if (!(timeView instanceof View)) {
            return;
        }
        View view = (View) timeView;
        Runnable earlier = (Runnable) view.getTag(R.id.time_view_tick);
        if (earlier != null) {
            view.removeCallbacks(earlier);
        }
        view.setTag(R.id.time_view_tick, tick);
        view.postDelayed(tick, TICK);
    }
}
