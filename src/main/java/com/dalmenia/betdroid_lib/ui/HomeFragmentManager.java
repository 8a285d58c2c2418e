package com.dalmenia.betdroid_lib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.page.PageNavigation;
import com.dalmenia.betdroid_lib.portal.CasinoLobbyPageController;
import com.dalmenia.betdroid_lib.portal.LiveCasinoPageController;
import com.dalmenia.betdroid_lib.portal.PortalHomePageController;
import com.dalmenia.betdroid_lib.portal.PromotionsPageController;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.WebCasinoGamesActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.ControllerFragment;
import com.dalmenia.betdroid_lib.ui.fragment.EventFragment;
import com.dalmenia.betdroid_lib.ui.fragment.LobbyFragment;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.fragment.TournamentFragment;
import com.dalmenia.betdroid_lib.ui.view.SwipedFragmentContainer;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;
import java.util.Stack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The home screen's navigation. Each request opens a home page in the content area: the pages
 * form the content stack, kept by PageNavigation, and the carousel marks the item of the page on
 * top. Navigable fragments are laid over the pages in the fragment container. Back closes the top
 * fragment, else the top page, but never the last page.
 *
 * Pages whose screens the app does not have yet are opened empty, so the request is recorded on
 * the content stack.
 */
public class HomeFragmentManager {

    private final HomeActivity mActivity;
    private final ViewGroup mContentContainer;
    private final SwipedFragmentContainer mFragmentContainer;
    private final PageNavigation mPageNavigation = new PageNavigation();
    private final Stack<HomePage> mContentStack = new Stack<>();
    private final Stack<NavigableFragment> mFragments = new Stack<>();
    private final CarouselProvider mProvider = CarouselProvider.instance();

    public HomeFragmentManager(HomeActivity activity) {
        mActivity = activity;
        mContentContainer = activity.findViewById(R.id.home_content_container);
        mFragmentContainer = activity.findViewById(R.id.home_fragment_container);
    }

    /**
     * Opens the page of the first main-bar item, without animation.
     */
    public void openStartPage() {
        List<CarouselItem> items = mProvider.getMainBarItems();
        if (!items.isEmpty()) {
            onRequestEntity(items.get(0));
        }
    }

    /**
     * A carousel item was tapped: opens its page unless it is shown already. EDIT starts the
     * carousel's edit mode.
     */
    public void onRequestEntity(CarouselItem item) {
        if (item.getType() == CarouselType.EDIT) {
            mActivity.getCarouselController().enableEditMode();
            return;
        }
        if (!mContentStack.isEmpty() && item.equals(mContentStack.peek().getItem())) {
            return;
        }
        switch (item.getType()) {
            case LOGIN:
                openLogin(SlideDirection.DOWN, false);
                break;
            case LIVE:
                openLivePage(null);
                break;
            case SLIDER_GAME:
                openSliderGame(((SliderGameItem) item).getGameId());
                break;
            case CASINO:
            case LIVE_CASINO:
            case PROMOTIONS:
                openPortalPage(item);
                break;
            default:
                // The tournament page and the others.
                openPage(item, item.getType(), item.getContentDescription());
        }
    }

    /**
     * A page is entering: its descriptions become the top page's (or are added to them) and the
     * carousel marks the item of the active one.
     */
    public void onStartEnterFragment(ContentDescription[] descriptions, boolean isLeft, boolean replaceAll,
                                     int activeIndex) {
        if (mContentStack.isEmpty()) {
            return;
        }
        HomePage page = mContentStack.peek();
        if (replaceAll || page.getDescriptions() == null) {
            page.setDescriptions(descriptions);
        } else {
            ContentDescription[] old = page.getDescriptions();
            ContentDescription[] all = new ContentDescription[old.length + descriptions.length];
            System.arraycopy(old, 0, all, 0, old.length);
            System.arraycopy(descriptions, 0, all, old.length, descriptions.length);
            page.setDescriptions(all);
        }
        CarouselItem item = findMainItem(descriptions[activeIndex].getCarouselType());
        if (item != null) {
            mProvider.setCurrentCarouselItem(item);
        }
    }

    /**
     * The descriptions of the page on top of the content stack, null when there is none.
     */
    public ContentDescription[] peekContentStackDescription() {
        return mContentStack.isEmpty() ? null : mContentStack.peek().getDescriptions();
    }

    public void openLivePage(Long sportId) {
        openLivePage(sportId, null, new int[0]);
    }

    /**
     * The live page of a sport, narrowed to a region (or a tournament for sport 0).
     */
    public void openLivePage(Long sportId, Long regionOrTournamentId, int[] eventIds) {
        ContentDescMS2BetSearch description = new ContentDescMS2BetSearch();
        description.setBetSearchContentType(BetSearchContentType.Live);
        description.setClickType(BetSearchTypeClick.Live);
        description.setCarouselType(CarouselType.LIVE);
        description.setSportId(sportId);
        description.setRegionId(regionOrTournamentId);
        openPage(null, CarouselType.LIVE, description);
    }

    public void openLogin(SlideDirection direction, boolean option) {
        // The login page, once.
        if (!(getCurrentVisibleFragment() instanceof LoginFragment)) {
            addApplicationFragment(new LoginFragment(), direction);
        }
    }

    /**
     * Shows the slider game over the pages, open.
     */
    public void openSliderGame(int gameId) {
        mActivity.getSliderGameView().setVisibility(View.VISIBLE);
        mActivity.forceChangeSliderHandlerState(true);
    }

    // The my-alerts screen over the pages.
    public void openMyAlerts() {
        MyAlertsComponent component = new MyAlertsComponent(mActivity.getBetdroidApplication(), mActivity);
        addApplicationFragment(ControllerFragment.newInstance(CarouselType.MY_ALERTS, R.string.my_alerts_title,
                component.getFragmentDelegate()), SlideDirection.DOWN);
    }

    /**
     * Opens the casino game in the game screen, as a lobby's game link does.
     */
    public void openCasinoGameById(String gameId) {
        mActivity.startActivity(new Intent(mActivity, WebCasinoGamesActivity.class)
                .putExtra("intent.extra.transferred.url", AppUrls.portal().getCasinoGame(gameId)));
    }

    public void openMyFreebets() {
        ContentDescription description = new ContentDescription((CarouselType) null);
        description.setItemName("my_freebets");
        openPage(null, null, description);
    }

    public void onPostLoginPortalAction(Bundle arguments) {
        ContentDescription description = new ContentDescription((CarouselType) null);
        description.setItemName("post_login_portal_action");
        openPage(null, null, description);
    }

    public void showDialogFragment(DialogFragment dialog) {
        dialog.show(mActivity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * The page of an event of a list, over the pages.
     */
    public void openEventPage(Event event) {
        addApplicationFragment(EventFragment.newInstance(event), SlideDirection.DOWN);
    }

    /**
     * Closes the top fragment, or else the top page, when it is of the given type.
     */
    public void closeCurrentFragment(CarouselType type) {
        if (!mFragments.isEmpty()) {
            if (mFragments.peek().getType() == type) {
                removeApplicationFragment(mFragments.peek());
            }
        } else if (!mContentStack.isEmpty() && mContentStack.peek().getType() == type) {
            mPageNavigation.onBackPressed();
        }
    }

    /**
     * The navigable fragment on top, null while only the home pages are shown.
     */
    public NavigableFragment getCurrentVisibleFragment() {
        return mFragments.isEmpty() ? null : mFragments.peek();
    }

    /**
     * Lays the fragment over the pages. A content fragment enters with its XML animation; any
     * other slides in from the given edge.
     */
    public void addApplicationFragment(final NavigableFragment fragment, SlideDirection direction) {
        if (!mFragments.isEmpty()) {
            mFragments.peek().onCover(fragment);
        } else if (!mContentStack.isEmpty()) {
            mContentStack.peek().onOverlapped();
        }
        mFragments.push(fragment);
        mFragmentContainer.setVisibility(View.VISIBLE);
        mFragmentContainer.setNavigableFragment(fragment);
        mActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(fragment.isContent() ? R.anim.appear : R.anim.empty, 0)
                .add(R.id.home_fragment_container, fragment.getInstance())
                .commitNow();
        if (fragment.isContent()) {
            return;
        }
        int height = mContentContainer.getHeight();
        Animator animation = fragment.getEnterAnimation(0, direction == SlideDirection.UP ? -height : height);
        animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ActivityHelper.setLockedUI(false);
                fragment.onEndEnter();
            }
        });
        ActivityHelper.setLockedUI(true);
        animation.start();
    }

    private void removeApplicationFragment(final NavigableFragment fragment) {
        mFragments.remove(fragment);
        final NavigableFragment next = mFragments.isEmpty() ? null : mFragments.peek();
        mFragmentContainer.setNavigableFragment(next);
        fragment.onStartExit(next);
        Animator animation = fragment.getExitAnimation();
        animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ActivityHelper.setLockedUI(false);
                mActivity.getSupportFragmentManager().beginTransaction()
                        .remove(fragment.getInstance()).commitNowAllowingStateLoss();
                fragment.onEndExit(next);
                if (next != null) {
                    next.onUncover();
                } else if (mFragments.isEmpty()) {
                    mFragmentContainer.setVisibility(View.GONE);
                    if (!mContentStack.isEmpty()) {
                        mContentStack.peek().onReleased();
                    }
                }
            }
        });
        ActivityHelper.setLockedUI(true);
        animation.start();
    }

    /**
     * A fragment left the activity by another way than back: it is dropped from the stack.
     */
    public void onFragmentDetached(Fragment fragment) {
        for (NavigableFragment navigable : mFragments) {
            if (navigable.getInstance() == fragment) {
                mFragments.remove(navigable);
                mFragmentContainer.setNavigableFragment(mFragments.isEmpty() ? null : mFragments.peek());
                return;
            }
        }
    }

    /**
     * @return false when there was nothing left to close
     */
    public boolean onBackPressed() {
        if (!mFragments.isEmpty()) {
            NavigableFragment top = mFragments.peek();
            if (!top.onBackPressed()) {
                removeApplicationFragment(top);
            }
            return true;
        }
        return mPageNavigation.onBackPressed();
    }

    public void onResume() {
        mPageNavigation.onResume();
        for (NavigableFragment fragment : mFragments) {
            fragment.onActivityResume();
        }
    }

    public void onPause() {
        mPageNavigation.onPause();
        for (NavigableFragment fragment : mFragments) {
            fragment.onActivityPause();
        }
    }

    public void onDestroy() {
        mPageNavigation.notifyPagesDestroyed();
    }

    void onPageClosed(HomePage page) {
        mContentStack.remove(page);
        mContentContainer.removeView(page.getView());
        page.onDestroy();
    }

    /**
     * The page is on top again: the carousel marks its item.
     */
    void onPageReleased(HomePage page) {
        if (page.getItem() != null) {
            mProvider.setCurrentCarouselItem(page.getItem());
        }
    }

    /**
     * Opens an empty page in the content area; the first one opens without animation. While
     * another page is opening or closing the request is dropped.
     */
    private void openPage(CarouselItem item, CarouselType type, ContentDescription... descriptions) {
        openPage(createPage(type, item != null ? item : findMainItem(type), descriptions));
    }

    /**
     * @return false when the request was dropped
     */
    private boolean openPage(HomePage page) {
        FrameLayout view = new FrameLayout(mActivity);
        view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.home_page_background));
        mContentContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        page.createView(view);
        boolean opened = mContentStack.isEmpty()
                ? mPageNavigation.openPageInstantly(page) : mPageNavigation.openPage(page);
        if (!opened) {
            mContentContainer.removeView(view);
            return false;
        }
        mContentStack.push(page);
        if (page.getItem() != null) {
            mProvider.setCurrentCarouselItem(page.getItem());
        }
        return true;
    }

    // The casino lobby, the live casino and the promotions page open their
    // page controllers, whose web view fills the page.
    private void openPortalPage(CarouselItem item) {
        ContentDescription[] descriptions = {item.getContentDescription()};
        PortalHomePageController controller;
        switch (item.getType()) {
            case CASINO:
                controller = new CasinoLobbyPageController(mActivity, descriptions);
                break;
            case LIVE_CASINO:
                controller = new LiveCasinoPageController(mActivity, descriptions);
                break;
            default:
                controller = new PromotionsPageController(mActivity, descriptions);
        }
        if (openPage(new PortalHomePage(mActivity, this, item, controller))) {
            // Pages enter from the right.
            controller.onOpening(false);
            controller.onResume();
        } else {
            controller.onDestroy();
        }
    }

    private CarouselItem findMainItem(CarouselType type) {
        for (CarouselItem item : mProvider.getMainBarItems()) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    // The tournament page and the lobby are list screens; the other pages
    // are still empty.
    private HomePage createPage(CarouselType type, CarouselItem item, ContentDescription[] descriptions) {
        if (type == CarouselType.TOURNAMENT) {
            ContentDescTournament tournament = (ContentDescTournament) descriptions[0];
            // Named after its item, so that each tournament keeps its own cached data.
            tournament.setItemName(item != null ? item.getName() : null);
            return new ListPage(mActivity, this, type, item, descriptions, TournamentFragment.newInstance(tournament));
        }
        if (type == CarouselType.LOBBY) {
            return new ListPage(mActivity, this, type, item, descriptions, LobbyFragment.newInstance(descriptions[0]));
        }
        return new HomePage(mActivity, this, type, item, descriptions);
    }
}
