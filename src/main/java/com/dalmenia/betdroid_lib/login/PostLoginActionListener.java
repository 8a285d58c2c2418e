package com.dalmenia.betdroid_lib.login;

/**
 * Hears the post-login actions start and finish; the manager runs the next one on finish.
 */
interface PostLoginActionListener {

    void onActionStarted(AuthorizePostLoginManager.AbstractPostLoginAction action);

    void onActionFinished(AuthorizePostLoginManager.AbstractPostLoginAction action);
}
