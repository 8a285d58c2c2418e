package com.dalmenia.betdroid_lib.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Base of the app's activities.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * Hears each user interaction with an activity.
     */
    public interface UserInteractionListener {
        void onUserInteraction(AbstractActivity activity);
    }

    public BetdroidApplication getBetdroidApplication() {
        return (BetdroidApplication) getApplication();
    }
}
