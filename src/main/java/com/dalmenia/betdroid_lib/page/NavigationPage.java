package com.dalmenia.betdroid_lib.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public abstract class NavigationPage {

    public Context mContext;
    public ViewGroup mView;
    private Animator mOpenAnimator;
    private Animator mCloseAnimator;

    private List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public NavigationPage(Context context) {
        mContext = context;
    }

    public final void createView(View view) {
        // The cast requires the view to be a ViewGroup. initViews runs only after mView is set, so
        // subclasses can use it there.
        mView = (ViewGroup) view;
        initViews();
    }

    public void openInstantly() {
        mView.setVisibility(View.VISIBLE);
        for (Listener listener : mListeners) {
            listener.onOpened(this);
        }
    }

    /**
     * Open the NavigationPage with an animation.
     */
    public void open() {
        mView.setVisibility(View.VISIBLE);
        // A zero width or height means the view has not been laid out yet. Animators built now
        // would use a zero width, so opening waits for the first global layout and then retries.
        if (mView.getWidth() == 0 || mView.getHeight() == 0) {
            // HAX : No width/height on initial open. Listen for global layout and init animations then.
            mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs only once. The open() below
                    // then re-enters with a measured size.
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // This rebuilds both animators from the measured width and replaces any built
                    // earlier with a zero size.
                    initAnimations();
                    open();
                }
            });
            return;
        }

        // Animators are built lazily and set back to null by onDestroy, so they are rebuilt on the
        // next open or close.
        if (mOpenAnimator == null || mCloseAnimator == null) {
            initAnimations();
        }
        mOpenAnimator.start();
    }

    private void initAnimations() {
        mOpenAnimator = getOpenAnimator();
        mCloseAnimator = getCloseAnimator();
    }

    public Animator getOpenAnimator() {
        // The width is read once, here. A later resize leaves the stored start value as it was,
        // for example 1080 to 0 after the view has changed width.
        Animator anim = ObjectAnimator.ofFloat(mView, "translationX", mView.getWidth(), 0.0F);
        anim.setDuration(320L);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The page's own hook runs before the listeners, so it sees the stack before
                // PageNavigation pushes this page.
                onOpened();
                for (Listener listener : mListeners) {
                    listener.onOpened(NavigationPage.this);
                }
            }
        });
        return anim;
    }

    public Animator getCloseAnimator() {
        Animator anim = ObjectAnimator.ofFloat(mView, "translationX", 0.0F, mView.getWidth());
        anim.setDuration(320L);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // closeInstantly hides the view and notifies listeners first. PageNavigation
                // therefore pops the stack before this page's onClosed runs.
                closeInstantly();
                onClosed();
            }
        });
        return anim;
    }

    public void close() {
        if (mOpenAnimator == null || mCloseAnimator == null) {
            initAnimations();
        }
        onClosing();
        mCloseAnimator.start();
    }

    public void onClosing() {    }

    public void closeInstantly() {
        mView.setVisibility(View.GONE);
        onClosing();
        for (Listener listener : mListeners) {
            listener.onClosed(this);
        }
    }

    /**
     * Called when the page has been opened.
     */

    public abstract void onOpened();

    /**
     * Called when the page is overlapped by some other page.
     */
    public abstract void onOverlapped();

    /**
     * Called when some other page is about to be opened and
     * overlap this page.
     */

    public void onOverlapping() { }

    /**
     * Called when the page overlapping this page is about to be closed.
     */
    public void onReleasing() { }


    /**
     * Called when the page overlapping this page has been closed and removed from the stack.
     */
    public abstract void onReleased();

    /**
     * Called when the page has been closed.
     */

    public abstract void onClosed();

    /**
     * Called when this page is destroyed.
     */
    public void onDestroy() {
        // Clearing the animators makes the next open or close rebuild them from the current width.
        mOpenAnimator = null;
        mCloseAnimator = null;
    }

    /**
     * Called when a page in {@link com.dalmenia.betdroid_lib.page.PageNavigation} need to resume (during life cycle)
     */
    public abstract void onResume();

    /**
     * Called when a page in {@link com.dalmenia.betdroid_lib.page.PageNavigation} need to pause (during life cycle)
     */
    public abstract void onPause();

    /**
     *
     * @return Returns true to indicate back event has been handled; false otherwise.
     */
    public boolean onBackPressed() {
        return false;
    }

    public View getView() {
        return mView;
    }

    public void registerListener(Listener listener) {
        // Duplicates are kept, so a listener added twice is called twice. Removing it takes out
        // one occurrence.
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public abstract void initViews();

    public static interface Listener {
        public void onOpened(NavigationPage page);
        public void onClosed(NavigationPage page);
    }

}
