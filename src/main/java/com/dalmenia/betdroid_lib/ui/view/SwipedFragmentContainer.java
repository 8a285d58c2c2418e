/*
 * A FrameLayout that watches the touches going to its children for a fast, mostly horizontal
 * left-to-right fling, and when it finds one it takes over the gesture and calls onSwipe on the
 * attached NavigableFragment. dispatchTouchEvent passes every down, up and cancel to that fragment
 * and rearms the swipe flag. onInterceptTouchEvent records where the gesture started on down,
 * feeds a VelocityTracker on each move and releases it on up or cancel. It only intercepts when
 * AppHelper reports that swipe back is available and the fragment says it is swipeable.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class SwipedFragmentContainer extends FrameLayout {
    /**
     * Measured in pixels per second, because the tracker computes velocity over units of 1000 ms.
     */
    public final static float         MIN_SWIPE_VELOCITY = 2000f;
    private VelocityTracker           vTracker           = null;
    private float                     mFirstDownX;
    private float                     mFirstDownY;
    /**
     * The horizontal distance a move must exceed before it can count as a swipe.
     */
    private float                     mTouchSlop;
    private NavigableFragment         mSwipeable;
    /**
     * Cleared when a swipe fires and set again on up or cancel, so onSwipe runs at most once per
     * gesture.
     */
    private AtomicBoolean             isSwipeAvailable   = new AtomicBoolean(true);

    public SwipedFragmentContainer(Context context) {
        super(context);
        init(context);
    }

    public SwipedFragmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipedFragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Adding 10 pixels means a swipe needs a little more travel than the system's own scroll
        // threshold.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() + 10;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (null != mSwipeable) {
                    mSwipeable.onTouchDown(ev, this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != mSwipeable) {
                    mSwipeable.onTouchUp(ev, this);
                }

                // The flag is rearmed here as well, because after this view intercepts, later
                // events of the gesture skip onInterceptTouchEvent.
                isSwipeAvailable.set(true);

                break;
        }
        // Children still get every event through super, unless interception has already taken the
        // gesture.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning true keeps the rest of the gesture coming here after interception, and also when
     * no child handles the down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume all touch events
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isSwipeBackAvailable = AppHelper.getInstance().isSwipeBackAvailable();

        // If any of these checks fails, the gesture passes through to the children untouched.
        if (!isSwipeBackAvailable || (null == mSwipeable) || (!mSwipeable.isSwipeable())) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                vTracker.addMovement(event);
                vTracker.computeCurrentVelocity(1000);

                float deltaX = event.getX() - mFirstDownX;
                float deltaY = event.getY() - mFirstDownY;
                float diffSlope = 0;

                // This guard avoids dividing by zero. A purely vertical-free move keeps a slope of
                // 0 and is tested only by deltaY > deltaX.
                if (deltaY != 0) {
                    diffSlope = Math.abs(deltaX / deltaY);
                }

                // not a mostly horizontal movement: don't intercept
                if (deltaY > deltaX || (deltaY != 0 && diffSlope < 2)) {
                    break;
                }

                // Only rightward moves get this far. For example, deltaX 60 with deltaY 20 gives a
                // slope of 3 and passes, while deltaX 30 with deltaY 20 gives 1.5 and is dropped.
                // Any leftward move fails the check above.
                boolean isFastSwipe = vTracker.getXVelocity() > MIN_SWIPE_VELOCITY && Math.abs(deltaX) > mTouchSlop;

                // Returning true makes the framework send a cancel to the child and route the
                // remaining events to onTouchEvent.
                if (isSwipeAvailable.get() && isFastSwipe) {
                    isSwipeAvailable.set(false);
                    mSwipeable.onSwipe();

                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mFirstDownX = event.getX();
                mFirstDownY = event.getY();

                // The tracker is reused across gestures until up or cancel recycles it, and the
                // next down then obtains a new one.
                if (null == vTracker) {
                    vTracker = VelocityTracker.obtain();
                } else {
                    vTracker.clear();
                }

                vTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
                isSwipeAvailable.set(true);
                if (null != vTracker) {
                    vTracker.recycle();
                }
                vTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                isSwipeAvailable.set(true);
                if (null != vTracker) {
                    vTracker.recycle();
                }
                vTracker = null;
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * The fragment receives the down and up callbacks and onSwipe. Passing null turns all of them
     * off.
     */
    public void setNavigableFragment(NavigableFragment swipeable) {
        this.mSwipeable = swipeable;
    }
}
