package com.dalmenia.betdroid_lib.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A repeating timer on the main thread. Each subscribed callback fires once per its interval while
 * the timer runs; resume starts every interval afresh.
 */
public class IntervalTimer {

    public interface Callback {
        void actionPerformed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Tick> ticks = new ArrayList<>();
    private boolean running;

    private class Tick implements Runnable {
        final int interval;
        final Callback callback;

        Tick(int interval, Callback callback) {
            this.interval = interval;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Re-armed before the call, so a callback that pauses the timer stops the next tick.
            handler.postDelayed(this, interval);
            callback.actionPerformed();
        }
    }

    public void subscribe(int intervalMillis, Callback callback) {
        Tick tick = new Tick(intervalMillis, callback);
        ticks.add(tick);
        if (running) {
            handler.postDelayed(tick, intervalMillis);
        }
    }

    public void pause() {
        running = false;
        for (Tick tick : ticks) {
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        pause();
        running = true;
        for (Tick tick : ticks) {
            handler.postDelayed(tick, tick.interval);
        }
    }
}
