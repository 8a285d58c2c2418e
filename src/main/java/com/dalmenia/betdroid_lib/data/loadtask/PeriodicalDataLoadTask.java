package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a BackgroundJob off the main thread and hands its result to the listener on the main
 * thread; a periodical task loads again UPDATE_PERIOD after each result, until it is cancelled.
 */
public class PeriodicalDataLoadTask<T extends Info> {

    public enum RequestResult {
        /** Fresh data from the back end. */
        SUCCESS,
        /** Data kept from an earlier load. */
        SUCCESS_CACHE,
        /** The load failed; there is no data. */
        ERROR
    }

    public static final long UPDATE_PERIOD = 30000L;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final BackgroundJob<T> mJob;
    private final IBwinDataLoadListener mListener;
    private final boolean mPeriodical;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mCancelled;
    private boolean mLoading;

    private final Runnable mLoadRunnable = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    public PeriodicalDataLoadTask(BackgroundJob<T> job, IBwinDataLoadListener listener, boolean periodical) {
        mJob = job;
        mListener = listener;
        mPeriodical = periodical;
    }

    /**
     * Loads now; the listener hears the start at once.
     */
    public void start() {
        load();
    }

    /**
     * No result is handed on after this, and no further load starts.
     */
    public void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mLoadRunnable);
    }

    /**
     * @return true while a load runs or, for a periodical task, until it is cancelled
     */
    public boolean isRunning() {
        return !mCancelled && (mPeriodical || mLoading);
    }

    private void load() {
        if (mCancelled) {
            return;
        }
        mLoading = true;
        mListener.onStartContentLoad();
        final long start = System.currentTimeMillis();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T info = null;
                try {
                    info = mJob.requestData();
                } catch (RuntimeException e) {
                    Logger.e(e);
                }
                final T result = info;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, start);
                    }
                });
            }
        });
    }

    private void deliver(T info, long start) {
        mLoading = false;
        if (mCancelled) {
            return;
        }
        if (info != null) {
            info.setUpdateTimes(start, System.currentTimeMillis());
        }
        mListener.onEndContentLoad(info, info != null ? RequestResult.SUCCESS : RequestResult.ERROR);
        if (mPeriodical && !mCancelled) {
            mHandler.postDelayed(mLoadRunnable, UPDATE_PERIOD);
        }
    }
}
