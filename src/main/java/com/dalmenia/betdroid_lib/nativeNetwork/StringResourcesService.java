package com.dalmenia.betdroid_lib.nativeNetwork;

import android.content.Context;

import com.dalmenia.betdroid_lib.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's texts by key (headings, rule texts, the logo's address), loaded from the Nevada
 * back-end at start. Also the "stringResources" variable of the data-bound layouts.
 */
public class StringResourcesService {

    private static final StringResourcesService INSTANCE = new StringResourcesService();
    private static final long LOAD_WAIT_SECONDS = 10;

    private volatile CountDownLatch loaded = new CountDownLatch(1);
    private volatile Map<String, String> strings = new HashMap<>();

    public static StringResourcesService getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the table on a background thread.
     */
    public void load(Context context) {
        NetWorkService service = NetWorkService.getNewInstance(context, false);
        CountDownLatch done = new CountDownLatch(1);
        loaded = done;
        new Thread(() -> {
            try {
                Map<String, String> table = service.getStringResources();
                if (table != null) {
                    strings = table;
                } else {
                    Logger.e(Logger.Type.Initialization, "string resources not loaded");
                }
            } catch (IOException e) {
                Logger.e(e);
            } finally {
                done.countDown();
            }
        }, "string-resources").start();
    }

    /**
     * The text of the key, or null when the table has none. A screen that opens while the start-up
     * load still runs waits for it.
     */
    public String getString(String key) {
        try {
            loaded.await(LOAD_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return strings.get(key);
    }
}
