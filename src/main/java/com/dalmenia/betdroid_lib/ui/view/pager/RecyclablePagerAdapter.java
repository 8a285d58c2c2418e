/*
 * A base PagerAdapter that reuses page views through holders. destroyItem removes a page and later
 * pushes its holder onto a size-limited stack. instantiateItem pops a holder from that stack
 * before asking the subclass to create a new one, then binds it to the item at that position. The
 * adapter also tracks the attached holders, so they can all be rebound in place, and the holder
 * the pager last made primary. getItemPosition returns POSITION_NONE for every page, so each
 * data-set change makes the pager destroy and re-instantiate the pages it holds.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmenia.betdroid_lib.util.LimitedSizeStack;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclablePagerAdapter<T, H extends RecyclablePagerAdapter.Holder> extends PagerAdapter{

    public static class Holder{
        public final View rootView;
        /**
         * -1 while unbound; instantiateItem sets it and destroyItem resets it.
         */
        public int position = -1;

        public Holder(View view){
            this.rootView = view;

        }
    }

    private static final int RECYCLABLE_VIEW_COUNT = 3;

    private H primaryItemHolder = null;
    private List<H> attachedViewHolders = new ArrayList<>();
    private LimitedSizeStack<H> recyclableViewHolders = new LimitedSizeStack<>(RECYCLABLE_VIEW_COUNT);

    @Override
    public final void destroyItem(final ViewGroup container, int position, Object object) {
        final H viewHolder = (H) object;
        viewHolder.position =  -1;
        container.removeView(viewHolder.rootView);
        // Posting defers the push until after the current message on the UI thread, so an
        // instantiateItem in the same pass cannot reuse this holder yet.
        container.post(new Runnable() {
            @Override
            public void run() {
                recyclableViewHolders.push(viewHolder);
            }
        });
        onItemDestroyed(viewHolder);
    }

    public abstract void bindViewHolder(final H viewHolder, ViewGroup container, final T item);

    public abstract H createViewHolder(ViewGroup container);

    public List<H> getAttachedViewHolders() {
        return attachedViewHolders;
    }

    public abstract T getItem(int position);

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, which forces the pager to recreate its pages on each
        // notify.
        return POSITION_NONE;
    }

    public View getPrimaryItemView(){
        return primaryItemHolder == null ? null : primaryItemHolder.rootView;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A null result means no recycled holder is available, so a new one is created.
        H viewHolder = recyclableViewHolders.pop();
        if(viewHolder == null){
            viewHolder = createViewHolder(container);
        }
        viewHolder.position = position;
        bindViewHolder(viewHolder, container, getItem(position));
        onItemInstantiated(viewHolder);
        // Index 0 puts the page first among the container's children.
        container.addView(viewHolder.rootView, 0);
        return viewHolder;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((H) object).rootView;
    }

    public void onItemDestroyed(H viewHolder){
        attachedViewHolders.remove(viewHolder);
    }

    public void onItemInstantiated(H viewHolder){
        attachedViewHolders.add(viewHolder);
    }

    public void rebindItems(){
        for (int i = 0; i < attachedViewHolders.size(); i++) {
            final H viewHolder = attachedViewHolders.get(i);
            // Each attached holder is rebound in place with the item now at its stored position.
            final T item = getItem(viewHolder.position);
            bindViewHolder(viewHolder, ((ViewGroup)viewHolder.rootView.getParent()), item);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only a reference is kept, exposed through getPrimaryItemView.
        primaryItemHolder = (H) object;
        super.setPrimaryItem(container, position, object);
    }
}
