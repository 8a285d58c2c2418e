package com.dalmenia.betdroid_lib.network.retrofit2;

/**
 * What a ServiceImpl call reports to; each call casts it to the listener of its kind.
 */
public interface ServiceListener {
}
