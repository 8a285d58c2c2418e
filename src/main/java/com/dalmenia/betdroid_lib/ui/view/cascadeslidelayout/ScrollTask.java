/*
 * Frame loop that drives an OverScroller on a Handler, reposting itself each frame and reporting
 * the change in Y since the previous frame to onScroll, which subclasses override. start resets
 * the baseline and posts the first frame. The loop ends when the scroller finishes or onScroll
 * returns false, and both paths call onScrollFinish, while stop only removes the pending frame
 * without calling it.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.os.Handler;
import android.widget.OverScroller;

class ScrollTask implements Runnable {

    private OverScroller scroller;
    private boolean isRunning;
    private Handler handler;
    private int lastPosition;

    public ScrollTask(OverScroller scroller, Handler handler) {
        this.scroller = scroller;
        this.handler = handler;
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            dispatchScrollFinish();
            return;
        }
        boolean needsInvalidate = scroller.computeScrollOffset();
        final int position = scroller.getCurrY();
        // The sign is inverted: Y moving from 0 to 30 yields a delta of -30.
        int offset = lastPosition - position;
        lastPosition = position;
        if (offset != 0 && !onScroll(offset, (int) scroller.getCurrVelocity())) {
            scroller.abortAnimation();
            dispatchScrollFinish();
            return;
        }
        if (needsInvalidate) {
            handler.post(this);
        } else {
            dispatchScrollFinish();
        }
    }

    public void start() {
        lastPosition = 0;
        isRunning = true;
        // Dropping any pending post keeps two frame chains from running at once after a restart.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
        isRunning = false;
    }

    /**
     * Override this method to respond for frame scroll.
     *
     * @param delta scroll offset since the previous frame
     * @param velocity current scroll velocity
     * @return false to abort the scroll, true to continue
     */
    public boolean onScroll(int delta, int velocity) {
        return true;
    }

    public void onScrollFinish() {
    }

    private void dispatchScrollFinish() {
        isRunning = false;
        onScrollFinish();
    }
}
