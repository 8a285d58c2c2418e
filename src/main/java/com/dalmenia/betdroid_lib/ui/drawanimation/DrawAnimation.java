package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;

/**
 * An animation that a view draws itself on its canvas, on each draw while it runs.
 */
public interface DrawAnimation {

    void applyToCanvas(Canvas canvas, int width, int height);

    long getDuration();

    long getStartOffset();

    boolean isEnded();

    void setDuration(long duration);

    void setStartOffset(long offset);

    void start();
}
