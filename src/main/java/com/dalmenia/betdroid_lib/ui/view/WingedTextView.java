/*
 * Draws the text with a thin horizontal line on each side at mid-height, leaving a gap for the
 * text around the view's centre. The location attribute is read once in the constructor. LEFT
 * moves the start of the left line in by PADDING, and RIGHT moves the end of the right line in.
 * onSizeChanged stores the width, the right end and the line height, and onDraw measures the
 * current text on each pass to size the gap.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

import androidx.core.content.ContextCompat;

public class WingedTextView extends TextView {

    private static final int PADDING;

    private static final int LINE_THICKNESS;
    private static final int LINE_MARGIN;

    public enum Location { LEFT, CENTER, RIGHT }

    static {
        BetdroidApplication application = BetdroidApplication.instance();

        PADDING = UiHelper.getPixelForDp(application, 5);

        LINE_THICKNESS = UiHelper.getPixelForDp(application, 1);
        LINE_MARGIN = UiHelper.getPixelForDp(application, 3);
    }

    private Paint linePaint;

    private int mWidth;

    private Location mLocation;
    private int mLinesStartX;
    private int mLinesEndX;
    private int mLinePositionY;

    /**
     * This is the only constructor, so the view has to be created with attributes for location to
     * be read.
     */
    public WingedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        readAttributes(context, attrs);
    }

    private void init(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(LINE_THICKNESS);
        linePaint.setColor(ContextCompat.getColor(context, R.color.card_content_divider));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WingedTextView, 0, 0);

        try {
            // The attribute is stored as the enum ordinal and defaults to CENTER. A value outside
            // 0 to 2 would overrun values().
            mLocation = Location.values()[a.getInt(R.styleable.WingedTextView_location, Location.CENTER.ordinal())];
        } finally {
            a.recycle();
        }

        // CENTER and RIGHT both start the left line at the very edge.
        mLinesStartX = (mLocation == Location.LEFT)? PADDING : 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int textWidth = (int) getPaint().measureText(getText().toString());

        // For example, a width of 300, text 100 wide and a 3 px margin end the left line at 97 and
        // start the right line at 203, leaving a 3 px gap on each side of the text.
        int lineEndX = (mWidth - textWidth) / 2 - LINE_MARGIN;
        canvas.drawLine(mLinesStartX, mLinePositionY, lineEndX, mLinePositionY, linePaint);

        int lineStartX = lineEndX + textWidth + 2 * LINE_MARGIN;
        canvas.drawLine(lineStartX, mLinePositionY, mLinesEndX, mLinePositionY, linePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw) {
            mWidth = w;
            // Only RIGHT moves the end of the right line in by PADDING.
            mLinesEndX = (mLocation == Location.RIGHT)? w - PADDING : w;
        }

        if (h != oldh) {
            // Integer division: a height of 41 with a 1 px line puts the line at y = 20.
            mLinePositionY = (h - LINE_THICKNESS) / 2;
        }
    }
}
