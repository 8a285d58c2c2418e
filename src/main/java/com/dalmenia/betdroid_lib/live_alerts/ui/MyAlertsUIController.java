package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.Constants;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The views of the my-alerts screen: the path of the pages opened, and either the alert list of
 * the page or, on an event's page, the event's kinds of live alerts under the all / top filters.
 */
public class MyAlertsUIController {

    private final BetdroidApplication mApplication;
    private final MyAlertsComponent.MyAlertsDelegate mDelegate;

    private HomeActivity mActivity;
    private TextView mTitle;
    private TextView mEmpty;
    private ListView mList;
    private View mLiveAlertsPage;
    private LiveAlertFiltersContainer mFilters;
    private LiveAlertsContainer mLiveAlerts;

    private MyAlertsDataAdapter mDataAdapter;
    private MyAlert mShownAlert;

    private final LiveAlertsContainer.OnCheckedAlertsChanged mCheckedListener = new LiveAlertsContainer.OnCheckedAlertsChanged() {
        @Override
        public void onCheckedAlertsChanged(List<LiveAlert> checkedAlerts) {
            mShownAlert.setLiveAlerts(checkedAlerts);
            // The filters follow the rows: "all" when every kind is checked, "top" when exactly
            // the top kinds are.
            List<LiveAlert> top = new ArrayList<>();
            for (LiveAlert alert : LiveAlert.values()) {
                if (alert.isTop()) {
                    top.add(alert);
                }
            }
            mFilters.setAllAlertsChecked(checkedAlerts.equals(Arrays.asList(LiveAlert.values())));
            mFilters.setTopAlertsChecked(checkedAlerts.equals(top));
        }
    };

    public MyAlertsUIController(BetdroidApplication application, MyAlertsComponent.MyAlertsDelegate delegate) {
        mApplication = application;
        mDelegate = delegate;
    }

    public void attach(HomeActivity homeActivity) {
        mActivity = homeActivity;
    }

    public void createView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_alerts, parentView, false);
        parentView.addView(view);
        mTitle = view.findViewById(R.id.my_alerts_title);
        mEmpty = view.findViewById(R.id.my_alerts_empty);
        mList = view.findViewById(R.id.my_alerts_list);
        mLiveAlertsPage = view.findViewById(R.id.my_alerts_live_alerts);
        mFilters = view.findViewById(R.id.live_alert_filters);
        mLiveAlerts = view.findViewById(R.id.live_alerts_container);
        mFilters.createAlertFilters(mLiveAlerts, mCheckedListener);
    }

    /**
     * The first resume shows the last page opened, or the start page.
     */
    public void resume() {
        if (mShownAlert == null) {
            List<MyAlert> pages = new ArrayList<>(mDelegate.getMyAlerts().keySet());
            mDelegate.showAlertContent(pages.isEmpty() ? Constants.EMPTY_ALERT : pages.get(pages.size() - 1));
        } else if (mDataAdapter != null) {
            mDataAdapter.onActivityResume(mActivity, false);
        }
    }

    public void pause() {
    }

    public void destroyView() {
        mShownAlert = null;
        mDataAdapter = null;
    }

    public void detach() {
        mActivity = null;
    }

    /**
     * @return false on the start page, where back leaves the screen
     */
    public boolean back() {
        return mDelegate.showPreviousAlertContent();
    }

    /**
     * Shows the page of an alert: the alerts of the level below it, or an event's kinds of live
     * alerts when the level has no index (the event's own page).
     */
    public void openPage(String level, MyAlert alert, List<MyAlert> alerts, int index) {
        List<String> path = new ArrayList<>();
        for (MyAlert page : mDelegate.getMyAlerts().keySet()) {
            if (!page.equals(Constants.EMPTY_ALERT)) {
                path.add(page.getName());
            }
        }
        mTitle.setText(path.isEmpty() ? mApplication.getString(R.string.my_alerts_title) : TextUtils.join(" / ", path));

        boolean liveAlertsPage = index < 0;
        mList.setVisibility(liveAlertsPage ? View.GONE : View.VISIBLE);
        mLiveAlertsPage.setVisibility(liveAlertsPage ? View.VISIBLE : View.GONE);
        mEmpty.setVisibility(!liveAlertsPage && alerts.isEmpty() ? View.VISIBLE : View.GONE);
        if (liveAlertsPage) {
            mShownAlert = alert;
            mLiveAlerts.showLiveAlerts(alert.getLiveAlerts(), mCheckedListener);
            mCheckedListener.onCheckedAlertsChanged(mLiveAlerts.getCheckedLiveAlerts());
        } else if (alert.equals(mShownAlert) && mDataAdapter != null) {
            mDataAdapter.updateContentData(level, alerts);
        } else {
            mShownAlert = alert;
            mDataAdapter = new MyAlertsDataAdapter(mActivity, mDelegate, level, alert, alerts);
            mList.setAdapter(mDataAdapter.getListAdapter(mActivity));
        }
    }
}
