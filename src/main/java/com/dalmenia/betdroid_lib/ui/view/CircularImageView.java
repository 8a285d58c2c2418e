/*
 * Clips the image to the largest circle centred in the view, then may stroke a thin translucent
 * ring around it. The clip path and border paint are reused on every draw, and setDrawBorder turns
 * the ring on or off.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image (a region's flag) cut to a circle, with an optional thin border.
 */
public class CircularImageView extends ImageView {

    private final Path mClip = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawBorder = true;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole view, so the circle cut from it shows no empty gaps.
        setScaleType(ScaleType.CENTER_CROP);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density-independent pixel wide. 0x33000000 is black at alpha 0x33,
        // about 20%.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(0x33000000);
    }

    public void setDrawBorder(boolean drawBorder) {
        mDrawBorder = drawBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 100x60 view the radius is 30 and the centre is (50,30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        if (mDrawBorder) {
            // The stroke is centred on its path, so the radius shrinks by half the stroke width to
            // keep the ring inside the circle. At density 2 the stroke is 2 and the ring is drawn
            // at radius minus 1.
            canvas.drawCircle(cx, cy, radius - mBorderPaint.getStrokeWidth() / 2, mBorderPaint);
        }
    }
}
