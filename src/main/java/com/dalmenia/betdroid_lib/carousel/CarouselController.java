/*
 * Drives the home screen's horizontal carousel. It fills a drag-drop container with one view per
 * CarouselProvider item, appends an edit button, highlights the active item and passes taps to
 * HomeActivity's fragment manager. Starting a drag enters edit mode, and the done button leaves it
 * and saves the dragged order to the provider. Navigation state callbacks shrink or restore the
 * container and hide or show the edit button. The host must call onResume and onPause so provider
 * listening is registered and released; pausing also ends edit mode.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.view.CarouselDragDropLayout;
import com.dalmenia.betdroid_lib.carousel.view.CarouselView;
import com.dalmenia.betdroid_lib.carousel.view.DragDropLayout;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.navigation.ENPController;

import java.util.ArrayList;
import java.util.List;

public class CarouselController implements AdapterView.OnItemClickListener, CarouselProvider.OnChangeListener,
        ENPController.StateChangeListener, DragDropLayout.OnDraggingListener, View.OnClickListener {

    private CarouselDragDropLayout mContainer;
    private CarouselView mButtonEdit;
    private FrameLayout mButtonDoneContainer;

    private CarouselProvider mProvider = CarouselProvider.instance();
    private int mInitialWidth;
    /**
     * Remembers whether the edit button should show, so a rebuild while the navigation panel is
     * open keeps it hidden.
     */
    private boolean isButtonEditVisible = true;

    private List<Listener> mEditModeListeners = new ArrayList<>();


    public CarouselController(View root) {
        mContainer = root.findViewById(R.id.carousel_container);
        DragDropLayout.DragDropScroll scrollView = root.findViewById(R.id.carousel_scroll);
        mContainer.setScrollView(scrollView);

        final View shadowLeft = root.findViewById(R.id.carousel_shadow_left);
        final View shadowRight = root.findViewById(R.id.carousel_shadow_right);
        // The left shadow starts hidden and the right one shown; any scroll shows both, and the
        // start or end callbacks hide the matching side's shadow.
        shadowLeft.setVisibility(View.GONE);

        scrollView.setScrollListener(new DragDropLayout.OnScrollChangedListener() {
            @Override
            public void onScrollStart() {
                shadowLeft.setVisibility(View.GONE);
            }

            @Override
            public void onScrollEnd() {
                shadowRight.setVisibility(View.GONE);
            }

            @Override
            public void onScrollChanged(int scrollX, int y, int oldX, int oldY) {
                shadowLeft.setVisibility(View.VISIBLE);
                shadowRight.setVisibility(View.VISIBLE);
            }
        });

        // Full display width in pixels; every width change below is computed from this base.
        mInitialWidth = mContainer.getResources().getDisplayMetrics().widthPixels;
        mContainer.setOnItemClickListener(this);
        mContainer.setOnDraggingListener(this);

        mButtonDoneContainer = root.findViewById(R.id.carousel_btn_done);
        TextView buttonDone = mButtonDoneContainer.findViewById(R.id.item_image);
        buttonDone.setText("\ue995");
        mButtonDoneContainer.setOnClickListener(this);

        updateCarouselItems(mProvider.getMainBarItems());
    }

    /**
     * Reads the order from the container's children, so after dragging it reflects the user's
     * arrangement; every child must be a CarouselView or the cast fails.
     */
    private List<CarouselItem> getListItems() {
        List<CarouselItem> items = new ArrayList<>();

        for (int i = 0; i < mContainer.getChildCount(); i++) {
            items.add(((CarouselView) mContainer.getChildAt(i)).getItem());
        }

        return items;
    }

    /**
     * A null item leaves the highlight unchanged; a LOBBY item also scrolls the parent back to
     * x=0, and any failure there, such as a parent that isn't a HorizontalScrollView, is ignored.
     */
    private void setActive(final CarouselItem carouselItem, boolean triggeredByUser) {
        if (carouselItem != null) {
            mContainer.setCurrentCarouselItem(carouselItem, triggeredByUser);
        }

        try {
            if ((carouselItem != null) && (carouselItem.getType() == CarouselType.LOBBY)) {
                ((HorizontalScrollView) mContainer.getParent()).smoothScrollTo(0, 0);
            }
        } catch (Exception ex) {
            // Do nothing.
        }
    }

    /**
     * Rebuilds all views from scratch, always appending the edit button last with its own inactive
     * colors, then re-highlights the provider's active item as not user-triggered.
     */
    private void updateCarouselItems(List<CarouselItem> items) {
        mContainer.removeAllViews();

        Context context = mContainer.getContext();
        for (CarouselItem item : items) {
            mContainer.addView(CarouselView.create(context, item));
        }

        mButtonEdit = CarouselView.create(context, DefaultCarouselItem.EDIT);
        int inactiveColor = ContextCompat.getColor(context, R.color.carousel_edit_button);
        mButtonEdit.setInactiveTextColor(inactiveColor);
        mButtonEdit.setInactiveIconColor(inactiveColor);
        mButtonEdit.update();

        mContainer.addView(mButtonEdit);
        mButtonEdit.setVisibility(isButtonEditVisible ? View.VISIBLE : View.GONE);

        setActive(mProvider.getActiveCarouselItem(), false);
    }

    public void addEditModeListener(Listener listener) {
        mEditModeListeners.add(listener);
    }

    /**
     * Returns true only when it actually left edit mode; during a drag or outside edit mode it
     * does nothing and returns false. Listeners hear first, then the done button animates out, the
     * width returns to full, the new order is saved to the provider and the active item is
     * re-highlighted.
     */
    public boolean disableEditMode() {
        if (!isDraggingMode() && isEditMode()) {

            for (Listener listener : mEditModeListeners) {
                listener.onEditModeDisabled();
            }

            Animation animation = AnimationUtils.loadAnimation(
                    mContainer.getContext(), R.anim.carousel_done_out);
            BwinAnimationUtils.hideView(mButtonDoneContainer, animation, View.GONE);

            mContainer.stopEditMode();
            mContainer.changeWidth(mInitialWidth);

            List<CarouselItem> items = getListItems();
            mProvider.updateItemsWithNewOrder(items);

            onCurrentCarouselItemChanged(mProvider.getActiveCarouselItem());
            return true;
        }

        return false;
    }

    /**
     * Listeners hear first; the edit button is then removed and the width shrinks by the button's
     * width, e.g. a 1080 px screen and a 120 px button give 960 px, before the done button
     * animates in.
     */
    public void enableEditMode() {

        for (Listener listener : mEditModeListeners) {
            listener.onEditModeEnabled();
        }

        mContainer.removeView(mButtonEdit);
        mContainer.changeWidth(mInitialWidth - mButtonEdit.getWidth());
        mContainer.startEditMode();

        Animation animation = AnimationUtils.loadAnimation(
                mContainer.getContext(), R.anim.carousel_done_in);
        BwinAnimationUtils.showView(mButtonDoneContainer, animation);
    }

    public boolean isDraggingMode() {
        return mContainer.isDraggingMode();
    }

    public boolean isEditMode() {
        return mContainer.isEditMode();
    }

    @Override
    public void onClick(View v) {
        disableEditMode();
    }

    @Override
    public void onCurrentCarouselItemChanged(CarouselItem item) {
        setActive(item, true);
    }

    @Override
    public void onEndClosing() {
        isButtonEditVisible = true;
        mButtonEdit.setVisibility(View.VISIBLE);
        mContainer.changeWidth(mInitialWidth);
        mContainer.setEditModeEnabled(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = view.getContext();
        ((HomeActivity) context).getHomeFManager().onRequestEntity(((CarouselView) view).getItem());
    }

    @Override
    public void onItemsChanged(List<CarouselItem> items) {
        updateCarouselItems(items);
    }

    @Override
    public void onBottomItemsChanged(List<CarouselItem> items) {
    }

    public void onPause() {
        // Ends any edit mode first, so a reordered list is saved before listening stops.
        disableEditMode();
        mProvider.unregisterOnChangeListener(this);
    }

    public void onResume() {
        mProvider.registerOnChangeListener(this);
    }

    @Override
    public void onStartClosing() {
    }

    @Override
    public void onStartDragging(View v, boolean dragged, int position) {
        // Only a call with dragged false enters edit mode.
        if (!dragged) {
            enableEditMode();
        }
    }

    @Override
    public void onStartOpening() {
        // Opening navigation blocks edit mode, hides the edit button and narrows the container by
        // the breadcrumb button width, e.g. 1080 px minus 150 px gives 930 px; onEndClosing undoes
        // each step.
        mContainer.setEditModeEnabled(false);
        isButtonEditVisible = false;
        mContainer.changeWidth(mInitialWidth - mContainer.getResources()
                .getDimensionPixelOffset(R.dimen.bread_crumb_button_width));
        mButtonEdit.setVisibility(View.GONE);
    }

    public void removeEditModeListener(Listener listener) {
        mEditModeListeners.remove(listener);
    }

    @Override
    public void onEndOpening() {
    }

    @Override
    public void onEndDragging(View v, int position) {
    }

    /**
     * Notified before the carousel changes its views when entering or leaving edit mode.
     */
    public interface Listener {
        void onEditModeEnabled();

        void onEditModeDisabled();
    }
}
