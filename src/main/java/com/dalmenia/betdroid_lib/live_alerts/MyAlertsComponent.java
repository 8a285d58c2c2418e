/*
 * Builds the My Alerts screen from stored alert ids and exposes it to the home fragment machinery
 * as a `Controller`. The constructor reads the stored alerts from the provider and derives the
 * list of drill-down levels from them. The level list and the alert map are handed to
 * `MyAlertsNavigator` as the same instances, so changes made here are visible to the navigator
 * without copying. The lifecycle delegate forwards view calls to the UI controller, and registers
 * the config and alerts listeners only between `resume` and `pause`. `onDataLoaded` records each
 * level's content and opens the matching page.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.LiveAlertsObtainListener;
import com.dalmenia.betdroid_lib.live_alerts.ui.MyAlertsUIController;
import com.dalmenia.betdroid_lib.ui.Controller;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.PreloadManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class MyAlertsComponent {

    public interface MyAlertsDelegate {

        void showAlertContent(MyAlert myAlert);

        boolean showPreviousAlertContent();

        void removeAlert(MyAlert myAlert);

        void removeAlertContent(String type, MyAlert myAlert, List<Long> ids);

        List<String> getLevels();

        LinkedHashMap<MyAlert, List<MyAlert>> getMyAlerts();

        void closeFragment();

        void openFragment();
    }

    private BetdroidApplication mApplication;
    private HomeFragmentManager mFragmentManager;
    private PreloadManager mPreloadManager;

    private MyAlertsUIController mUIController;

    private Controller mFragmentDelegate;

    /**
     * Position of the level last opened within `mLevels`; it is -1 when `onDataLoaded` receives a
     * level that is not in the list.
     */
    private int mCurrentIndex;

    /**
     * Shared with the navigator, so it is cleared and refilled in place and never reassigned.
     */
    private List<String> mLevels;
    /**
     * Maps a requested alert to its loaded children; insertion order makes the last entry the
     * earliest-inserted key of those added most recently, and putting an existing key again keeps
     * its original position.
     */
    private LinkedHashMap<MyAlert, List<MyAlert>> mMyAlerts;

    private LiveAlertsObtainListener mServerListener;
    private AppConfig.ConfigListener mConfigListener;

    private LiveAlertsProvider mAlertsProvider;

    /**
     * Raw storage data from the provider, keyed by type string with the stored ids for each type.
     */
    private LinkedHashMap<String, List<Long>> mMyAlertsStorageData;

    private MyAlertsDelegate mAlertsDelegate;

    public MyAlertsComponent(BetdroidApplication application, HomeActivity homeActivity) {
        mApplication = application;
        mFragmentManager = homeActivity.getHomeFManager();
        mPreloadManager = homeActivity.getPreloadManager();

        mMyAlerts = new LinkedHashMap<MyAlert, List<MyAlert>>();

        mLevels = new ArrayList<>();
        mAlertsProvider = LiveAlertsManager.instance().getAlertsProvider();

        mServerListener = createAlertsStorageListener();

        mFragmentDelegate = createFragmentDelegate();

        // The navigator gets the very list and map held here, so `defineLevels` and `onDataLoaded`
        // update what it reads.
        mAlertsDelegate = new MyAlertsNavigator(this, homeActivity, mLevels, mMyAlerts);
        // The cast requires the navigator to also implement `AppConfig.ConfigListener`; otherwise
        // construction fails with a ClassCastException.
        mConfigListener = (AppConfig.ConfigListener) mAlertsDelegate;
        mUIController = new MyAlertsUIController(mApplication, mAlertsDelegate);

        // Runs last because it fills `mLevels` and `mMyAlerts`, which the navigator already
        // references.
        initializeAlertsDataFromStorage();
    }

    private LiveAlertsObtainListener createAlertsStorageListener() {
        return new LiveAlertsObtainListener() {
            @Override
            public void onLiveAlertsLoaded() {
                // Storage is re-read first so the levels match the newly loaded alerts before any
                // content is shown.
                initializeAlertsDataFromStorage();

                MyAlert alert;
                if (mMyAlerts.isEmpty()) {
                    alert = Constants.EMPTY_ALERT;
                } else {
                    // The entries are copied to a list so the last one can be indexed; with three
                    // entries this is index 2, the most recently inserted key.
                    alert = new ArrayList<>(mMyAlerts.entrySet()).get(mMyAlerts.size() - 1).getKey();
                }
                mAlertsDelegate.showAlertContent(alert);
            }
        };
    }

    private Controller createFragmentDelegate() {
        return new Controller() {
            @Override
            public void attach(HomeActivity homeActivity) {
                mUIController.attach(homeActivity);
            }

            @Override
            public void create(Bundle savedInstanceState) {

            }

            @Override
            public void activityCreated(Bundle savedInstanceState) {

            }

            @Override
            public void start() {

            }

            @Override
            public void resume() {
                // Listeners are attached only while resumed, so alerts loaded while the screen is
                // paused do not trigger `showAlertContent`.
                AppConfig.instance().addConfigListener(mConfigListener);
                InitializeManager.getInstance().addLiveAlertsObtainListener(mServerListener);
                mUIController.resume();
            }

            @Override
            public void pause() {
                // The preload task is identified by this component's class, which is the same key
                // used elsewhere to start it.
                mPreloadManager.stopPreloadTask(MyAlertsComponent.this.getClass());
                InitializeManager.getInstance().removeLiveAlertsObtainListener(mServerListener);
                AppConfig.instance().removeConfigListener(mConfigListener);
                mUIController.pause();
            }

            @Override
            public void stop() {

            }

            @Override
            public void detach() {
                mUIController.detach();
            }

            @Override
            public void createView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState,
                                   ViewGroup container) {
                mUIController.createView(inflater, parentView, savedInstanceState, container);
            }

            @Override
            public void viewStateRestored(Bundle savedInstanceState) {

            }

            @Override
            public void destroyView() {
                mUIController.destroyView();
            }

            @Override
            public boolean back() {
                return mUIController.back();
            }
        };
    }

    public Controller getFragmentDelegate() {
        return mFragmentDelegate;
    }

    private void initializeAlertsDataFromStorage() {
        mMyAlertsStorageData = mAlertsProvider.getMyAlerts();
        defineLevels(mMyAlertsStorageData);
    }

    /**
     * The levels are derived from the first storage key only. If it is "sportid", the result is
     * [sportid, leagueid, eventid]; otherwise it is [leagueid, eventid]. An empty map yields a
     * single "" level, with `EMPTY_ALERT` mapped to an empty list.
     */
    private void defineLevels(LinkedHashMap<String, List<Long>> alertsMap) {
        mLevels.clear();

        if (alertsMap.isEmpty()) {
            mLevels.add("");
            mMyAlerts.put(Constants.EMPTY_ALERT, new ArrayList<MyAlert>());
        } else {
            Iterator<String> iterator = alertsMap.keySet().iterator();

            // The iterator follows the provider map's insertion order, so "first" means the first
            // type stored.
            String alertType = iterator.next();
            if (alertType.equals("sportid")) {
                mLevels.add("sportid");
            }
            mLevels.add("leagueid");
            mLevels.add("eventid");

        }
    }

    /**
     * Example: with levels [sportid, leagueid, eventid], the level "leagueid" gives index 1; with
     * [leagueid, eventid], it gives 0.
     */
    public void onDataLoaded(String level, MyAlert requestedAlert, List<MyAlert> alertsContent) {
        mCurrentIndex = mLevels.indexOf(level);
        mMyAlerts.put(requestedAlert, alertsContent);
        mUIController.openPage(level, requestedAlert, alertsContent, mCurrentIndex);
    }

    /**
     * Replaces the UI controller with a fresh one bound to the same delegate; the fragment
     * delegate reads `mUIController` on every call, so later lifecycle calls reach the new
     * instance.
     */
    public void recycle() {
        mUIController = new MyAlertsUIController(mApplication, mAlertsDelegate);
    }
}
