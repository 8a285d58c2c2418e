/*
 * Renders a horizontal strip of region pills as one list row, each pill showing a region's code
 * name and, when asked, its flag. A bind reuses the holder's pill views, adds new ones when there
 * are more regions than pills, and hides the surplus by updating them with a null region. One pill
 * is kept selected: the one whose id equals the selected id, or else the first. A click notifies
 * the Listener, moves the selection, scrolls the pill into view and records the region in Prefs.
 * Scrolling waits for the next layout when the scroll view has no visible width yet.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.ui.view.SetVisibleItemInScrollViewTask;
import com.dalmenia.betdroid_lib.util.FlagsHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRegionsListItem extends BaseGeneralListItem<LiveRegionsListItem.LiveRegionHolder> {
    public interface Listener {
        void onRegionClicked(Long regionId);
    }

    /**
     * Wraps one pill view and registers itself as that view's layout listener, so a scroll
     * deferred by adjustItemInScroll runs on the pill's next layout change.
     */
    public static class LiveRegionPill implements View.OnLayoutChangeListener {
        private final View mPillShapeView;
        private final ViewGroup mRootView;
        private final CircularImageView mImage;
        private final TextView mTitle;
        private Region mRegion;
        /**
         * Scroll task waiting for the next layout change; null when nothing is pending.
         */
        private Runnable mOnLayoutTask;
        /**
         * findSelectedPill reads this flag, not the view's selected state.
         */
        private boolean isSelected;

        public LiveRegionPill(Context context) {
            // Inflated with no parent; onBindViewHolder adds the root to the holder's container
            // itself.
            this((ViewGroup) LayoutInflater.from(context).inflate(R.layout.live_region_pill, null));
        }

        public LiveRegionPill(ViewGroup root) {
            mRootView = root;
            mImage = mRootView.findViewById(R.id.live_region_pill_icon);
            mTitle = mRootView.findViewById(R.id.live_region_pill_text);
            mPillShapeView = mRootView.findViewById(R.id.live_region_pill_shape_view);
            mRootView.addOnLayoutChangeListener(this);
        }

        private void adjustItemInScroll(boolean smoothScroll) {
            // Expects the pill to sit in a container whose parent is a HorizontalScrollView, as
            // built from live_region_pills; any other nesting fails this cast.
            HorizontalScrollView scrollView = (HorizontalScrollView)mRootView.getParent().getParent();
            SetVisibleItemInScrollViewTask task = new SetVisibleItemInScrollViewTask(scrollView, mRootView, smoothScroll);
            Rect rect = new Rect();
            scrollView.getLocalVisibleRect(rect);
            // A right edge of 0 means the scroll view shows no width yet, so the task is kept for
            // onLayoutChange instead of running now. A later call replaces a task that is still
            // pending.
            if (rect.right != 0) {
                task.run();
            } else {
                mOnLayoutTask = task;
            }
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Runs the pending task once and clears it, so later layout passes do not scroll
            // again.
            if (mOnLayoutTask != null) {
                mOnLayoutTask.run();
                mOnLayoutTask = null;
            }
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
            mPillShapeView.setSelected(selected);
            // The shadow is looked up under the shape view's parent; INVISIBLE, unlike GONE, keeps
            // its space in the layout.
            ViewGroup pillLayout = (ViewGroup)mPillShapeView.getParent();
            pillLayout.findViewById(R.id.pill_shadow).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }

        public void setVisibility(int visibility) {
            mRootView.setVisibility(visibility);
        }

        public void update(Region model, boolean forceShowFlag) {
            mRegion = model;
            // A null region hides the pill; onBindViewHolder passes null for pills beyond the
            // region count.
            if (model == null) {
                mRootView.setVisibility(View.GONE);
                return;
            }
            mRootView.setVisibility(View.VISIBLE);
            mImage.setDrawBorder(false);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            // Decoded without density scaling and at 4444, which takes two bytes per pixel instead
            // of the four of ARGB_8888.
            opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
            int id  = FlagsHelper.getFlagResourceId(model.getId().intValue());
            mImage.setImageBitmap(BitmapFactory.decodeResource(mRootView.getResources(), id, opts));
            mImage.setVisibility(forceShowFlag ? View.VISIBLE : View.GONE);
            mTitle.setText(model.getCodeName());
            // With flags shown the title is 16 sp, otherwise 14 sp.
            mTitle.setTextSize(forceShowFlag ? 16 : 14);
        }
    }

    /**
     * Wraps every child already present in the root's first child as a pill, so pills from the
     * layout are reused before any are created.
     */
    public static class LiveRegionHolder extends ListItemHolder {
        public ViewGroup container;
        public List<LiveRegionPill> pills = new ArrayList<LiveRegionPill>();

        public LiveRegionHolder(View rootView) {
            super(rootView);
            ViewGroup root = (ViewGroup) rootView;
            container = (ViewGroup) root.getChildAt(0);
            for (int i = 0; i < container.getChildCount(); i++) {
                LiveRegionPill pill = new LiveRegionPill((ViewGroup) container.getChildAt(i));
                pills.add(pill);
            }
        }
    }

    private final boolean isShowCountryIcon;
    /**
     * When true, the bind scrolls the selected pill into view without animation.
     */
    private final boolean isFirstUpdate;
    /**
     * Index i of this list fills pill i.
     */
    private final List<Region> mRegions;
    private final Listener mListener;
    private final Long mSelectedRegionId;

    public LiveRegionsListItem(List<Region> regions, Long selectedRegionId, boolean isShowCountryIcon, boolean isFirstUpdate, Listener pillsListener) {
        super(LiveRegionHolder.class);
        mRegions = regions;
        mSelectedRegionId = selectedRegionId;
        this.isShowCountryIcon = isShowCountryIcon;
        this.isFirstUpdate = isFirstUpdate;
        mListener = pillsListener;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.LIVE_REGIONS;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, LiveRegionHolder viewHolder, boolean isLast) {
        final List<LiveRegionPill> pills = viewHolder.pills;

        // Add content to pills
        int curPillsCount = pills.size();
        // Pills are only added, never removed. With 3 pills and 5 regions, two new pills are
        // appended. With 5 pills and 3 regions, none are added and pills 3 and 4 get a null region
        // below.
        int newPillsCount = mRegions.size();
        if (newPillsCount > curPillsCount) {
            for (int i = 0; i < newPillsCount - curPillsCount; i++) {
                LiveRegionPill pill = new LiveRegionPill(list.getContext());
                pills.add(pill);
                viewHolder.container.addView(pill.mRootView);
            }
        }

        for (int i = 0; i < pills.size(); i++) {
            Region model = newPillsCount > i ? mRegions.get(i) : null;
            final LiveRegionPill pill = pills.get(i);
            pill.update(model, isShowCountryIcon);

            // A new listener is set on every bind, so a click uses this item's region and listener
            // rather than those of an earlier bind of the reused holder.
            pill.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden pills keep a listener but ignore clicks.
                    if (model == null) {
                        return;
                    }
                    mListener.onRegionClicked(model.getId());

                    // The old selection is cleared before the clicked pill is marked, keeping at
                    // most one pill selected.
                    LiveRegionPill selectedPill = findSelectedPill(pills);
                    if (selectedPill != null) {
                        selectedPill.setSelected(false);
                    }
                    pill.setSelected(true);
                    pill.adjustItemInScroll(true);
                    Prefs.setLastLiveRegion(v.getContext(), model.getId());
                }

            });

            // mSelectedRegionId must not be null while any region is shown. Hidden pills are
            // cleared, so a selection from an earlier bind does not stay on them.
            pill.setSelected(model != null && mSelectedRegionId.equals(model.getId()));
        }
        // If no shown region matched the selected id, the first pill becomes the selected one, so
        // the lookup below finds a pill.
        if (!viewHolder.pills.isEmpty() && findSelectedPill(viewHolder.pills) == null) {
            viewHolder.pills.get(0).setSelected(true);
        }
        // The selected pill is scrolled to only on the first update, and without animation; later
        // binds leave the scroll position alone.
        if (!viewHolder.pills.isEmpty() && isFirstUpdate) {
            findSelectedPill(viewHolder.pills).adjustItemInScroll(false);
        }
    }

    /**
     * Returns the first pill whose flag is set, or null when none is.
     */
    private LiveRegionPill findSelectedPill(List<LiveRegionPill> pills) {
        for (LiveRegionPill pill : pills) {
            if (pill.isSelected) {
                return pill;
            }
        }
        return null;
    }

    @Override
    public LiveRegionHolder onCreateViewHolder(ViewGroup list) {
        View root = LayoutInflater.from(list.getContext()).inflate(R.layout.live_region_pills, null);
        return new LiveRegionHolder(root);
    }
}
