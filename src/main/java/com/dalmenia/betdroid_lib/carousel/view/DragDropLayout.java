package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * A row of items that are tapped or reordered by dragging. A long press picks an item up (when the
 * subclass allows it); in edit mode any drag picks the touched item up. The item follows the
 * finger, trades places with each neighbour it passes halfway and is dropped where the finger
 * lifts. A tap that neither moved nor became a long press is reported as an item click.
 */
public abstract class DragDropLayout extends LinearLayout {

    /**
     * The scrolling view around the layout.
     */
    public interface DragDropScroll {
        void setScrollListener(OnScrollChangedListener listener);
    }

    public interface OnScrollChangedListener {
        void onScrollStart();

        void onScrollEnd();

        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface OnDraggingListener {
        /**
         * @param dragged false when a long press picked the item up, true when a drag did
         */
        void onStartDragging(View view, boolean dragged, int position);

        void onEndDragging(View view, int position);
    }

    protected View scrollView;
    protected int selectedItemPosition = -1;
    protected View currentDraggingView;

    private AdapterView.OnItemClickListener mOnItemClickListener;
    private OnDraggingListener mOnDraggingListener;
    private boolean mEditMode;
    private boolean mDraggingMode;
    private boolean mMoved;
    private float mDownX;
    private float mDownY;
    /** The finger position at which the dragged item sits in its slot. */
    private float mDragOriginX;
    private final int mTouchSlop;

    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            if (enableEditModeByLongClick()) {
                startDragging(false);
            }
        }
    };

    public DragDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollView(DragDropScroll scroll) {
        scrollView = (View) scroll;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnDraggingListener(OnDraggingListener listener) {
        mOnDraggingListener = listener;
    }

    public boolean isDraggingMode() {
        return mDraggingMode;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * Whether a long press on the selected item may pick it up.
     */
    public abstract boolean enableEditModeByLongClick();

    public abstract Animation getStartDraggingAnimation();

    /**
     * Animates a neighbour that traded places with the dragged item.
     *
     * @param direction -1 when it moved one slot left, 1 when it moved right
     */
    public abstract void startSwapAnimation(View child, int direction, int fromX, int fromY);

    public void startEditMode() {
        mEditMode = true;
    }

    public void stopEditMode() {
        mEditMode = false;
    }

    /**
     * Puts the dragged item back into its slot. currentDraggingView keeps the item.
     */
    public void stopDraggingMode() {
        mDraggingMode = false;
        if (currentDraggingView != null) {
            currentDraggingView.clearAnimation();
            currentDraggingView.setTranslationX(0);
            currentDraggingView.setTranslationZ(0);
        }
    }

    /**
     * Lifts the dragged item above its neighbours.
     */
    public void prepareDraggingView() {
        currentDraggingView.setTranslationZ(1);
        currentDraggingView.startAnimation(getStartDraggingAnimation());
    }

    public void clearAnimations() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                selectedItemPosition = findChildAt(mDownX);
                if (selectedItemPosition < 0) {
                    return false;
                }
                if (mEditMode) {
                    // In edit mode a drag moves the item rather than scrolling the strip.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && (Math.abs(event.getX() - mDownX) > mTouchSlop
                        || Math.abs(event.getY() - mDownY) > mTouchSlop)) {
                    mMoved = true;
                    removeCallbacks(mLongPress);
                    if (mEditMode && !mDraggingMode) {
                        startDragging(true);
                    }
                }
                if (mDraggingMode) {
                    dragTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPress);
                if (mDraggingMode) {
                    endDragging();
                } else if (!mMoved && !mEditMode && mOnItemClickListener != null) {
                    View child = getChildAt(selectedItemPosition);
                    mOnItemClickListener.onItemClick(null, child, selectedItemPosition, selectedItemPosition);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                if (mDraggingMode) {
                    endDragging();
                }
                return true;
            default:
                return true;
        }
    }

    private int findChildAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    private void startDragging(boolean dragged) {
        getParent().requestDisallowInterceptTouchEvent(true);
        mDraggingMode = true;
        currentDraggingView = getChildAt(selectedItemPosition);
        mDragOriginX = mDownX;
        if (mOnDraggingListener != null) {
            mOnDraggingListener.onStartDragging(currentDraggingView, dragged, selectedItemPosition);
        }
        prepareDraggingView();
    }

    /**
     * Moves the dragged item with the finger; past half of a neighbour's width the two trade slots.
     */
    private void dragTo(float x) {
        float offset = x - mDragOriginX;
        int index = indexOfChild(currentDraggingView);
        if (offset > 0 && index < getChildCount() - 1) {
            View next = getChildAt(index + 1);
            if (offset > next.getWidth() / 2f) {
                moveChild(next, index + 1, index);
                mDragOriginX += next.getWidth();
                startSwapAnimation(next, -1, next.getWidth(), 0);
            }
        } else if (offset < 0 && index > 0) {
            View previous = getChildAt(index - 1);
            if (-offset > previous.getWidth() / 2f) {
                moveChild(previous, index - 1, index);
                mDragOriginX -= previous.getWidth();
                startSwapAnimation(previous, 1, -previous.getWidth(), 0);
            }
        }
        selectedItemPosition = indexOfChild(currentDraggingView);
        currentDraggingView.setTranslationX(x - mDragOriginX);
    }

    private void moveChild(View child, int from, int to) {
        child.clearAnimation();
        detachViewFromParent(from);
        attachViewToParent(child, to, child.getLayoutParams());
        requestLayout();
        invalidate();
    }

    private void endDragging() {
        View view = currentDraggingView;
        int position = indexOfChild(view);
        stopDraggingMode();
        if (mOnDraggingListener != null) {
            mOnDraggingListener.onEndDragging(view, position);
        }
    }
}
