package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.Info;

import java.util.HashMap;
import java.util.Map;

/**
 * The data last loaded for each screen, keyed by the screen's content description, so a screen
 * opened again shows it at once while the fresh data loads.
 */
public final class DataCache {

    private static final Map<ContentDescription, Info> CACHE = new HashMap<>();

    private DataCache() {
    }

    /**
     * @return the cached data, null when there is none (or no description)
     */
    public static synchronized Info get(ContentDescription contentDescription) {
        return contentDescription == null ? null : CACHE.get(contentDescription);
    }

    public static synchronized void put(ContentDescription contentDescription, Info info) {
        if (contentDescription != null) {
            CACHE.put(contentDescription, info);
        }
    }
}
