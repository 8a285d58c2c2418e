/*
 * Adapts a list of ContestPool to an ExpandableListView with two levels. Group positions index the
 * list, and child positions index that contest's getPools(). Each view is a single built-in
 * TextView, recycled when the list offers one. Counts, items and texts are read from the list at
 * call time.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestPool;

import java.util.List;

/**
 * The standings list: a group per contest (its name), a child per pool (its description).
 */
public class ContestStandingResultsAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Kept as passed; every count and view is read from it on demand.
     */
    private final List<ContestPool> contestPools;

    public ContestStandingResultsAdapter(Context context, List<ContestPool> contestPools) {
        this.context = context;
        this.contestPools = contestPools;
    }

    @Override
    public int getGroupCount() {
        return contestPools.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has as many children as its contest has pools; a contest with no pools
        // expands to nothing.
        return contestPools.get(groupPosition).getPools().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contestPools.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contestPools.get(groupPosition).getPools().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group's position serves as its id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Children are identified by their pool's own id, not by position.
        return contestPools.get(groupPosition).getPools().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // With false, the list does not rely on these ids staying attached to the same items
        // across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both built-in layouts have a TextView as root, which makes the cast on a new or recycled
        // view hold.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(contestPools.get(groupPosition).getContestName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(contestPools.get(groupPosition).getPools().get(childPosition).getPoolDesc());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list to deliver child clicks, such as a tap on a
        // pool.
        return true;
    }
}
