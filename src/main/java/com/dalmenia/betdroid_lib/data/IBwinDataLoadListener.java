package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

/**
 * Hears the loads of a screen's data: when one starts and when it ends with its result.
 */
public interface IBwinDataLoadListener {

    void onStartContentLoad();

    /**
     * @param info the loaded data, null when the load failed
     */
    void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult result);
}
