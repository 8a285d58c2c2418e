package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Moves the my-alerts screen between its pages. An alert's page shows the alerts of the next
 * level below it (the placeholder alert's page shows the first level); an event's page shows its
 * kinds of live alerts. The pages opened so far are the component's alert map, in order, so back
 * drops the last one and shows the one before.
 */
class MyAlertsNavigator implements MyAlertsComponent.MyAlertsDelegate, AppConfig.ConfigListener {

    private final MyAlertsComponent mComponent;
    private final HomeFragmentManager mFragmentManager;
    private final List<String> mLevels;
    private final LinkedHashMap<MyAlert, List<MyAlert>> mMyAlerts;
    private final LiveAlertsProvider mAlertsProvider = LiveAlertsManager.instance().getAlertsProvider();

    MyAlertsNavigator(MyAlertsComponent component, HomeActivity homeActivity, List<String> levels,
                      LinkedHashMap<MyAlert, List<MyAlert>> myAlerts) {
        mComponent = component;
        mFragmentManager = homeActivity.getHomeFManager();
        mLevels = levels;
        mMyAlerts = myAlerts;
    }

    @Override
    public void showAlertContent(MyAlert myAlert) {
        boolean top = myAlert.equals(Constants.EMPTY_ALERT);
        int index = top ? 0 : mLevels.indexOf(myAlert.getType()) + 1;
        if (index < mLevels.size()) {
            String level = mLevels.get(index);
            mComponent.onDataLoaded(level, myAlert, mAlertsProvider.getAlerts(level, top ? null : myAlert.getId()));
        } else {
            mComponent.onDataLoaded(Constants.LIVE_ALERTS_LEVEL, myAlert, new ArrayList<MyAlert>());
        }
    }

    @Override
    public boolean showPreviousAlertContent() {
        if (mMyAlerts.size() < 2) {
            return false;
        }
        List<MyAlert> pages = new ArrayList<>(mMyAlerts.keySet());
        mMyAlerts.remove(pages.get(pages.size() - 1));
        showAlertContent(pages.get(pages.size() - 2));
        return true;
    }

    /**
     * Removes the alert from the page shown.
     */
    @Override
    public void removeAlert(MyAlert myAlert) {
        List<MyAlert> pages = new ArrayList<>(mMyAlerts.keySet());
        removeAlertContent(myAlert.getType(), pages.get(pages.size() - 1), Collections.singletonList(myAlert.getId()));
    }

    /**
     * Asks the server to drop the alerts of that level and ids from the alert's page, then shows
     * the page again.
     */
    @Override
    public void removeAlertContent(String type, final MyAlert myAlert, List<Long> ids) {
        mAlertsProvider.removeAlerts(type, ids, new Runnable() {
            @Override
            public void run() {
                showAlertContent(myAlert);
            }
        });
    }

    @Override
    public List<String> getLevels() {
        return mLevels;
    }

    @Override
    public LinkedHashMap<MyAlert, List<MyAlert>> getMyAlerts() {
        return mMyAlerts;
    }

    @Override
    public void closeFragment() {
        mFragmentManager.closeCurrentFragment(CarouselType.MY_ALERTS);
    }

    @Override
    public void openFragment() {
        mFragmentManager.openMyAlerts();
    }

    /**
     * Settings that turn live alerts off close the screen.
     */
    @Override
    public void onConfigLoaded(AppConfig config) {
        if (!config.getFeaturesConfig().isEnableLiveAlerts()) {
            closeFragment();
        }
    }
}
