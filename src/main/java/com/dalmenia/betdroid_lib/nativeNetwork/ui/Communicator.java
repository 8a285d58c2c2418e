package com.dalmenia.betdroid_lib.nativeNetwork.ui;

/**
 * Implemented by the payment host activity; its fragments reach it through their context.
 */
public interface Communicator {

    void respond(String data);
}
