/*
 * An abstract base class for filter rows in a list. getView either reuses a recycled row whose tag
 * is a Holder or inflates R.layout.list_item and attaches a new Holder. It then binds this item's
 * icon, count, label and divider and sets the click listener. Subclasses supply only the icon
 * string and the click listener. The isToday and count fields are public and mutable and are read
 * on every bind, so changing them shows up the next time the row is drawn, while label is fixed at
 * construction.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.view.TodayIconView;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;

public abstract class FilterListItem implements GeneralListItem {

    public boolean isToday;
    public final String label;
    public int count;

    public FilterListItem(String label, int count, boolean isToday) {
        this.label = label;
        this.count = count;
        this.isToday = isToday;
    }

    @Override
    public boolean isSectionDivider() {
        // A filter row is never treated as a section divider.
        return false;
    }

    @Override
    public int getId() {
        // Every filter row reports the same id of -1, so the id does not tell one filter row from
        // another.
        return -1;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.FILTER;
    }

    public abstract View.OnClickListener getClickListener();
    public abstract String getIconString();

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        Context context = parent.getContext();
        FilterListItem.Holder holder;
        View view = null;

        // A null tag or a tag of another type fails the instanceof test, so a recycled view from
        // another kind of row is not reused and a new one is inflated instead.
        if (convertView != null && convertView.getTag() instanceof FilterListItem.Holder) {
            view = convertView;
            holder = (Holder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because no parent is passed, the layout parameters on the XML root are not applied
            // at inflation, and attachToRoot is false.
            view = inflater.inflate(R.layout.list_item, null, false);
            holder = new FilterListItem.Holder(view);

            // Storing the holder in the tag lets the next reuse of this view skip the findViewById
            // lookups in the Holder constructor.
            view.setTag(holder);
        }

        // Both branches set the visibility of all three icon views, because a recycled row may
        // still be showing the other branch's state. The today branch builds a new TodayIconView
        // on every bind, so it clears the container first to keep icons from piling up.
        if (isToday) {
            TextView sportIconCustomTV = new TodayIconView(context);
            sportIconCustomTV.setTextSize(11);
            sportIconCustomTV.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.customIconContainer.removeAllViews();
            holder.customIconContainer.addView(sportIconCustomTV);
            holder.customIconContainer.setVisibility(View.VISIBLE);
            holder.iconContainer.setVisibility(View.GONE);
            holder.sportIconTV.setVisibility(View.GONE);
        } else {
            holder.sportIconTV.setText(getIconString());
            holder.iconContainer.setVisibility(View.VISIBLE);
            holder.sportIconTV.setVisibility(View.VISIBLE);
            holder.customIconContainer.setVisibility(View.GONE);
        }

        // Any count of 0 or less shows an empty text rather than a number. For example, a count of
        // 3 shows "3" and a count of 0 shows "".
        if (count > 0) {
            holder.sportCountTV.setText(String.valueOf(count));
        } else {
            holder.sportCountTV.setText("");
        }
        holder.sportLabelTV.setText(label);
        holder.sportGlyph.setVisibility(View.VISIBLE);

        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind so that a recycled view does not keep the
        // previous item's listener.
        view.setOnClickListener(getClickListener());

        return view;
    }

    /**
     * Holds the child views of one row so they are looked up once per inflated view. The glyph
     * text is set here once because it is the same for every item.
     */
    public static class Holder {
        public TextView sportIconTV;
        public TextView sportLabelTV;
        public TextView sportCountTV;
        public TextView sportGlyph;
        public FrameLayout customIconContainer;
        public FrameLayout iconContainer;
        public View divider;

        public Holder(View v) {
            sportIconTV = v.findViewById(R.id.list_item_icon);
            sportLabelTV = v.findViewById(R.id.label);
            sportCountTV = v.findViewById(R.id.count);
            sportGlyph = v.findViewById(R.id.list_item_glyph);
            sportGlyph.setText("\ue98c");
            customIconContainer = v.findViewById(R.id.custom_icon_container);
            iconContainer = v.findViewById(R.id.list_item_icon_container);
            divider = v.findViewById(R.id.list_item_divider);
        }
    }

}
