package com.dalmenia.betdroid_lib.data;

/**
 * Hears new data of one kind.
 */
public interface UpdateDataListener<T> {
    void onDataReceived(T data);
}
