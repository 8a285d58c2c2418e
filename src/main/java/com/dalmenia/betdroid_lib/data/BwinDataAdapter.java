package com.dalmenia.betdroid_lib.data;

import android.app.Activity;
import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data of one list screen: loads it for the screen's content description (shows the cached
 * data first), reloads it periodically while the screen is active and auto refresh is on, and
 * tells its load listeners.
 */
public abstract class BwinDataAdapter<T extends Info> implements IBwinDataLoadListener {

    private final List<IBwinDataLoadListener> mListeners = new CopyOnWriteArrayList<>();
    private ContentDescription mContentDescription;
    private PeriodicalDataLoadTask<T> mUpdateTask;
    private boolean mAutoRefresh = true;

    /**
     * The list adapter that shows the data.
     */
    public abstract IReferencedItemsDataListAdapter<?> getListAdapter(Context context);

    public abstract boolean containsFavourites();

    /**
     * Starts loading fresh data; back-end screens call startUpdateTask with their job.
     */
    public abstract void doStartUpdate();

    public void addDataLoadListener(IBwinDataLoadListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDataLoadListener(IBwinDataLoadListener listener) {
        mListeners.remove(listener);
    }

    public ContentDescription getContentDescription() {
        return mContentDescription;
    }

    public void setContentDescription(ContentDescription contentDescription) {
        mContentDescription = contentDescription;
    }

    /**
     * Shows the data cached for the screen, if any.
     */
    public void init() {
        Info cached = DataCache.get(mContentDescription);
        if (cached != null) {
            onEndContentLoad(cached, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
        }
    }

    /**
     * @param needToLoad whether the data is reloaded periodically (the auto refresh setting)
     */
    public void onActivityResume(Activity activity, boolean needToLoad) {
        mAutoRefresh = needToLoad;
    }

    public void onActivityPause() {
        cancelUpdateTask();
    }

    public void startLoad() {
        startLoad(DataCache.get(mContentDescription));
    }

    /**
     * Shows the given cached data and starts loading, unless a load is already running.
     */
    public void startLoad(Info info) {
        if (mUpdateTask != null && mUpdateTask.isRunning()) {
            return;
        }
        if (info != null) {
            onEndContentLoad(info, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
        }
        doStartUpdate();
    }

    /**
     * Loads again now (pull to refresh).
     */
    public void refresh() {
        cancelUpdateTask();
        doStartUpdate();
    }

    public void cancelUpdateTask() {
        if (mUpdateTask != null) {
            mUpdateTask.cancel();
            mUpdateTask = null;
        }
    }

    /**
     * Runs the job in place of any running load; periodically while auto refresh is on.
     */
    protected void startUpdateTask(BackgroundJob<T> job) {
        cancelUpdateTask();
        mUpdateTask = new PeriodicalDataLoadTask<>(job, this, mAutoRefresh);
        mUpdateTask.start();
    }

    /**
     * New data for the screen; subclasses show it.
     */
    protected void onDataReceived(T info) {
    }

    @Override
    public void onStartContentLoad() {
        for (IBwinDataLoadListener listener : mListeners) {
            listener.onStartContentLoad();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult result) {
        if (info != null) {
            if (result == PeriodicalDataLoadTask.RequestResult.SUCCESS) {
                DataCache.put(mContentDescription, info);
            }
            onDataReceived((T) info);
        }
        for (IBwinDataLoadListener listener : mListeners) {
            listener.onEndContentLoad(info, result);
        }
    }
}
