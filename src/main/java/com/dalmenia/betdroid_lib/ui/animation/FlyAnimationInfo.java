/*
 * Holds a click point and a from and to count as public ints, which FlyAnimationInfo$$Parcelable
 * reads and writes field by field.
 */
package com.dalmenia.betdroid_lib.ui.animation;

public class FlyAnimationInfo
{

    public int mClickPointX;
    public int mClickPointY;
    public int mFromCount;
    public int mToCount;

    public FlyAnimationInfo()
    {
    }

    public FlyAnimationInfo(int clickPointX, int clickPointY, int fromCount, int toCount)
    {
        mClickPointX = clickPointX;
        mClickPointY = clickPointY;
        mFromCount = fromCount;
        mToCount = toCount;
    }
}
