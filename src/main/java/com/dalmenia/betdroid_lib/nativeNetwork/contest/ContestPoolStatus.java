package com.dalmenia.betdroid_lib.nativeNetwork.contest;

/**
 * A pool's status, by the names the server sends as PoolStatus.
 */
public enum ContestPoolStatus {
    Open,
    InProgress,
    Published,
    Official
}
