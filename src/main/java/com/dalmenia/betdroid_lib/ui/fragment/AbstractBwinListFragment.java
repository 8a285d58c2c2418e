/*
 * Base for list screens fed by a BwinDataAdapter. The subclass supplies the adapter, which is
 * created together with a ListViewWrapper before any lifecycle call. onCreate reads breadcrumb
 * arguments to set the adapter's content description and pre-build item views, and onCreateView
 * wires the sticky-header list, optional swipe-to-refresh, header, footer and list adapter.
 * activateUpdate registers the wrapper and this fragment as load listeners and starts loading; it
 * runs when entering ends, on uncover, or when edit mode turns off. deactivateUpdate undoes it on
 * exit, cover, activity pause, stop, or when edit mode turns on. onStart and onStop pair event-bus
 * registration for list update events.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.eventbus.ListUpdateEvent;
import com.dalmenia.betdroid_lib.eventbus.ListUpdateListener;
import com.dalmenia.betdroid_lib.listitem.GameListItem;
import com.dalmenia.betdroid_lib.listitem.GameResultsListItem;
import com.dalmenia.betdroid_lib.listitem.GridEventListItem;
import com.dalmenia.betdroid_lib.listitem.event.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.eventpager.EventPagerAdapter;
import com.dalmenia.betdroid_lib.listitem.eventpager.EventPagerListItem;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.ListViewWrapper;
import com.dalmenia.betdroid_lib.ui.view.StickyHeaderListView;
import com.dalmenia.betdroid_lib.ui.view.SwipeRefreshLayoutEx;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Arrays;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Basic screen implementation.
 *
 */
@SuppressWarnings("PMD.TooManyMethods")
public abstract class AbstractBwinListFragment extends AbstractNavigableFragment
        implements SwipeRefreshLayout.OnRefreshListener, IBwinDataLoadListener, ListUpdateListener {

    /**
     * The subclass provides this from getDataAdapter. All loading, refreshing and listener
     * registration in this class goes through it.
     */
    public BwinDataAdapter<?> mBwinDataAdapter;
    public SwipeRefreshLayoutEx mSwipeToRefreshLayout;
    public View mRootView;
    public ListViewWrapper mListViewWrapper;
    public boolean replaceAllBreadCrumb = true;
    /**
     * The navigation path passed in arguments. Its last entry describes this screen.
     */
    public ContentDescription[] mBreadCrumbData;
    /**
     * Set only when site core data was missing at activation, so deactivateUpdate can remove the
     * same instance.
     */
    private UpdateDataListener<SiteCoreData> mSiteCoreDataListener;

    {
        // Instance initializers run before a subclass's own field initializers and constructor
        // body, so getDataAdapter must not depend on subclass fields.
        mBwinDataAdapter = getDataAdapter();
        mListViewWrapper = new ListViewWrapper();
    }

    /**
     * Define DataAdapter.
     * @return DataAdapter
     */
    public abstract BwinDataAdapter<?> getDataAdapter();

    /**
     * mContext is set in onAttach, so this is only valid after attach; onCreateView reads it.
     */
    public String getEmptyDataMessage() {
        return mContext.getString(R.string.string_empty);
    }

    public View getListViewHeader() {
        return null;
    }

    public View getListViewFooter() {
        return null;
    }

    /**
     * A subclass returning true needs a swipe_refresh_layout in its layout. onStart and onStop use
     * mSwipeToRefreshLayout without a null check.
     */
    public boolean isEnabledSwipeToRefresh() {
        return false;
    }

    /**
     * Passed as-is to the layout, including the null default.
     */
    public SwipeRefreshLayoutEx.SwipeRefreshStrategy getSwipeRefreshStrategy() {
        return null;
    }

    public void addOnDataLoadedListener(IBwinDataLoadListener listener) {
        mBwinDataAdapter.addDataLoadListener(listener);
    }

    public void removeOnDataListener(IBwinDataLoadListener listener) {
        mBwinDataAdapter.removeDataLoadListener(listener);
    }

    @Override
    public ContentDescription getContentDescription() {
        return mBwinDataAdapter.getContentDescription();
    }

    @Override
    public int getContentLayoutID() {
        // The base onCreateView inflates this layout id.
        return mListViewWrapper.getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Without arguments, the adapter's content description is left untouched and no views are
        // pre-built.
        if (arguments == null) {
            return;
        }
        // Defaults to true when the key is absent.
        replaceAllBreadCrumb = arguments.getBoolean("breadCrumbReplaceAll", true);
        ContentDescription contentDescription = null;
        if (arguments.containsKey("breadCrumbData")) {
            // Unparceled arguments hold a plain Parcelable[], so the items are copied over.
            Parcelable[] breadCrumbData = getArguments().getParcelableArray("breadCrumbData");
            mBreadCrumbData = Arrays.copyOf(breadCrumbData, breadCrumbData.length, ContentDescription[].class);
            // The last breadcrumb describes this screen and becomes the adapter's content
            // description. An empty array leaves it null.
            contentDescription = mBreadCrumbData.length > 0 ? mBreadCrumbData[mBreadCrumbData.length - 1] : null;
        }

        // mBreadCrumbData is only set just above, so this pre-builds views for the last
        // breadcrumb's type.
        if (mBreadCrumbData != null && mBreadCrumbData.length > 0) {
            generateViewsForList(mBreadCrumbData[mBreadCrumbData.length - 1]);
        }

        // Null when the key is absent or the array is empty.
        mBwinDataAdapter.setContentDescription(contentDescription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates getContentLayoutID() and fills the optional header panel.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        UiHelper.setClickListenerMock(mRootView);

        ListView listView;
        if (isEnabledSwipeToRefresh()) {
            mSwipeToRefreshLayout = mRootView.findViewById(R.id.swipe_refresh_layout);
            mSwipeToRefreshLayout.setEnabled(true);
            mSwipeToRefreshLayout.setSize(SwipeRefreshLayoutEx.LARGE);
            mSwipeToRefreshLayout.setSwipeRefreshStrategy(getSwipeRefreshStrategy());
            mSwipeToRefreshLayout.setOnRefreshListener(this);
        }

        // The wrapper must bind its views before getListView or setEmptyHeaderTitle can use them.
        mListViewWrapper.onCreateView(mRootView);
        mListViewWrapper.setEmptyHeaderTitle(getEmptyDataMessage());
        listView = mListViewWrapper.getListView();

        listView.setCacheColorHint(mContext.getResources().getColor(R.color.normal));
        // The layout's list must be a StickyHeaderListView; any other ListView throws
        // ClassCastException here.
        StickyHeaderListView stickyListView = (StickyHeaderListView) listView;
        ViewGroup stickyHeaderContainer = mRootView.findViewById(R.id.sticky_header_container);
        stickyListView.setHeaderContainer(stickyHeaderContainer);

        View header = getListViewHeader();
        if (header != null) {
            // Added before setAdapter, so the header is included when the list wraps its adapter.
            stickyListView.addHeaderView(header);
        }

        // The activity's footer container is always added, even without a footer of our own. This
        // is why the list adapter ends up wrapped.
        ViewGroup footerContainer = mHomeActivity.getListViewFooterContainer();
        View footer = getListViewFooter();
        if (footer != null) {
            footerContainer.addView(footer);
        }
        listView.addFooterView(footerContainer);

        //The adapter for the list view
        listView.setAdapter(mBwinDataAdapter.getListAdapter(mContext));

        return mRootView;
    }

    /**
     * Build cache for the views type.
     * @param breadCrumb for create views
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void generateViewsForList(ContentDescription breadCrumb) {
        // Pre-builds item views or holders by screen type so the first layout has them ready. For
        // a lobby page: 4 event cards, 2 pager items, 6 for the pager adapter and 30 grid holders.
        // Types not listed build nothing.
        switch (breadCrumb.type) {
            case lobby_page:
                EventCardListItem.generateViewsInStack(mHomeActivity, 4);
                EventPagerListItem.generateViewsInStack(mHomeActivity, 2);
                EventPagerAdapter.generateViewsInStack(mHomeActivity, 6);
                GridEventListItem.preCacheHolders(mHomeActivity, 30);
                break;
            case event_detail:
                GameResultsListItem.generateViewsInStack(mHomeActivity, 5);
                GameListItem.generateViewsInStack(mHomeActivity, 3);
                break;
            case special_tournament_page:
                GridEventListItem.preCacheHolders(mHomeActivity, 6);
                break;
            case favorites_events_list:
                GridEventListItem.preCacheHolders(mHomeActivity, 6);
                break;
            case bet_search_common:
                // The cached Info for this breadcrumb decides the count. Sport and Leagues get 2
                // grid holders and Events gets 6; any other Info or list type gets none.
                Info info = DataCache.get(breadCrumb);
                if (info instanceof BetSearchItemsInfo) {
                    switch (((BetSearchItemsInfo) info).getBetSearchListType()) {
                        case Sport:
                        case Leagues:
                            GridEventListItem.preCacheHolders(mHomeActivity, 2);
                            break;
                        case Events:
                            GridEventListItem.preCacheHolders(mHomeActivity, 6);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case empty_bet_slip:
                EventCardListItem.generateViewsInStack(mHomeActivity, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are attached only around init, so they hear load callbacks raised during
        // init. activateUpdate attaches them again later.
        mBwinDataAdapter.addDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.addDataLoadListener(this);

        mBwinDataAdapter.init();

        mBwinDataAdapter.removeDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.removeDataLoadListener(this);

        // Tells the activity's dispatcher which list is now current; onUncover repeats this when
        // the screen is shown again.
        mHomeActivity.getListViewCallbackDispatcher().onListViewChanged(mListViewWrapper.getListView());
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onUncover() {
        super.onUncover();
        mHomeActivity.getListViewCallbackDispatcher().onListViewChanged(getListView());
        activateUpdate();
    }

    @Override
    public void onStartExit(NavigableFragment nextFragment) {
        super.onStartExit(nextFragment);
        deactivateUpdate();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        deactivateUpdate();
    }

    @Override
    public void onCover(NavigableFragment nextFragment) {
        super.onCover(nextFragment);
        deactivateUpdate();
    }

    @Override
    public void refresh() {
        super.refresh();
        // No refresh while the carousel is in edit mode, and a swipe's spinner stops. mHomeActivity
        // is null until the fragment is attached.
        if (mHomeActivity != null && mHomeActivity.getCarouselController().isEditMode()) {
            if (mSwipeToRefreshLayout != null) {
                mSwipeToRefreshLayout.setRefreshing(false);
            }
            return;
        }
        mBwinDataAdapter.refresh();
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Cancels the adapter's running update task after the parent's handling.
        mBwinDataAdapter.cancelUpdateTask();
    }

    @Override
    public void onRefresh() {
        // A swipe goes through refresh, so the edit-mode check also stops the spinner.
        refresh();
    }

    @SuppressWarnings("checkstyle:AnoninnerLength")
    public UpdateDataListener<SiteCoreData> getSiteCoreDataListener() {
        // Each call returns a new listener. The instance stored by activateUpdate is therefore the
        // only one deactivateUpdate can remove.
        return new UpdateDataListener<SiteCoreData>() {
            @Override
            public void onDataReceived(SiteCoreData data) {
                // Site core data only triggers a redraw of the current list.
                mBwinDataAdapter.getListAdapter(mHomeActivity).notifyDataSetChanged();
            }
        };
    }

    private void activateUpdate() {
        activateUpdate(null);
    }

    private void activateUpdate(String reason) {
        // The adapter is resumed with the user's auto-refresh preference before listeners are
        // added and loading starts.
        mBwinDataAdapter.onActivityResume(mHomeActivity, Prefs.getAutoRefresh(mContext));
        mBwinDataAdapter.addDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.addDataLoadListener(this);

        // Waits for site core data only when it has not loaded yet; otherwise no listener is
        // registered.
        if (mApplication.getSiteCoreData() == null) {
            mSiteCoreDataListener = getSiteCoreDataListener();
            InitializeManager.getInstance().addSiteCoreListener(mSiteCoreDataListener);
        }
        // Loading starts last, so both listeners hear its start and end.
        mBwinDataAdapter.startLoad();
    }

    private void deactivateUpdate() {
        // The field is not cleared, so a later deactivation removes the same listener again.
        if (mSiteCoreDataListener != null) {
            InitializeManager.getInstance().removeSiteCoreListener(mSiteCoreDataListener);
        }
        mBwinDataAdapter.removeDataLoadListener(mListViewWrapper);
        mBwinDataAdapter.removeDataLoadListener(this);

        // Called after listeners are removed, so callbacks after the pause do not reach this
        // fragment or the wrapper.
        mBwinDataAdapter.onActivityPause();
    }

    @Override
    public void onEditModeEnabled() {
        super.onEditModeEnabled();
        // Acts only while the screen is settled. An unsettled screen already has updates off, and
        // turning them back on would load for a covered or exiting screen.
        if (isSettled()) {
            deactivateUpdate();
        }
    }

    @Override
    public void onEditModeDisabled() {
        super.onEditModeDisabled();
        // Restarts updates only if the screen is still settled when edit mode ends.
        if (isSettled()) {
            activateUpdate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Undoes onStop, whose view may be kept: the refresh listener is set again and the list
        // update events are heard again.
        if (isEnabledSwipeToRefresh()) {
            mSwipeToRefreshLayout.setOnRefreshListener(this);
        }
        // Paired with unregister in onStop, so onEventMainThread only fires between start and
        // stop.
        mApplication.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (isEnabledSwipeToRefresh()) {
            mSwipeToRefreshLayout.setOnRefreshListener(null);
        }
        // Stop the list view from receiving touch mode change notifications.
        getListView().getViewTreeObserver().removeOnTouchModeChangeListener(getListView());
        // Must match the register in onStart.
        mApplication.getEventBus().unregister(this);
        // Also turns updates off, since onStop may arrive without a cover or exit callback.
        deactivateUpdate();
    }

    @Override
    public void onStartContentLoad() {
    }

    /**
     * The spinner stops whatever the result, including failed loads.
     */
    @Override
    public void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult result) {
        if (isEnabledSwipeToRefresh() && mSwipeToRefreshLayout != null) {
            mSwipeToRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onEventMainThread(ListUpdateEvent event) {
        ListAdapter adapter = getListView().getAdapter();
        // The footer container always added in onCreateView makes the list wrap its adapter.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // notifyDataSetChanged is only called for adapters of the AbstractListAdapter family;
        // other adapters are not touched.
        if (adapter instanceof AbstractListAdapter) {
            ((AbstractListAdapter) adapter).notifyDataSetChanged();
        }
    }

    public ListView getListView() {
        return mListViewWrapper.getListView();
    }

    @Override
    public void onEndEnter() {
        super.onEndEnter();
        // The parent marks the screen settled first, so edit-mode callbacks afterwards can toggle
        // updates.
        activateUpdate();
    }

    /**
     * True only when the last breadcrumb has type favorites_events_list; false for null or empty
     * breadcrumbs.
     */
    public boolean isFavouritePage() {
        if (mBreadCrumbData != null && mBreadCrumbData.length > 0) {
            ContentDescription lastPiece = mBreadCrumbData[mBreadCrumbData.length - 1];
            return ContentDescriptionType.favorites_events_list.equals(lastPiece.type);
        }
        return false;
    }

    /**
     * True for two or more breadcrumbs, or exactly one whose carousel type is TOP_SPORT. For
     * example, a path of length 2 gives true, and a null or empty array gives false.
     */
    public boolean isBetSearchContentOverviewPage() {
        if (mBreadCrumbData != null) {
            if (mBreadCrumbData.length > 1) {
                return true;
            } else if (mBreadCrumbData.length == 1 && CarouselType.TOP_SPORT.equals(mBreadCrumbData[0].getCarouselType())) {
                return true;
            }
        }
        return false;
    }
}
