/*
 * Draws text in the bundled icon font and can rotate it about the view's center by an angle set
 * through setRotationAngle.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dalmenia.betdroid_lib.R;

public class ThemesFontIconTextView extends AppCompatTextView {
    private float rotationAngle;

    public ThemesFontIconTextView(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        setTypeface(ResourcesCompat.getFont(context,R.font.themeicons));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The angle is in degrees. getWidth() / 2 is integer division, so a view 25 pixels wide
        // pivots at 12.
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);

        // Draw the text
        super.onDraw(canvas);

        // Restoring undoes the rotation, so later drawing on the same canvas is not rotated.
        canvas.restore();
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        // invalidate schedules a new onDraw so the new angle shows.
        invalidate();
    }


    public ThemesFontIconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ThemesFontIconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);

    }
}
