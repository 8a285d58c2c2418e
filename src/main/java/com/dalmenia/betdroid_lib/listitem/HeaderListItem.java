/*
 * Binds a header row from a title and a glyph string given at construction; the glyph is shown as
 * text in the icon TextView. The section-divider flag passed in is what isSectionDivider reports,
 * in place of the base class's false.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

/**
 * A section header: an icon glyph and a title. A section divider header stays shown at the top
 * of the list while its section is scrolled.
 */
public class HeaderListItem extends BaseGeneralListItem<HeaderListItem.Holder> {

    private final String mTitle;
    private final String mGlyph;
    private final boolean mIsSectionDivider;

    public HeaderListItem(String title, String glyph, boolean isSectionDivider) {
        super(Holder.class);
        mTitle = title;
        mGlyph = glyph;
        mIsSectionDivider = isSectionDivider;
    }

    @Override
    public boolean isSectionDivider() {
        return mIsSectionDivider;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.HEADER;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        // Both texts are set on each bind, since a recycled holder still carries the previous
        // header's text.
        viewHolder.icon.setText(mGlyph);
        viewHolder.title.setText(mTitle);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        // Inflated against the list to get its layout params but not attached; the list adds the
        // returned view itself.
        return new Holder(LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_header, list, false));
    }

    public static class Holder extends ListItemHolder {
        public final TextView icon;
        public final TextView title;

        public Holder(View rootView) {
            super(rootView);
            icon = rootView.findViewById(R.id.list_item_header_icon);
            title = rootView.findViewById(R.id.list_item_header_title);
        }
    }
}
