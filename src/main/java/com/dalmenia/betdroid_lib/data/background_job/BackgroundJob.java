package com.dalmenia.betdroid_lib.data.background_job;

/**
 * One load of a screen's data. PeriodicalDataLoadTask runs it off the main thread, so it may wait
 * on the network.
 */
public abstract class BackgroundJob<T> {

    public abstract T requestData();
}
