/*
 * A FrameLayout that clips its first child (the content) to a size that grows or shrinks along one
 * axis, and moves an optional second child (the handler) so it follows the content's moving edge.
 * Touches first pass through dispatchTouchEvent, which records the down point and toggles on a
 * short tap over the handler. onInterceptTouchEvent then claims a drag that starts on the handler
 * or passes the touch slop along the swipe axis, and onTouchEvent resizes the content on each
 * move. On release, a fast fling or a drag past half the range chooses expand or collapse, and a
 * ValueAnimator drives the size while its update listener redraws and reports progress. The layout
 * registers itself as one of its own listeners, so its onCollapsed and onExpanded reset the shared
 * state (isAnimated, isCollapsed, drag start sizes) at the end of each run.
 */
package com.dalmenia.betdroid_lib.ui.view.expandable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;
import java.util.List;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Layout with sliding logic. Should contain two views
 *  1) Content
 *  2) Handler
 *  Can start animation of sliding view only by handler view click or swipe.
 *  Also there's possibility to slide content view only by handler view drag.
 *  Can support top and bottom directions (vertical swipes) and right and left
 *  Can be collapsed at the beginning.
 */
public class ExpandableLayout extends FrameLayout implements ExpandableLayoutListener {

    /** swipe direction enum **/
    public enum SwipeDirection {
        /**
         * Order matters: readAttributes indexes values() with the XML integer, so 0 is left, 1 is
         * top, 2 is right and 3 is bottom.
         */
        left,
        top,
        right,
        bottom
    }

    /**
     * Pixels per second, because velocities are computed with units of 1000 ms. A release faster
     * than this along the swipe axis, in either sign, settles as a fling; slower releases fall
     * back to the half-range rule.
     */
    private static final float MIN_SWIPE_VELOCITY = 800;

    /**
     * Bounds used by computeAxisDuration: the base is scaled by one plus the fraction of the range
     * to travel when there is no velocity, and every result is capped at the maximum.
     */
    private static final int BASE_SETTLE_DURATION = 256; // ms
    private static final int MAX_SETTLE_DURATION = 400; // ms

    private SwipeDirection mSwipeDirection = SwipeDirection.top;

    /**
     * Size in pixels along the swipe axis that the content keeps when collapsed; read from
     * collapsedSize, 0 by default.
     */
    private int mCollapsedValue;

    private View mContentView, mHandlerView;

    /**
     * Full content size measured after the first layout; it is the expand target and the base for
     * clipping, handler offsets and progress ratios.
     */
    private int mFirstWidth;
    private int mFirstHeight;

    /**
     * Written only by onCollapsed and onExpanded, so it changes when an animation or instant
     * change finishes, not when it starts.
     */
    private boolean isCollapsed;

    private boolean isCollapsedOnStart;

    /**
     * Height at the start of a drag; resizeContentView adds the finger offset to it.
     */
    private int mInitialHeight;

    private int mInitialWidth; // width before a drag starts: collapsed value or full width

    /**
     * Size currently shown; drawChild clips the content to these values. Only the value on the
     * swipe axis changes, the other stays at the full size.
     */
    private int mCurrentHeight;

    private int mCurrentWidth;

    private int handlerAdditionalTranslationY; // extra Y translation applied to the handler view


    /**
     * Down point in view coordinates, reset on every down by dispatchTouchEvent and again by
     * startDragging when a drag is claimed. The last values hold the latest drag position for
     * handleHalfScreen.
     */
    private float mFirstDownX;
    private float mFirstDownY;
    private float mLastDownX;
    private float mLastDownY;
    private float mTouchSlop;
    /**
     * Reused by isMotionEventOverView so hit tests allocate nothing per event.
     */
    private Rect mDraggableRect = new Rect();

    /**
     * True from the start of an animation until onCollapsed or onExpanded runs; while set, expand
     * and collapse return at once and touches are neither intercepted nor handled.
     */
    private boolean isAnimated;
    private boolean isDragging;
    /**
     * When true and a handler exists, a down outside the handler is never intercepted, so only the
     * handler can start a drag.
     */
    private boolean isSwipeOnlyOnHandler = true;

    /**
     * Obtained on a tracked down or on a move, and recycled and set to null on up, cancel or an
     * unclaimed move; null means no velocity data, so handleVelocity declines.
     */
    private VelocityTracker vTracker = null;

    /**
     * Default animation time. handleVelocity overwrites mAnimationDuration with a computed settle
     * time, so toggle and handleHalfScreen set it back to this value before animating.
     */
    private static int EXPAND_COLLAPSE_DURATION = 300;
    private int mAnimationDuration = EXPAND_COLLAPSE_DURATION;


    /**
     * Fling limits from ViewConfiguration; clampMag sets velocities below the minimum to zero and
     * caps those above the maximum.
     */
    private float mMaxVelocity;
    private float mMinVelocity;

    /**
     * When false, onInterceptTouchEvent never claims a drag, but a tap on the handler still
     * toggles through dispatchTouchEvent.
     */
    private boolean isSwipeAvailable = true;

    private boolean firstTouchOnHandler = false; // condition if first touch was on handler

    /**
     * init adds this layout here, so its own callbacks run in list order; listeners added before
     * inflation finishes run before it.
     */
    private List<ExpandableLayoutListener> mListeners = new ArrayList<ExpandableLayoutListener>();

    /**
     * Reads no attributes, so the defaults apply: top direction, collapsed size 0, swipe only on
     * the handler.
     */
    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Adds listener for expandable process
     * @param listener
     */
    public void addExpandableListener(final ExpandableLayoutListener listener) {
        // No duplicate check; a listener added twice is called twice for every event.
        mListeners.add(listener);
    }

    /**
     * Cuts range values to low and high thresholds
     * @param value
     * @param low
     * @param high
     * @return
     */
    private int clampMag(int value, int low, int high) {
        // Example with low 50 and high 8000: -30 gives 0, 1200 stays 1200, 9000 gives 8000 and
        // -9000 gives -8000.
        final int magnitude = Math.abs(value);
        if (magnitude < low) {
            return 0;
        }
        if (magnitude > high) {
            return value > 0 ? high : -high;
        }
        return value;
    }

    /**
     * Collapse view with animation
     */
    public void collapse() {
        if (isAnimated) {
            return;
        }

        // ValueAnimator is not available before Honeycomb, so the layout jumps to the collapsed
        // state instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            collapseInstantly();
            return;
        }

        final ValueAnimator shrinkContentViewAnimator;
        if (isVerticalDirection()) {
            // Starts from the current size, which may be partway through a drag, and
            // mAnimatorUpdateListener writes each step back into the current size.
            shrinkContentViewAnimator = ValueAnimator.ofInt(mCurrentHeight, mCollapsedValue);
        } else {
            shrinkContentViewAnimator = ValueAnimator.ofInt(mCurrentWidth, mCollapsedValue);
        }

        shrinkContentViewAnimator.addUpdateListener(mAnimatorUpdateListener);
        // The end callback reaches this layout's onCollapsed, which clears isAnimated and sets
        // isCollapsed; until then, further expand or collapse calls are ignored.
        shrinkContentViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                for (final ExpandableLayoutListener listener : mListeners) {
                    listener.onCollapsed();
                }
            }
        });
        shrinkContentViewAnimator.setInterpolator(new DecelerateInterpolator());
        shrinkContentViewAnimator.setDuration(mAnimationDuration);

        // To prevent some errors
        isAnimated = true;

        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onCollapse();
        }

        // Starting animation
        shrinkContentViewAnimator.start();
    }

    /**
     * Collapse view without animation
     */
    public void collapseInstantly() {
        // Guards only on isCollapsed, not on isAnimated.
        if (isCollapsed) {
            return;
        }

        // Only the swipe-axis size is set. Listeners get both the start and end events, and the
        // end event runs this layout's onCollapsed, which also shrinks the content's layout
        // params.
        if (isVerticalDirection()) {
            mCurrentHeight = mCollapsedValue;
        } else {
            mCurrentWidth = mCollapsedValue;
        }

        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onCollapse();
            listener.onCollapsed();
        }

        // Redraws with the new clip.
        invalidate();
    }

    /*
     * Compute settle time for axis.
     * @param delta
     * @param velocity
     * @param motionRange
     * @return
     */
    private int computeAxisDuration(final int delta, int velocity, final int motionRange) {
        // No distance to travel means no time.
        if (delta == 0) {
            return 0;
        }

        // Uses this view's width for either axis. Example: width 1000, delta 300 gives ratio 0.3,
        // influence sin(-0.2 × 0.471) ≈ -0.094, distance ≈ 453; at velocity 5000 that is 4 ×
        // round(90.6) = 364 ms.
        final int width = getWidth();
        final int halfWidth = width / 2;
        final float distanceRatio = Math.min(1f, (float) Math.abs(delta) / width);
        final float distance = halfWidth + halfWidth
                * distanceInfluenceForSnapDuration(distanceRatio);

        final int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            // Without velocity, time grows with the share of the range to cover: delta 300 of a
            // 700 range gives 1.43 × 256 ≈ 365 ms, still under the 400 cap.
            final float range = (float) Math.abs(delta) / motionRange;
            duration = (int) ((range + 1) * BASE_SETTLE_DURATION);
        }
        return Math.min(duration, MAX_SETTLE_DURATION);
    }

    /**
     * Compute the time it takes to complete animation for layout
     *
     * @param newTop The new top position.
     * @param newLeft The new left position.
     * @param xvel The x velocity of the drag.
     * @param yvel The y velocity of the drag.
     */

    private int computeSettleDuration(final int newLeft, final int newTop, int xvel, int yvel) {
        // newLeft and newTop are the remaining distances, not positions. Each axis is weighted by
        // its share of the velocity, or by its share of the distance when that axis has no
        // velocity. Only the swipe-axis duration is nonzero: vertically, with yvel 3000, xvel 0,
        // dy 400 and dx 0, the weights are 0 and 1, so the result is yduration.
        xvel = clampMag(xvel, (int) mMinVelocity, (int) mMaxVelocity);
        yvel = clampMag(yvel, (int) mMinVelocity, (int) mMaxVelocity);
        final int absDx = Math.abs(newLeft);
        final int absDy = Math.abs(newTop);
        final int absXVel = Math.abs(xvel);
        final int absYVel = Math.abs(yvel);
        final int addedVel = absXVel + absYVel;
        final int addedDistance = absDx + absDy;

        final float xweight = xvel != 0 ? (float) absXVel / addedVel : (float) absDx / addedDistance;
        final float yweight = yvel != 0 ? (float) absYVel / addedVel : (float) absDy / addedDistance;
        int xduration = 0;
        if (!isVerticalDirection() && newLeft != 0.0f) {
            xduration = computeAxisDuration(newLeft, xvel, mFirstWidth - mCollapsedValue);
        }
        int yduration = 0;
        if (isVerticalDirection() && newTop != 0.0f) {
            yduration = computeAxisDuration(newTop, yvel, mFirstHeight - mCollapsedValue);
        }

        return (int) (xduration * xweight + yduration * yweight);
    }

    /**
     * Detect gesture of collapsing/expanding. Can be detected if user starts on handler view and at the end still in it
     * and didn't move for distance bigger than values of mTouchSlop
     * @param ev
     * @return
     */
    private boolean detectToggleGesture(final MotionEvent ev) {

        // A tap is judged only at the up, against the down point recorded in dispatchTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {

            final float x = ev.getX();
            final float y = ev.getY();

            float dx = x - mFirstDownX;
            float dy = y - mFirstDownY;
            // Compares squared distances to avoid a square root. A short move that ends over the
            // handler counts as a tap, and the drag state and tracker are cleared before the
            // caller toggles.
            if (dx * dx + dy * dy < mTouchSlop * mTouchSlop) {
                if (isMotionEventOverView(ev, mHandlerView)) {
                    isDragging = false;
                    if (vTracker != null) {
                        vTracker.recycle();
                    }
                    vTracker = null;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a 0..1 ratio to sin of roughly ±0.236 rad, about ±0.23, so the distance used runs from
     * about 0.77 to 1.23 half-widths.
     */
    private float distanceInfluenceForSnapDuration(float f) {
        f -= 0.5f; // center the values about 0.
        f *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(f);
    }

    /**
     * Fix depth problem of children. Always show handler view above content. However content view can be crop due to animation
     * @param canvas
     * @param child
     */
    private Canvas getCanvasForChild(final Canvas canvas, final View child) {
        // Paired with the restore in drawChild. Only the content is clipped, so the handler and
        // any other child draw in full.
        canvas.save();
        if (child == mContentView) {
            // Left and top keep the content's near edge fixed at the origin; right and bottom keep
            // the far edge fixed. Example, bottom with full height 800 and current 300: rows 500
            // to 800 stay visible.
            switch (mSwipeDirection) {
                case left:
                case top:
                    canvas.clipRect(0, 0, mCurrentWidth, mCurrentHeight);
                    break;
                case right:
                case bottom:
                    canvas.clipRect(mFirstWidth - mCurrentWidth, mFirstHeight - mCurrentHeight, mFirstWidth, mFirstHeight);
                    break;
            }
        }
        return canvas;
    }

    private float getXOffset(final float x) {
        // Signed so that a positive value always means growth: for left, moving right grows the
        // content; for right, moving left does. Off-axis directions return 0 so the other
        // dimension is untouched.
        switch (mSwipeDirection) {
            case left:
                return x - mFirstDownX;
            case right:
                return mFirstDownX - x;
            default:
                return 0;
        }
    }

    private float getYOffset(final float y) {
        switch (mSwipeDirection) {
            case top:
                return y - mFirstDownY;
            case bottom:
                return mFirstDownY - y;
            default:
                return 0;
        }
    }

    private boolean handleDraggingEvent(final MotionEvent ev) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // The release point is applied once more so the size matches it before the settle
                // is chosen.
                mLastDownX = ev.getX();
                mLastDownY = ev.getY();
                if (vTracker != null) {
                    vTracker.addMovement(ev);
                }
                resizeContentView(ev.getX(), ev.getY());
                translateHandler();

                // A fling takes priority; only a slow release is settled by distance.
                if (!handleVelocity()) {
                    handleHalfScreen();
                }
                isDragging = false;
                if (vTracker != null) {
                    vTracker.recycle();
                }
                vTracker = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Created here if no tracker is present, such as after an unclaimed move dropped
                // it.
                if (vTracker == null) {
                    vTracker = VelocityTracker.obtain();
                }
                vTracker.addMovement(ev);
                // Units of 1000 give pixels per second, matching MIN_SWIPE_VELOCITY.
                vTracker.computeCurrentVelocity(1000);
                resizeContentView(ev.getX(), ev.getY());
                translateHandler();
                break;
        }
        return true;
    }

    private void handleHalfScreen() {
        boolean isExpanded = false;

        switch (mSwipeDirection) {
            case left:
                // The drag must cover more than half the travel range to expand. Example: full
                // height 800 and collapsed size 100 need a downward drag of more than 350 px for
                // top, and an upward one for bottom.
                isExpanded = mLastDownX - mFirstDownX > (mFirstWidth - mCollapsedValue) / 2;
                break;
            case top:
                isExpanded = mLastDownY - mFirstDownY > (mFirstHeight - mCollapsedValue) / 2;
                break;
            case right:
                // Signs flip for right and bottom, where growth means the finger moves toward
                // smaller coordinates.
                isExpanded = mFirstDownX - mLastDownX > (mFirstWidth - mCollapsedValue) / 2;
                break;
            case bottom:
                isExpanded = mFirstDownY - mLastDownY > (mFirstHeight - mCollapsedValue) / 2;
                break;
        }

        // Clears any duration a previous fling computed.
        mAnimationDuration = EXPAND_COLLAPSE_DURATION;
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Decide to handle event of touch. Can handle only if swipe was started on handler view.
     * @param ev
     * @return
     */

    private boolean handleInterceptEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // With handler-only swiping and a handler present, a down elsewhere is not
                // tracked, and firstTouchOnHandler stays false so later moves of this gesture are
                // skipped too.
                if (isSwipeOnlyOnHandler && mHandlerView != null) {
                    if (!isMotionEventOverView(ev, mHandlerView)) {
                        firstTouchOnHandler = false;
                        return false;
                    }
                }

                firstTouchOnHandler = true;
                mFirstDownX = ev.getX();
                mFirstDownY = ev.getY();

                // Reuses an existing tracker after clearing old samples.
                if (vTracker == null) {
                    vTracker = VelocityTracker.obtain();
                } else {
                    vTracker.clear();
                }
                vTracker.addMovement(ev);

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel before a drag was claimed just drops the tracking state.
                isDragging = false;
                if (vTracker != null) {
                    vTracker.recycle();
                }
                vTracker = null;
                break;

            case MotionEvent.ACTION_MOVE:

                // Moves of a gesture that did not start on the handler are never claimed.
                if (!firstTouchOnHandler) {
                    return false;
                }

                final float x = ev.getX();
                final float y = ev.getY();
                float dx = Math.abs(x - mFirstDownX);
                float dy = Math.abs(y - mFirstDownY);

                // A move still over the handler starts the drag at once, with no slop; elsewhere
                // the move must pass isTouchIntercepted.
                if (mHandlerView != null && isMotionEventOverView(ev, mHandlerView)) {
                    startDragging(ev);
                    return true;
                } else if (isTouchIntercepted(dx, dy)) {
                    startDragging(ev);
                    return true;
                }

                // An unclaimed move drops the tracker; later moves of the same gesture are checked
                // again.
                isDragging = false;
                if (vTracker != null) {
                    vTracker.recycle();
                }
                vTracker = null;
        }

        // Returns false for a down even when tracking starts, so children still receive it.
        return isDragging;
    }

    /**
     * Decide to handle velocity (settles it) or let parent class handle it
     *
     * @return
     */
    private boolean handleVelocity() {
        // No samples means no fling, so the caller uses the half-range rule.
        if (vTracker == null) {
            return false;
        }

        final float xVelocity = vTracker.getXVelocity();
        final float yVelocity = vTracker.getYVelocity();

        // Only speed along the swipe axis counts; cross-axis speed is ignored.
        if (isVerticalDirection() && yVelocity > -MIN_SWIPE_VELOCITY && yVelocity < MIN_SWIPE_VELOCITY) {
            return false;
        }

        if (!isVerticalDirection() && xVelocity > -MIN_SWIPE_VELOCITY && xVelocity < MIN_SWIPE_VELOCITY) {
            return false;
        }

        int dx = 0;
        int dy = 0;
        boolean isExpand = false;
        switch (mSwipeDirection) {
            // Direction of the fling picks the target, and the distance is what remains to it.
            // Example, top with full 800, collapsed 100 and current 500: yVelocity 1200 expands
            // with dy 300, while -1200 collapses with dy 400.
            case left:
                isExpand = xVelocity > MIN_SWIPE_VELOCITY;

                dx = isExpand ? mFirstWidth - mCurrentWidth : mCurrentWidth - mCollapsedValue;
                break;
            case top:
                isExpand = yVelocity > MIN_SWIPE_VELOCITY;
                dy = isExpand ? mFirstHeight - mCurrentHeight : mCurrentHeight - mCollapsedValue;
                break;
            case right:
                isExpand = xVelocity < -MIN_SWIPE_VELOCITY;
                dx = isExpand ? mFirstWidth - mCurrentWidth : mCurrentWidth - mCollapsedValue;
                break;
            case bottom:
                isExpand = yVelocity < -MIN_SWIPE_VELOCITY;
                dy = isExpand ? mFirstHeight - mCurrentHeight : mCurrentHeight - mCollapsedValue;
                break;
        }

        // velocity is high enough to start animation
        mAnimationDuration = computeSettleDuration(dx, dy, (int) xVelocity, (int) yVelocity);

        if (isExpand) {
            expand();
        } else {
            collapse();
        }

        return true;
    }

    private void init() {
        // At most two children; with none, getChildAt(0) returns null and the check below throws.
        if (getChildCount() > 2) {
            throw new RuntimeException("ExpandableViewLayout can contain only two childs - content and handler");
        }

        ViewConfiguration vc = ViewConfiguration.get(getContext());

        // Touch slop and fling velocity limits from ViewConfiguration.
        mTouchSlop = vc.getScaledTouchSlop();
        mMaxVelocity = vc.getScaledMaximumFlingVelocity();
        mMinVelocity = vc.getScaledMinimumFlingVelocity();

        mContentView = getChildAt(0);

        if (mContentView == null) {
            throw new RuntimeException("ExpandableViewLayout should contain one child!");
        }

        mHandlerView = getChildCount() > 1 ? getChildAt(1) : null;

        // disable click on handle
        if (mHandlerView != null) {
            // An empty listener makes the handler clickable, so it consumes the down. Otherwise,
            // with no child taking the down, the rest of the gesture would not reach this layout,
            // and neither tap detection nor drag interception would see it.
            mHandlerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
        }

        // Dimensions are not available at the start
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so postInit runs only once.
                mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                postInit();
            }
        });

        mListeners.add(this);
    }

    private boolean isMotionEventOverView(final MotionEvent ev, final View view) {
        // Compares raw screen coordinates with the handler's on-screen rect, rounding to the
        // nearest pixel; a handler with no visible area never matches.
        if (view != null && view.getGlobalVisibleRect(mDraggableRect)) {
            int x = (int) (ev.getRawX() + 0.5f);
            int y = (int) (ev.getRawY() + 0.5f);
            return mDraggableRect.contains(x, y);
        }
        return false;
    }

    private boolean isVerticalDirection() {
        return (mSwipeDirection == SwipeDirection.top || mSwipeDirection == SwipeDirection.bottom);
    }

    /**
     * Callback animations of expands and collapse process
     */
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        // Progress is 0 when collapsed and 1 when full. Example: full 800, collapsed 100, value
        // 450 gives 350 / 700 = 0.5.
        public void onAnimationUpdate(final ValueAnimator animator) {
            final float ratio;
            if (isVerticalDirection()) {
                mCurrentHeight = (Integer) animator.getAnimatedValue();
                float sizeRatio = mCurrentHeight - mCollapsedValue;
                float fullRatio = mFirstHeight - mCollapsedValue;
                ratio = sizeRatio / fullRatio;
            } else {
                mCurrentWidth = (Integer) animator.getAnimatedValue();
                float sizeRatio = mCurrentWidth - mCollapsedValue;
                float fullRatio = mFirstWidth - mCollapsedValue;
                ratio = sizeRatio / fullRatio;
            }
            translateHandler();

            for (final ExpandableLayoutListener listener : mListeners) {
                listener.onExpandingProgress(ratio);
            }

            invalidate();
        }
    };

    private void postInit() {
        // Runs after the first layout, when the content has a measured size. Both sizes start from
        // the full size unless isCollapsed is already set.
        mFirstHeight = mContentView.getHeight();
        mFirstWidth = mContentView.getWidth();

        mInitialHeight = isCollapsed ? mCollapsedValue : mFirstHeight;
        mInitialWidth = isCollapsed ? mCollapsedValue : mFirstWidth;

        // Only the swipe-axis size takes the initial value; the other dimension stays full.
        mCurrentWidth = isVerticalDirection() ? mFirstWidth : mInitialWidth;
        mCurrentHeight = isVerticalDirection() ? mInitialHeight : mFirstHeight;

        // Collapse on start is applied without animation, once the full size is known.
        if (isCollapsedOnStart) {
            collapseInstantly();
        }
    }

    /**
     * read attributes from xml
     * @param context
     * @param attrs
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0);

        try {
            mCollapsedValue = typedArray.getDimensionPixelSize(R.styleable.ExpandableLayout_collapsedSize, 0);
            // Default ordinal 1 selects top.
            final int swipeDirectionOrdinal = typedArray.getInt(R.styleable.ExpandableLayout_swipe_direction, 1);
            mSwipeDirection = SwipeDirection.values()[swipeDirectionOrdinal];

            isCollapsedOnStart = typedArray.getBoolean(R.styleable.ExpandableLayout_isCollapsed, false);
            isSwipeOnlyOnHandler = typedArray.getBoolean(R.styleable.ExpandableLayout_isSwipeOnlyOnHandler, true);
        } finally {
            typedArray.recycle();
        }

    }

    /**
     * Change size of expanded/collapsed view attached to swipe
     * @param x
     * @param y
     */
    private void resizeContentView(final float x, final float y) {
        float ratio = 0;

        // Example, top with a drag starting at size 100 and the finger moved from y 50 to y 400:
        // the height becomes 450, then is clamped between the collapsed and full sizes.
        int width = (int) (mInitialWidth + getXOffset(x));
        int height = (int) (mInitialHeight + getYOffset(y));


        switch (mSwipeDirection) {
            case left:
            case right:
                float sizeRatio;

                if (width > mFirstWidth) {
                    width = mFirstWidth;
                }
                if (width < mCollapsedValue) {
                    width = mCollapsedValue;
                }

                sizeRatio = width - mCollapsedValue;
                mCurrentWidth = width;
                // Same progress scale as the animator: 0 when collapsed, 1 when full.
                ratio = sizeRatio / (mFirstWidth - mCollapsedValue);

                break;

            case top:
            case bottom:

                if (height > mFirstHeight) {
                    height = mFirstHeight;
                }
                if (height < mCollapsedValue) {
                    height = mCollapsedValue;
                }

                mCurrentHeight = height;

                sizeRatio = height - mCollapsedValue;
                ratio = sizeRatio / (mFirstHeight - mCollapsedValue);

                break;
        }

        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onExpandingProgress(ratio);
        }

        invalidate();
        // Kept for handleHalfScreen to measure the drag distance at release.
        mLastDownX = x;
        mLastDownY = y;
    }

    private void startDragging(final MotionEvent ev) {
        // The origin moves to where the drag was claimed, so any travel before that point (within
        // the slop) does not resize the content.
        mFirstDownX = ev.getX();
        mFirstDownY = ev.getY();

        isDragging = true;
        // events for starting drag
        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onStartDragging();
        }
    }

    /**
     * translate handler view by axis. Has different implementation for honeycomb and higher
     */
    private void translateHandler() {
        if (mHandlerView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            translateHandlerOld();
            return;
        }

        switch (mSwipeDirection) {
            case left:
                // The handler shifts by the amount the content is short of full. Example, left
                // with full 800 and current 300: translation -500. The extra Y offset applies only
                // to vertical directions.
                mHandlerView.setTranslationX(-mFirstWidth + mCurrentWidth);
                break;
            case top:

                mHandlerView.setTranslationY(-mFirstHeight + mCurrentHeight + handlerAdditionalTranslationY);
                break;
            case right:
                mHandlerView.setTranslationX(mFirstWidth - mCurrentWidth);
                break;
            case bottom:
                mHandlerView.setTranslationY(mFirstHeight - mCurrentHeight + handlerAdditionalTranslationY);
                break;
        }
    }

    /*
     * sync handler view with content view
     */
    private void translateHandlerOld() {
        // Before Honeycomb the handler is moved with margins instead of translation, which
        // requires FrameLayout params; requestLayout applies them.
        switch (mSwipeDirection) {
            case left:
                ((LayoutParams) mHandlerView.getLayoutParams()).leftMargin = -mFirstWidth + mCurrentWidth;
                break;
            case top:
                ((LayoutParams) mHandlerView.getLayoutParams()).bottomMargin = mFirstHeight - mCurrentHeight;
                break;
            case right:
                ((LayoutParams) mHandlerView.getLayoutParams()).leftMargin = mFirstWidth - mCurrentWidth;
                break;
            case bottom:
                ((LayoutParams) mHandlerView.getLayoutParams()).topMargin = mFirstHeight - mCurrentHeight;
                break;
        }
        mHandlerView.requestLayout();
    }

    /**
     * update params of layouts
     * @param width
     * @param height
     */
    private void updateLayoutParams(final int width, final int height) {
        // Sets the content's layout size. It is restored to full before growing and shrunk to the
        // current size after a collapse.
        mContentView.getLayoutParams().width = width;
        mContentView.getLayoutParams().height = height;
        mContentView.requestLayout();
    }

    public void expand() {
        if (isAnimated) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            expandInstantly();
            return;
        }

        // The full layout size is restored first so the content can grow; the clip limits what is
        // visible during the animation.
        updateLayoutParams(mFirstWidth, mFirstHeight);

        ValueAnimator expandContentViewAnimator;
        if (isVerticalDirection()) {
            expandContentViewAnimator = ValueAnimator.ofInt(mCurrentHeight, mFirstHeight);
        } else {
            expandContentViewAnimator = ValueAnimator.ofInt(mCurrentWidth, mFirstWidth);
        }

        expandContentViewAnimator.addUpdateListener(mAnimatorUpdateListener);
        expandContentViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                for (final ExpandableLayoutListener listener : mListeners) {
                    listener.onExpanded();
                }
            }
        });
        expandContentViewAnimator.setInterpolator(new DecelerateInterpolator());
        expandContentViewAnimator.setDuration(mAnimationDuration);

        // To prevent some errors
        isAnimated = true;

        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onExpand();
        }

        // beginning of animation for expanding the View
        expandContentViewAnimator.start();
    }

    public void expandInstantly() {
        // Acts only when collapsed; it ignores isAnimated.
        if (!isCollapsed) {
            return;
        }

        updateLayoutParams(mFirstWidth, mFirstHeight);
        if (isVerticalDirection()) {
            mCurrentHeight = mFirstHeight;
        } else {
            mCurrentWidth = mFirstWidth;
        }
        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onExpand();
            listener.onExpanded();
        }

        invalidate();
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public boolean isTouchIntercepted(final double x, final double y) {
        // Needs travel past the slop along the swipe axis and under it across the axis. Example,
        // vertical with slop 16: dx 5 and dy 20 passes, while dx 20 and dy 40 does not.
        return isVerticalDirection() ? (y > mTouchSlop && x < mTouchSlop) : (x > mTouchSlop && y < mTouchSlop);
    }

    @Override
    public void onCollapse() {
    }

    @Override
    public void onCollapsed() {
        // After any collapse, the next drag starts from the collapsed size, progress reports 0,
        // and the content's layout params shrink to the current size (collapsed on the axis, full
        // on the other).
        isAnimated = false;
        isCollapsed = true;
        mInitialWidth = mInitialHeight = mCollapsedValue;
        translateHandler();
        // events for ending the collapse
        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onExpandingProgress(0);
        }
        updateLayoutParams(mCurrentWidth, mCurrentHeight);
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onExpanded() {
        // After expanding, drags start from the full size; the layout params stay at full, set
        // when the expand began.
        isAnimated = false;
        isCollapsed = false;
        mInitialHeight = mFirstHeight;
        mInitialWidth = mFirstWidth;
        translateHandler();

        /** events for ending the expanded **/
        for (final ExpandableLayoutListener listener : mListeners) {
            listener.onExpandingProgress(1);
        }
    }

    @Override
    public void onExpandingProgress(final float expandRatio) {
    }

    @Override
    public void onFinishInflate() {
        // Runs before super, once the inflated children exist, so the content and handler are
        // found.
        init();
        super.onFinishInflate();
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only later size changes are handled; the first one, with oldh 0, is left to postInit.
        // The full height follows the change in this layout's height.
        if (oldh > 0) {
            /** check parent layout change (reduce... small) **/
            mFirstHeight += (h - oldh);
            if (isCollapsed ^= true) {
                this.expandInstantly();
            } else {
                this.collapseInstantly();
            }
        }

    }

    @Override
    public void onStartDragging() {
        // A drag from the collapsed state needs the full layout size so the growing content can be
        // drawn.
        if (isCollapsed) {
            updateLayoutParams(mFirstWidth, mFirstHeight);
        }
    }

    public void setHandlerAdditionalTranslationY(int handlerAdditionalTranslationY) {
        this.handlerAdditionalTranslationY = handlerAdditionalTranslationY;
        // Applied at once, so the handler moves without waiting for the next drag or animation.
        translateHandler();
    }

    /**
     * Takes effect only if set before postInit runs after the first layout.
     */
    public void setIsCollapsedOnStart(final boolean isCollapsedOnStart) {
        this.isCollapsedOnStart = isCollapsedOnStart;
    }

    public void setSwipeAvailable(final boolean isSwipeAvailable) {
        this.isSwipeAvailable = isSwipeAvailable;
    }

    public void toggle() {
        // Uses the fixed duration, since a previous fling may have left a computed one.
        mAnimationDuration = EXPAND_COLLAPSE_DURATION;
        if (isCollapsed) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return super.onInterceptTouchEvent(ev);
        }
        // Never intercepts while animating. A drag is claimed only when swiping is enabled and no
        // drag is in progress; otherwise FrameLayout's default decides.
        return !isAnimated && (isSwipeAvailable && !isDragging ? handleInterceptEvent(ev) || super.onInterceptTouchEvent(ev)
                : super.onInterceptTouchEvent(ev));

    }

    /**
     * handle touch event. If we on touch on handler view - track a movement, if not - does nothing
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return super.onTouchEvent(ev);
        }
        // Touches are ignored while animating; outside a drag, FrameLayout handles them; during a
        // drag, every event goes to handleDraggingEvent.
        if (isAnimated) {
            return false;
        } else if (!isDragging) {
            return super.onTouchEvent(ev);
        }
        return handleDraggingEvent(ev);
    }

    /**
     * draw content and handler
     * @param canvas
     * @param child
     * @param drawingTime
     * @return
     */
    @Override
    public boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        // The content is clipped to its current size, and the restore undoes the save made in
        // getCanvasForChild.
        final Canvas canvasForChild = getCanvasForChild(canvas, child);

        boolean result = super.drawChild(canvasForChild, child, drawingTime);

        canvasForChild.restore();

        return result;
    }

    /**
     * fix problem of ignoring click on handler. Does not ignore hit and test point has intersection with handler view.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Every down is recorded here, whether or not it lands on the handler, so
        // detectToggleGesture always measures from the gesture's start.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFirstDownX = ev.getX();
                mFirstDownY = ev.getY();
                break;
        }

        // The toggle runs before normal dispatch, so children still receive the event.
        if (detectToggleGesture(ev)) {
            toggle();
        }

        return super.dispatchTouchEvent(ev);
    }
}
