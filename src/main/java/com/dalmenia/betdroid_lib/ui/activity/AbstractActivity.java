package com.dalmenia.betdroid_lib.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the app's activities.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    public interface UserInteractionListener {
        void onUserInteraction(AbstractActivity activity);
    }

    // The tutorial dialogs cancel on interaction.
    private final List<UserInteractionListener> mUserInteractionListeners = new CopyOnWriteArrayList<>();

    public BetdroidApplication getBetdroidApplication() {
        return (BetdroidApplication) getApplication();
    }

    public void addUserInteractionListener(UserInteractionListener listener) {
        mUserInteractionListeners.add(listener);
    }

    public void removeUserInteractionListener(UserInteractionListener listener) {
        mUserInteractionListeners.remove(listener);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        for (UserInteractionListener listener : mUserInteractionListeners) {
            listener.onUserInteraction(this);
        }
    }
}
