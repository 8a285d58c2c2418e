package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.pos.PosData;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * After login loads the player's POS data and reloads it periodically while the user stays logged
 * in; the listeners hear each result on the main thread.
 */
public class PeriodicalUpdateTaskHelper implements LoginListener {

    static final long UPDATE_PERIOD = 60_000L;

    private static final PeriodicalUpdateTaskHelper INSTANCE = new PeriodicalUpdateTaskHelper();

    private final List<PostLoginPosDataObtainListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            loadPosData();
        }
    };
    /** Counts logins and logouts, so that a load of an earlier login is dropped. */
    private int mLoginChanges;

    private PeriodicalUpdateTaskHelper() {
    }

    public static PeriodicalUpdateTaskHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the listener and listens for logins (once).
     */
    public void addPostLoginPosDataObtainListener(PostLoginPosDataObtainListener listener) {
        mListeners.add(listener);
        Authorize.instance().addLoginListener(this);
    }

    @Override
    public void receiveLoginMessage() {
        mLoginChanges++;
        mHandler.removeCallbacks(mUpdateTask);
        loadPosData();
    }

    @Override
    public void receiveLoginFailMessage() {
    }

    @Override
    public void receiveLogoutMessage() {
        mLoginChanges++;
        mHandler.removeCallbacks(mUpdateTask);
        notifyListeners(null);
    }

    /**
     * Loads the data off the main thread; the next load is due a period after this one ends.
     */
    private void loadPosData() {
        final int login = mLoginChanges;
        UserData user = Authorize.instance().getUserData();
        if (user == null) {
            return;
        }
        final String userName = user.getUserName();
        final String ssoToken = Session.instance().getSsoTokenString();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final PosData result = PosManager.instance().getPosData(userName, ssoToken);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A load that ends after logout or another login is dropped.
                        if (login == mLoginChanges) {
                            notifyListeners(result);
                            mHandler.postDelayed(mUpdateTask, UPDATE_PERIOD);
                        }
                    }
                });
            }
        });
    }

    private void notifyListeners(PosData posData) {
        for (PostLoginPosDataObtainListener listener : new ArrayList<>(mListeners)) {
            listener.onDataLoaded(posData);
        }
    }
}
