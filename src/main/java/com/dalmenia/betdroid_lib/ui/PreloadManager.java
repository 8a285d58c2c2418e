package com.dalmenia.betdroid_lib.ui;

import android.os.Handler;

/**
 * The home screen's preload tasks: each runs on the home task handler, posted with its owner's
 * class as the token.
 */
public class PreloadManager {

    private final Handler mHandler;

    public PreloadManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Cancels the owner's tasks that have not run yet.
     */
    public void stopPreloadTask(Class<?> owner) {
        mHandler.removeCallbacksAndMessages(owner);
    }
}
