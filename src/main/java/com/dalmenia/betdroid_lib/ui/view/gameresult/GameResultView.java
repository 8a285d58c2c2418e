/*
 * A selectable result tile that plays a drawn check or uncheck animation when tapped. The
 * constructor reads styled attributes and installs its own click and long-click handlers, which
 * pass the bound Result to the hosting HomeActivity. If the activity accepts a click, the
 * selection flips and the matching animation starts from the last touch-down point recorded in
 * onTouchEvent. onDraw paints the running animation on every frame and drops it once it has ended
 * or the view is hidden. setMarketResult also drops the animation, but only when the bound result
 * changes.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.drawanimation.DrawAnimation;

import androidx.core.content.ContextCompat;

public class GameResultView extends FrameLayout {

    private int animationAmplitude;
    public int animationTopOffset;
    public int animationBottomOffset;
    public int animationLeftOffset;
    public int animationRightOffset;
    private int animationColor;
    /**
     * Touch-down coordinates saved by onTouchEvent, passed to both animation builders as the
     * animation's origin.
     */
    private int animationPointX;
    private int animationPointY;
    private AnimationType checkAnimationType;
    /**
     * Null when idle; startDrawAnimation sets it, and clearDrawAnimation resets it once onDraw
     * finds it ended or the view hidden.
     */
    private DrawAnimation currentDrawAnimation;

    private Result mResult;

    public GameResultView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GameResultView, 0, 0);
        try {
            readAttributes(a);
        } finally {
            a.recycle();
        }

        setSoundEffectsEnabled(false);

        // The cast throws ClassCastException unless the view is created with a HomeActivity as its
        // context.
        final HomeActivity activity = ((HomeActivity) context);

        // Uses super because this class's own setOnClickListener override discards every listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResult == null) {
                    return;
                }

                // Taps during a running animation are dropped, so selection and animation cannot
                // drift apart.
                if (isDrawAnimationExecutingNow()) {
                    return;
                }

                // Selection changes only when the activity returns true. The animation is picked
                // from the state before the toggle: a selected tile plays the uncheck animation
                // and becomes unselected.
                if (activity.onResultClick(GameResultView.this, mResult)) {
                    DrawAnimation animationToStart = isSelected()
                            ?
                            getUnselectAnimation()
                            :
                            getSelectAnimation();
                    setSelected(!isSelected());
                    startDrawAnimation(animationToStart);
                }
            }
        });
        super.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mResult == null) {
                    return false;
                }

                // The activity's answer decides whether the long click is consumed.
                return activity.onResultLongClick(GameResultView.this, mResult);
            }
        });
    }

    private DrawAnimation getSelectAnimation() {
        return GameResultAnimationBuilder.buildCheckAnimation(getContext(), animationAmplitude, animationTopOffset, animationBottomOffset, animationLeftOffset,
                animationRightOffset, animationColor, animationPointX, animationPointY, checkAnimationType);
    }

    private DrawAnimation getUnselectAnimation() {
        return GameResultAnimationBuilder.buildUncheckAnimation(animationColor, animationTopOffset, animationBottomOffset, animationLeftOffset,
                animationRightOffset, animationPointX, animationPointY);
    }

    // Click handling is done internally; external listeners are ignored.
    @Override
    public void setOnClickListener(OnClickListener l) {
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {}

    /**
     * Resets the field, stops any view animation and repaints, so the next frame has no overlay.
     */
    public void clearDrawAnimation() {
        this.currentDrawAnimation = null;
        clearAnimation();
        invalidate();
    }

    public boolean isDrawAnimationExecutingNow() {
        return this.currentDrawAnimation != null && !currentDrawAnimation.isEnded();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.currentDrawAnimation != null) {
            if (!this.currentDrawAnimation.isEnded() && isShown()) {
                this.currentDrawAnimation.applyToCanvas(canvas, getWidth(), getHeight());
            } else {
                // Reached for an ended or hidden animation; this invalidates once more, so a final
                // plain frame is drawn.
                clearDrawAnimation();
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the touch-down point is kept. The event still goes to super, so click and
        // long-click detection keep working.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animationPointX = (int) event.getX();
            animationPointY = (int) event.getY();
        }

        return super.onTouchEvent(event);
    }

    /**
     * Runs from the constructor and is public so subclasses can read more attributes. Each offset
     * and the amplitude default to 0 px; the type id defaults to 0; the colour defaults to a
     * library colour resource.
     */
    public void readAttributes(TypedArray arr) {
        final int checkAnimationTypeId = arr.getInt(R.styleable.GameResultView_animationType, 0);
        checkAnimationType = AnimationType.withId(checkAnimationTypeId);

        animationAmplitude = arr.getDimensionPixelSize(R.styleable.GameResultView_animationAmplitude, 0);

        animationTopOffset = arr.getDimensionPixelSize(R.styleable.GameResultView_animationTopOffset, 0);
        animationBottomOffset = arr.getDimensionPixelSize(R.styleable.GameResultView_animationBottomOffset, 0);
        animationLeftOffset = arr.getDimensionPixelSize(R.styleable.GameResultView_animationLeftOffset, 0);
        animationRightOffset = arr.getDimensionPixelSize(R.styleable.GameResultView_animationRightOffset, 0);

        animationColor = arr.getColor(R.styleable.GameResultView_animationColor, ContextCompat.getColor(getContext(), R.color.market_result_background_active));
    }

    public void setMarketResult(Result newMarketResult) {
        // Setting a result equal to the bound one keeps a running animation. A different result or
        // null clears it.
        if (newMarketResult == null || !newMarketResult.equals(mResult)) {
            clearDrawAnimation();
        }
        mResult = newMarketResult;
    }

    /**
     * The new animation replaces any current one without ending it, and it must not be null, since
     * start() is called on it directly.
     */
    public void startDrawAnimation(DrawAnimation animation) {
        this.currentDrawAnimation = animation;
        this.currentDrawAnimation.start();
        startAnimation(new RedrawAnimation(this));
    }

}
