/*
 * Loads the sitecore content once at start-up through a Retrofit service on the configured base
 * URL, keeps it for later readers and passes it to registered listeners on the main thread. start
 * first creates the reminder when the brand wants one, then starts the live-alerts load and the
 * content request side by side. Whatever the request's outcome, the auto-login trigger is told
 * that background start-up is over, so a failed load does not hold the auto login back. The single
 * instance is set through setInstance, and start reads AppConfig, so the settings must be loaded
 * before it runs.
 */
package com.dalmenia.betdroid_lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.LiveAlertsObtainListener;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.dialog.ReminderDialog;
import com.dalmenia.betdroid_lib.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Runs the app's background start-up: loads the sitecore content from the back-end and hands it
 * to its listeners on the main thread.
 */
public class InitializeManager {

    /**
     * Null until setInstance is called; getInstance returns it as it is.
     */
    private static InitializeManager sInstance;

    /**
     * Copy-on-write lists let a listener add or remove itself while the loop in onResponse is
     * walking the list.
     */
    private final List<UpdateDataListener<SiteCoreData>> mSiteCoreListeners = new CopyOnWriteArrayList<>();
    /**
     * Written by the response callback on the main thread and read from any thread, hence
     * volatile; stays null when the load fails.
     */
    private volatile SiteCoreData mSiteCoreData;
    /**
     * Made only when the brand shows reminders, so resetReminderDialog must allow null.
     */
    private ReminderDialog mReminderDialog;
    private final List<LiveAlertsObtainListener> mLiveAlertsListeners = new CopyOnWriteArrayList<>();

    /**
     * Retrofit resolves the relative path against the base URL, which must end with "/".
     */
    interface ContentService {
        @GET("api/content/sitecore")
        Call<SiteCoreData> getSiteCoreData();
    }

    public static InitializeManager getInstance() {
        return sInstance;
    }

    public static void setInstance(InitializeManager instance) {
        sInstance = instance;
    }

    /**
     * True when the app was installed by one of the store installers the settings name.
     */
    public static boolean isAppFromPlayMarket(Context context) {
        // Null when no installer is recorded for the package; then contains returns false unless
        // the list itself holds null.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        ArrayList<String> installers = AppConfig.instance().getPlayMarketConfig().getInstallers();
        // A missing installer list in the settings counts as not installed from a store.
        return installers != null && installers.contains(installer);
    }

    public void start(BetdroidApplication application) {
        startReminderDialog(application);
        // Retrofit posts its callbacks to this main-looper handler, so onResponse, onFailure and
        // the listeners they call run on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ContentService service = new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ContentService.class);
        // Started before the content request; the two loads run independently and report to
        // different listener lists.
        loadLiveAlerts();
        service.getSiteCoreData().enqueue(new Callback<SiteCoreData>() {
            @Override
            public void onResponse(Call<SiteCoreData> call, Response<SiteCoreData> response) {
                // An HTTP error or an empty body leaves mSiteCoreData as it was (null on the first
                // load) and still releases the auto login.
                if (!response.isSuccessful() || response.body() == null) {
                    Logger.e(Logger.Type.Initialization, "sitecore content not loaded: HTTP " + response.code());
                    application.getAutoLoginTrigger().notifyBackgroundInitializationCompleted();
                    return;
                }
                // Stored before the listeners run, so a listener reading getSiteCoreData in its
                // callback sees the new content; listeners added after this point get nothing
                // pushed and must read getSiteCoreData.
                mSiteCoreData = response.body();
                for (UpdateDataListener<SiteCoreData> listener : mSiteCoreListeners) {
                    listener.onDataReceived(mSiteCoreData);
                }
                application.getAutoLoginTrigger().notifyBackgroundInitializationCompleted();
            }

            @Override
            public void onFailure(Call<SiteCoreData> call, Throwable t) {
                // A network or conversion failure is handled like an unsuccessful response:
                // logged, and the auto login released.
                Logger.e(t);
                application.getAutoLoginTrigger().notifyBackgroundInitializationCompleted();
            }
        });
    }

    /**
     * The sitecore content, or null until it has been loaded.
     */
    public SiteCoreData getSiteCoreData() {
        return mSiteCoreData;
    }

    public void addSiteCoreListener(UpdateDataListener<SiteCoreData> listener) {
        mSiteCoreListeners.add(listener);
    }

    public void removeSiteCoreListener(UpdateDataListener<SiteCoreData> listener) {
        mSiteCoreListeners.remove(listener);
    }

    /**
     * Starts the hourly reminder when the brand shows one.
     */
    private void startReminderDialog(BetdroidApplication application) {
        // Reads the brand config, so initializeBrandFlavor must have set it before start is
        // called.
        if (application.getBrandConfig().isShowReminderDialog()) {
            mReminderDialog = new ReminderDialog();
        }
    }

    /**
     * Closes an open reminder and starts its hour afresh.
     */
    public void resetReminderDialog() {
        if (mReminderDialog != null) {
            mReminderDialog.resetDialog();
        }
    }

    /**
     * Loads the live alerts when the settings turn them on, and tells the listeners.
     */
    private void loadLiveAlerts() {
        // The flag is read once, at start; turning it on later does not load the alerts here.
        if (!AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts()) {
            return;
        }
        LiveAlertsManager.instance().getAlertsProvider().load(new Runnable() {
            @Override
            public void run() {
                // Runs on whatever thread the provider calls back on; the listeners get a signal
                // only, with no data in the call.
                for (LiveAlertsObtainListener listener : mLiveAlertsListeners) {
                    listener.onLiveAlertsLoaded();
                }
            }
        });
    }

    public void addLiveAlertsObtainListener(LiveAlertsObtainListener listener) {
        mLiveAlertsListeners.add(listener);
    }

    public void removeLiveAlertsObtainListener(LiveAlertsObtainListener listener) {
        mLiveAlertsListeners.remove(listener);
    }
}
