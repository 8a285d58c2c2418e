package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Session;

import java.util.Locale;

/**
 * Shows how long the user has been logged in (hours:minutes:seconds), kept up to date every
 * second while the view is shown.
 */
public class LoginDurationTimeBinder {

    public interface TimeView {
        void setTime(CharSequence time);
    }

    /**
     * @return a row view that implements TimeView
     */
    public static View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_time, null);
    }

    public static void bind(final TimeView timeView) {
        long seconds = Math.max(0, System.currentTimeMillis() - Session.instance().getLoginTime()) / 1000;
        String duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        timeView.setTime(BetdroidApplication.instance().getString(R.string.list_login_duration, duration));
        CurrentTimeBinder.scheduleTick(timeView, new Runnable() {
            @Override
            public void run() {
                bind(timeView);
            }
        });
    }
}
