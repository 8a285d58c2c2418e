package com.dalmenia.betdroid_lib.freebet;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's freebets, by id.
 */
public class FreebetStorage {

    private final List<String> mFreebetIds = new ArrayList<>();

    public synchronized boolean isEmpty() {
        return mFreebetIds.isEmpty();
    }
}
