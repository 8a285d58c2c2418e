/*
 * Animation listener that locks the UI through ActivityHelper.setLockedUI when an animation starts
 * and unlocks it when the animation ends; a repeat leaves the lock as it is.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Animation;

import com.dalmenia.betdroid_lib.ui.ActivityHelper;

public class LockAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    public LockAnimationListener()
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        ActivityHelper.setLockedUI(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        ActivityHelper.setLockedUI(true);
    }
}
