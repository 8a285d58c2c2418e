package com.dalmenia.betdroid_lib.page;

import android.os.Build;
import android.view.View;

import java.util.Stack;

/**
 *
 * Class that manage the {@link com.dalmenia.betdroid_lib.page.NavigationPage}.
 *
 * Any Activity using this should notify it of
 * events like onResume, onPause etc.
 *
 * It also handles back events.
 */
public class PageNavigation implements NavigationPage.Listener {

    /**
     * The top of the stack is the visible page. A page is pushed only after its opening has
     * finished.
     */
    private Stack<NavigationPage> mPages;

    /**
     * Transition means a page is currently being opened or closed.
     */
    private boolean isTransitioning;

    public PageNavigation() {
        mPages = new Stack<NavigationPage>();
    }

    public boolean openPage(NavigationPage page) {
        return openPage(page, false);
    }

    /**
     * Opens the page without the page transition animation.
     *
     * @param page The page to open
     */
    public boolean openPageInstantly(NavigationPage page) {
        return openPage(page, true);
    }

    private boolean openPage(NavigationPage page, boolean instantly) {
        // Only one transition may run at a time. A request made during one is dropped and returns
        // false. The flag is cleared in onOpened or onClosed.
        if (!isTransitioning) {
            isTransitioning = true;
            // This object listens only for the length of this transition and unregisters in
            // onOpened or onClosed.
            page.registerListener(this);

            NavigationPage currentPage = mPages.isEmpty() ? null : mPages.peek();
            if (currentPage != null) {
                currentPage.onOverlapping();
            }

            if (instantly) {
                page.openInstantly();
            }
            else {
                page.open();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onOpened(NavigationPage page) {
        page.unregisterListener(this);

        NavigationPage overlapped = mPages.isEmpty() ? null : mPages.peek();
        if (overlapped != null) {
            overlapped.onOverlapped();
            // The page underneath is hidden only once the new page is fully open, so it stays
            // visible beneath the page being opened.
            overlapped.getView().setVisibility(View.GONE);
        }
        addPageToStack(page);
        isTransitioning = false;
    }

    private void addPageToStack(NavigationPage page) {
        mPages.push(page);
    }

    @Override
    public void onClosed(NavigationPage closedPage) {
        closedPage.unregisterListener(this);

        // Cleanup animation view and reset translations for next use.
        View closedPageView = mPages.peek().getView();
        closedPageView.setVisibility(View.GONE);
        closedPageView.setTranslationX(0.0F);
        closedPageView.setTranslationY(0.0F);

        removeCurrentPageFromStack();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // HAX : Pre ICS clear animation
            closedPageView.clearAnimation();
            closedPageView.setVisibility(View.GONE);
        }
        // After the pop, the top is the page that was underneath the closed one.
        mPages.peek().onReleased();

        isTransitioning = false;
    }

    private NavigationPage removeCurrentPageFromStack() {
        return mPages.pop();
    }

    public void onPause() {
        getCurrentPage().onPause();
    }

    public void onResume() {
        getCurrentPage().onResume();
    }

    /**
     * Goes through every page of this stack, and calls their onDestroy()
     */
    public void notifyPagesDestroyed() {
        for (NavigationPage page : mPages) {
            page.onDestroy();
        }
    }

    /**
     *
     * @return Returns true to indicate back event has been handled; false otherwise.
     */
    public boolean onBackPressed() {
        if (!isTransitioning) {
            boolean back = mPages.peek().onBackPressed();
            if (back) {
                return true;
            } else {
                // The last page is never closed here. Returning false leaves the back event to the
                // caller.
                if (mPages.size()==1) {
                    return false;
                } else {
                    closeCurrentPage();
                    return true;
                }
            }
        } else {
            // Back presses during a transition are consumed and ignored.
            return true;
        }
    }

    private void closeCurrentPage() {
        NavigationPage currentPage = mPages.peek();
        isTransitioning = true;
        currentPage.registerListener(this);

        NavigationPage underlyingPage = null;
        if(mPages.size() > 1) {
            // This is the second page from the top, read by index below the top.
            underlyingPage = mPages.get(mPages.size()-2);
        }

        currentPage.close();

        // The underlying page is made visible after the close has started, so it shows beneath the
        // closing page.
        if (underlyingPage != null) {
            underlyingPage.getView().setVisibility(View.VISIBLE);
            underlyingPage.onReleasing();
        }

    }

    public NavigationPage getCurrentPage() {
        return mPages.isEmpty() ? null : mPages.peek();
    }

}
