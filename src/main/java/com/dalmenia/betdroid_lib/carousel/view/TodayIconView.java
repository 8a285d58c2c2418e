/*
 * Draws the day of the month over the calendar glyph that IconView draws, in the glyph's colour
 * and at half its text size, centred both ways.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

/**
 * The calendar icon of "today": the glyph with the day of the month written on it.
 */
public class TodayIconView extends IconView {

    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TodayIconView(Context context) {
        super(context);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read from the device clock on each draw, so the number changes only when the view is
        // redrawn.
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        mDayPaint.setColor(getCurrentTextColor());
        mDayPaint.setTextSize(getTextSize() / 2);
        // Ascent is negative, so halving height − ascent − descent centres the text vertically;
        // e.g. height 60, ascent −20, descent 5 gives y = 37.5.
        float y = (getHeight() - mDayPaint.ascent() - mDayPaint.descent()) / 2;
        canvas.drawText(day, getWidth() / 2f, y, mDayPaint);
    }
}
