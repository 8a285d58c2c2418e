package com.dalmenia.betdroid_lib.data;

import android.app.Activity;
import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

/**
 * A screen's data source whose items are shown through a list adapter.
 *
 * @param <T> the loaded data
 * @param <E> the type of the list's items
 */
public abstract class BwinDataListAdapter<T extends Info, E> {

    public abstract IReferencedItemsDataListAdapter createListAdapter(Context context);

    public abstract void startLoad(Info info);

    public abstract void doStartUpdate();

    public abstract boolean containsFavourites();

    /**
     * The screen's activity has resumed; needToLoad asks for fresh data.
     */
    public void onActivityResume(Activity activity, boolean needToLoad) {
        if (needToLoad) {
            startLoad(null);
        }
    }

    /**
     * A load has ended with the given data and result.
     */
    public void onEndContentLoad(T info, PeriodicalDataLoadTask.RequestResult result) {
    }
}
