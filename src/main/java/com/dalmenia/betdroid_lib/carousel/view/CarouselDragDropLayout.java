/*
 * Drag-and-drop strip of carousel tiles that adds carousel-specific edit-mode behaviour to
 * DragDropLayout. A long press enters edit mode unless it lands on the edit button. Entering edit
 * mode locks the carousel provider, marks every tile active and starts a jitter rotation; leaving
 * it unlocks the provider and clears the animations. While a tile is dragged it is enlarged and
 * shifted and its label fades out, and swapped tiles jitter while they slide by one tile size. The
 * layout also highlights the tile matching a chosen item and can ask the parent scroll view to
 * bring it into view.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class CarouselDragDropLayout extends DragDropLayout {

    /**
     * Horizontal shift in pixels, from 13.4 dp at the device density, applied to the dragged tile
     * together with the 1.42 scale.
     */
    private final float TRANSLATE_COEFF = UiHelper.getPixelForDp(BetdroidApplication.instance(), 13.4f);

    /**
     * When setEditModeEnabled clears this flag, a long press no longer enters edit mode.
     */
    private boolean mEditModeEnabled = true;

    public CarouselDragDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        // Only carousel views that are not attached to a parent yet are added
        if (child instanceof CarouselView && child.getParent() == null) {
            super.addView(child);
        }
    }

    /**
     * Sets the width on this layout and, when present, on its scroll view, and requests layout on
     * both so the new width takes effect.
     */
    public void changeWidth(int newWidth) {
        getLayoutParams().width = newWidth;
        if (scrollView != null) {
            scrollView.getLayoutParams().width = newWidth;
            scrollView.requestLayout();
        }
        requestLayout();
    }

    @Override
    public boolean enableEditModeByLongClick() {
        // Needs a selected child (a position above -1) that is not the edit button; a long press
        // on the edit button returns false.
        if (mEditModeEnabled && selectedItemPosition > -1 && !isEditButton(getChildAt(selectedItemPosition))) {
            return true;
        }
        return false;
    }

    @Override
    public Animation getStartDraggingAnimation() {
        AnimationSet animation = new AnimationSet(true);
        animation.setDuration(200L);
        animation.setInterpolator(BwinAnimationUtils.ACCELERATE_DECELERATE_INTERPOLATOR);

        // Scale and shift share the set's 200 ms duration and interpolator, and fill-after keeps
        // the tile enlarged and shifted once the animation ends.
        animation.addAnimation(new ScaleAnimation(1.0f, 1.42f, 1.0f, 1.42f));
        animation.addAnimation(new TranslateAnimation(0.0f, -TRANSLATE_COEFF, 0.0f, 0.0f));
        animation.setFillEnabled(true);
        animation.setFillAfter(true);

        return animation;
    }

    @Override
    public void prepareDraggingView() {
        super.prepareDraggingView();
        // The dragged tile's label is hidden while it is dragged and shown again in
        // stopDraggingMode.
        setTextVisibility(View.INVISIBLE, R.anim.disappear);
    }

    public void setAllChildActive(boolean active) {
        // The overridden getChildAt casts each child to CarouselView, which addView ensures by
        // refusing any other view.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            CarouselView child = getChildAt(i);
            if (child != null) {
                child.setActive(active);
            }
        }
    }

    public void setCurrentCarouselItem(CarouselItem newItem, boolean scrollToItem) {
        for (int i = 0; i < getChildCount(); i++) {
            final CarouselView child = getChildAt(i);
            // A tile matches only if both type and name are equal, so two TOP_SPORT tiles with
            // different names are told apart; newItem.getName() must not be null.
            if (newItem.getType() == child.getItem().getType() && newItem.getName().equals(child.getItem().getName())) {
                child.setActive(true);
                if (scrollToItem) {
                    final int activeIndex = i;
                    // The scroll is posted to run later on the UI thread, and the parent is
                    // type-checked because this layout may sit in another kind of parent.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ViewParent parent = getParent();
                            if (parent instanceof DragDropHorizontalScrollView) {
                                ((DragDropHorizontalScrollView) parent).adjustItemInScroll(child, activeIndex);
                            }
                        }
                    });
                }
            } else {
                child.setActive(false);
            }
        }
    }

    public void setEditModeEnabled(boolean enabled) {
        mEditModeEnabled = enabled;
    }

    @Override
    public void startEditMode() {
        // The provider is locked before the base enters edit mode and unlocked in stopEditMode
        // once the base has left it.
        CarouselProvider.instance().setLockedState(true);
        setAllChildActive(true);
        // When the last child is the edit button it is left out of the jitter; with five children
        // ending in the edit button, only the first four rotate.
        boolean isForward = (!isEditButton(getChildAt(getChildCount() - 1)));
        animateMoveAllItems(isForward);
        super.startEditMode();
    }

    @Override
    public void startSwapAnimation(final View child, final int direction, final int fromX, final int fromY) {
        final AnimationSet swapAnimation = new AnimationSet(true);

        // The slide is one tile's width or height, so the tile lands in its neighbour's slot; a
        // 100-pixel tile at fromX 0 with direction 1 ends at 100.
        final int childSize = (getOrientation() == LinearLayout.HORIZONTAL) ? child.getWidth() : child.getHeight();
        TranslateAnimation move = new TranslateAnimation(fromX, fromX + direction * childSize, 0, 0);
        if (getOrientation() == LinearLayout.VERTICAL) {
            move = new TranslateAnimation(0, 0, fromY, fromY + direction * childSize);
        }
        move.setInterpolator(new AccelerateDecelerateInterpolator());
        move.setDuration(200);
        move.setFillEnabled(true);
        move.setFillAfter(true);

        // Combines the endless jitter with the slide, so the swapped tile keeps shaking after it
        // moves.
        swapAnimation.addAnimation(createFastRotateAnimation());
        swapAnimation.addAnimation(move);
        child.startAnimation(swapAnimation);
    }

    @Override
    public void stopDraggingMode() {
        super.stopDraggingMode();
        setTextVisibility(View.VISIBLE, R.anim.appear);
        // Passes true, so the jitter starts again on every child, including the edit button.
        animateMoveAllItems(true);
    }

    @Override
    public void stopEditMode() {
        super.stopEditMode();
        CarouselProvider.instance().setLockedState(false);
        clearAnimations();
    }

    private void animateMoveAllItems(boolean forward) {
        int count = getChildCount();
        if (!forward) {
            count--;
        }
        for (int i = 0; i < count; i++) {
            View carouselView = getChildAt(i);
            carouselView.startAnimation(createFastRotateAnimation());
        }
    }

    private Animation createFastRotateAnimation() {
        // Rocks between -2 and +2 degrees around the tile centre, turning back every 60 ms without
        // end, until the animation is replaced or cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(-2.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(60);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        return rotateAnimation;
    }

    /**
     * Checks whether the view holds the carousel's edit button item.
     */
    private boolean isEditButton(View child) {
        // Casts to CarouselView, so the view passed in must be one with an item set.
        return ((CarouselView) child).getItem().getType() == CarouselType.EDIT;
    }

    private void setTextVisibility(int visibility, int animationRes) {
        // Reads the tile being dragged, so this must only run while currentDraggingView is set.
        View itemText = currentDraggingView.findViewById(R.id.item_text);
        itemText.setVisibility(visibility);
        Animation textAnim = AnimationUtils.loadAnimation(getContext(), animationRes);
        itemText.startAnimation(textAnim);
    }

    @Override
    public CarouselView getChildAt(int index) {
        return (CarouselView) super.getChildAt(index);
    }
}
