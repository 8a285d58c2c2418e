package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * Starts the background auto login once, as soon as the background initialization is completed
 * and the HomeActivity has been created, whichever of the two happens last.
 */
public class AutoLoginTrigger {

    private final Object mLock = new Object();

    private boolean mIsBackgroundInitializationCompleted = false;
    private volatile boolean mIsAutoLoginEventTriggered = false;
    private HomeActivity mHomeActivity;

    public boolean isAutologinEventTriggered() {
        return mIsAutoLoginEventTriggered;
    }

    public void notifyBackgroundInitializationCompleted() {
        synchronized (mLock) {
            mIsBackgroundInitializationCompleted = true;
            checkTriggerCondition();
        }
    }

    public void notifyHomeActivityCreated(HomeActivity homeActivity) {
        synchronized (mLock) {
            this.mHomeActivity = homeActivity;
            checkTriggerCondition();
        }
    }

    /**
     * Fires once: the flag is set before login starts, so later notifications only store state.
     * The nested locks use the same reentrant monitor.
     */
    private void checkTriggerCondition() {
        synchronized (mLock) {
            if (!mIsAutoLoginEventTriggered && mIsBackgroundInitializationCompleted && mHomeActivity != null) {
                mIsAutoLoginEventTriggered = true;
                triggerAutologinEvent();
            }
        }
    }

    private void triggerAutologinEvent() {
        synchronized (mLock) {
            // Runs with mLock held, so mHomeActivity cannot change between the check and this
            // call.
            AutoLoginHelper.getInstance().startTryBackgroundLogin(mHomeActivity, false);
            mHomeActivity = null; // Prevent the reference leak
        }
    }
}
