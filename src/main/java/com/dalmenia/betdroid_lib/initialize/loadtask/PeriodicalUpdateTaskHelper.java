package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.pos.PosData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * After login loads the player's POS data and reloads it periodically while the user stays logged
 * in; the listeners hear each result on the main thread.
 */
public class PeriodicalUpdateTaskHelper implements LoginListener {

    static final long UPDATE_PERIOD = 60_000L;

    interface PosApi {
        @GET("CRM.svc/PosData")
        Call<PosData> getPosData(@Query("userName") String userName, @Header("ssoToken") String ssoToken);
    }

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
        final Call<PosData> call = new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PosApi.class)
                .getPosData(user.getUserName(), Session.instance().getSsoTokenString());
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                PosData posData;
                try {
                    Response<PosData> response = call.execute();
                    posData = response.isSuccessful() ? response.body() : null;
                } catch (Exception e) {
                    posData = null;
                }
                final PosData result = posData;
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
