/*
 * Both builders take the cell bounds as top, bottom, left, right but pass them to the animations
 * as left, top, right, bottom. Keep this mapping when adding parameters.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;

import com.dalmenia.betdroid_lib.ui.drawanimation.CircleRevealAnimation;
import com.dalmenia.betdroid_lib.ui.drawanimation.DrawAnimation;
import com.dalmenia.betdroid_lib.ui.drawanimation.PulseAnimation;

/**
 * Builds the draw animations a result cell plays when it is selected (check) or unselected
 * (uncheck), inside the cell less its offsets.
 */
public class GameResultAnimationBuilder {

    private static final long UNCHECK_DURATION = 200L;

    public static DrawAnimation buildCheckAnimation(Context context, int amplitude, int top, int bottom, int left, int right,
                                                    int color, int x, int y, AnimationType type) {
        // PULSE uses the amplitude and ignores the touch point. Any other type reveals a circle
        // from (x, y); false here marks the check reveal, and the uncheck builder passes true.
        DrawAnimation animation = type == AnimationType.PULSE
                ? new PulseAnimation(color, amplitude, left, top, right, bottom)
                : new CircleRevealAnimation(color, x, y, false, left, top, right, bottom);
        // The duration is the platform's medium animation time resource.
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        return animation;
    }

    public static DrawAnimation buildUncheckAnimation(int color, int top, int bottom, int left, int right, int x, int y) {
        // An uncheck is always a reveal from the touch point, whatever the check type was, and
        // lasts a fixed 200 ms.
        DrawAnimation animation = new CircleRevealAnimation(color, x, y, true, left, top, right, bottom);
        animation.setDuration(UNCHECK_DURATION);
        return animation;
    }
}
