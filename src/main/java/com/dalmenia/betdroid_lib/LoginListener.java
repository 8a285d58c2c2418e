package com.dalmenia.betdroid_lib;

/**
 * Hears the user's login state change.
 */
public interface LoginListener {

    void receiveLoginMessage();

    void receiveLoginFailMessage();

    void receiveLogoutMessage();
}
