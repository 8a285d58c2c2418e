/*
 * Base for screens the home activity navigates between. On attach it stores the activity, context,
 * resources and application and subscribes to carousel edit-mode changes; on detach it
 * unsubscribes. A settled flag is set true when entering ends, on uncover or activity resume, and
 * false when exit starts, on cover or activity pause; subclasses read it through isSettled.
 * onCreateView inflates the subclass's layout and fills an optional header panel whose close
 * button triggers back navigation. Touch down and up events passed in by callers are forwarded to
 * the registered touch listeners.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselController;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;

import java.util.ArrayList;
import java.util.List;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * Basic navigable screen implementation.
 */
public abstract class AbstractNavigableFragment extends Fragment implements NavigableFragment,
        CarouselController.Listener {
    private boolean mSettled = false;
    public HomeActivity mHomeActivity;
    public Context mContext;
    public Resources mResources;
    public BetdroidApplication mApplication;
    /**
     * An ArrayList, so the same listener can be added twice and remove drops only its first
     * occurrence.
     */
    private List<OnNavigableTouchListener> mOnTouchListeners = new ArrayList<>();

    @Override
    public int getHeaderPanelTitleID() {
        // A subclass whose layout has the header panel must override this; getString(0) throws
        // Resources.NotFoundException.
        return 0;
    }

    @Override
    public void refresh() {
        // MUST BE OVERRIDE IF NEED REFRESH
    }

    @Override
    public void stopRefresh() {
        // MUST BE OVERRIDE IF NEED CANCEL REFRESH
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isContent() {
        return false;
    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    @Override
    public final Fragment getInstance() {
        return this;
    }

    @Override
    public void onStartEnter(boolean show) {
    }

    @Override
    public void onEndEnter() {
        mSettled = true;
    }

    @Override
    public void onStartExit(NavigableFragment nextFragment) {
        mSettled = false;
    }

    @Override
    public void onEndExit(NavigableFragment nextFragment) {
    }

    @Override
    public void onChangedContent(Bundle bundle) {
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // With no animation resource, neither onStartEnter nor onEndEnter is called from here.
        if (nextAnim == 0) {
            return null;
        }

        if (enter) {
            // The show flag is true only when the empty animation is used.
            onStartEnter(nextAnim == R.anim.empty);
        }

        Animation anim = AnimationUtils.loadAnimation(mContext, nextAnim);

        // Only content screens get onEndEnter, and so become settled, when the enter animation
        // ends.
        if (enter && isContent()) {
            anim.setAnimationListener(new LockAnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    AbstractNavigableFragment.this.onEndEnter();
                }
            });
        }

        return anim;
    }

    @Override
    public Animator getEnterAnimation(float xCoord, float yCoord) {
        // Slides the view vertically from yCoord back to its resting place.
        return ObjectAnimator.ofFloat(getView(),
                 "translationY", yCoord, 0.0f);
    }

    @Override
    public Animator getExitAnimation() {
        // Slides the view down by its own height, moving it out of its area.
        return ObjectAnimator.ofFloat(getView(), "translationY", 0.0f, getView().getHeight());
    }

    @Override
    public void onCover(NavigableFragment nextFragment) {
        mSettled = false;
    }

    @Override
    public void onUncover() {
        mSettled = true;
    }

    public final boolean isSettled() {
        return mSettled;
    }

    @Override
    public void onActivityResume() {
        mSettled = true;
    }

    @Override
    public void onActivityPause() {
        mSettled = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any activity other than HomeActivity throws ClassCastException.
        mHomeActivity = (HomeActivity) activity;
        // Holds the application context rather than the activity.
        mContext = mHomeActivity.getApplicationContext();
        mApplication = mHomeActivity.getBetdroidApplication();
        mResources = mContext.getResources();
        // Paired with removeEditModeListener in onDetach, so the listener is active only while
        // attached.
        mHomeActivity.getCarouselController().addEditModeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the container only supplies layout
        // parameters.
        View layout = inflater.inflate(getContentLayoutID(), container, false);
        View topPanel = layout.findViewById(R.id.ms2_fragment_header);
        if (topPanel != null) {
            TextView tv = topPanel.findViewById(R.id.ms2_header_title_textview);
            tv.setText(mResources.getString(getHeaderPanelTitleID()).toUpperCase());
            TextView closeBtn = topPanel.findViewById(R.id.ms2_header_close_button);
            closeBtn.setText("\uEA34");
            closeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Back navigation runs only when the click comes from the close button's id.
                    if (v.getId() == R.id.ms2_header_close_button) {
                        mHomeActivity.handleBackPressed();
                    }
                }
            });
        }
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHomeActivity.getCarouselController().removeEditModeListener(this);
        // Runs after the edit-mode listener is removed, so the activity is notified only once the
        // fragment is fully unsubscribed.
        mHomeActivity.onDetachFragment(this);
    }

    /**
     * On navigable screen touch down.
     * @param event motion event
     * @param view view on which event is fired.
     */
    public void onTouchDown(MotionEvent event, View view) {
        // Listeners are called in the order they were added. A listener that adds or removes
        // itself during the loop makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (OnNavigableTouchListener listener : mOnTouchListeners) {
            listener.onTouchDown(event, view);
        }
    }

    /**
     * On navigable screen touch up.
     * @param event motion event
     * @param view view on which event is fired.
     */
    public void onTouchUp(MotionEvent event, View view) {
        for (OnNavigableTouchListener listener : mOnTouchListeners) {
            listener.onTouchUp(event, view);
        }
    }

    /**
     * Add surface listener.
     * The listener will be executed when user touch down or up to the screen.
     * @param listener listener
     */
    public void addOnTouchListener(OnNavigableTouchListener listener) {
        mOnTouchListeners.add(listener);
    }

    /**
     * Remove surface listener.
     * @param listener listener
     */
    public void removeOnTouchListener(OnNavigableTouchListener listener) {
        mOnTouchListeners.remove(listener);
    }

    @Override
    public void onEditModeEnabled() {
    }

    @Override
    public void onEditModeDisabled() {
    }

    @Override
    public void onSwipe() {
        // A swipe acts the same as a back press.
        mHomeActivity.handleBackPressed();
    }

    /**
     * {@link ContentDescription}.
     * By default is null.
     * @return {@link ContentDescription}
     */
    public ContentDescription getContentDescription() {
        return null;
    }

    @Override
    public boolean isLoggedInRequired() {
        return false;
    }

    @Override
    public int getContentLayoutID() {
        // Subclasses must override this; onCreateView inflates whatever id is returned here.
        return 0;
    }

}
