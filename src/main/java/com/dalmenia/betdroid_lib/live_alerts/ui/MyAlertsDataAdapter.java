/*
 * Feeds an in-memory list of `MyAlert` items into the data-list framework without any network
 * request. `startLoad` reports a cached success at once, and the list adapter is created lazily a
 * single time. Content changes are passed through to that list adapter once it exists, and the
 * stored type and list seed it when it is created later.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.app.Activity;
import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.adapters.MyAlertsListAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;

import java.util.List;

public class MyAlertsDataAdapter extends BwinDataListAdapter<ListItemsInfo<MyAlert>, MyAlert> {

    private Context mContext;
    private MyAlertsListAdapter mListAdapter;

    private String mType;
    private MyAlert mAlert;
    private List<MyAlert> mAlerts;

    private MyAlertsComponent.MyAlertsDelegate mAlertDelegate;

    public MyAlertsDataAdapter(Context context, MyAlertsComponent.MyAlertsDelegate alertsAdapterDelegate, String type, MyAlert alert, List<MyAlert> alerts) {
        mContext = context;
        mAlertDelegate = alertsAdapterDelegate;

        mType = type;
        mAlert = alert;
        mAlerts = alerts;
    }

    @Override
    public IReferencedItemsDataListAdapter createListAdapter(Context context) {
        // The adapter is built once and reused on later calls; it is built with the constructor's
        // context, not the argument.
        if (null == mListAdapter) {
            mListAdapter = new MyAlertsListAdapter(mContext, mAlertDelegate, mType, mAlert, mAlerts);
        }
        return mListAdapter;
    }

    @Override
    public void startLoad(Info info) {
        // no request is made; report the load as finished from cache
        onEndContentLoad(null, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
    }

    @Override
    public void doStartUpdate() {

    }

    @Override
    public void onActivityResume(Activity activity, boolean needToLoad) {
        super.onActivityResume(activity, needToLoad);
        // Relies on `createListAdapter` having already run, because `mListAdapter` is null before
        // that.
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * The values are always stored, so a list adapter created later starts with them; an existing
     * adapter is updated directly.
     */
    public void updateContentData(String type, List<MyAlert> alerts) {
        mType = type;
        mAlerts = alerts;
        if (null != mListAdapter) {
            mListAdapter.updateContentData(mType, alerts);
        }
    }

    @Override
    public boolean containsFavourites() {
        return false;
    }
}
