/*
 * Binds a sport row: a glyph chosen by the sport's id and tinted by getColor, the sport's name,
 * and a divider. getColor and getOnClickListener are the points a subclass overrides to change the
 * tint or give the row a click; here they give the main text colour and no click.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import androidx.core.content.ContextCompat;

/**
 * A sport row: the sport's glyph (in the row's colour) and name.
 */
public class SportListItem extends BaseGeneralListItem<SportListItem.Holder> {

    protected final Sport sport;

    public SportListItem(Sport sport) {
        super(Holder.class);
        this.sport = sport;
    }

    public int getColor(Sport model) {
        // Ignores the model and reads the colour through the application context, so it can be
        // called without a view at hand.
        return ContextCompat.getColor(BetdroidApplication.instance(), R.color.main_text_color);
    }

    /**
     * @return what a click on the row does, null for nothing
     */
    public View.OnClickListener getOnClickListener() {
        return null;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SPORT;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        // The id is narrowed to int for the glyph lookup.
        viewHolder.icon.setText(FontIconSelector.getSportCharAsString((int) sport.getId()));
        viewHolder.icon.setTextColor(getColor(sport));
        viewHolder.label.setText(sport.getName());
        // The divider shows only under the last row.
        viewHolder.divider.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // Set on every bind, null included, so a recycled row drops a listener left there by
        // another item.
        viewHolder.rootView.setOnClickListener(getOnClickListener());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        return new Holder(LayoutInflater.from(list.getContext()).inflate(R.layout.list_item, list, false));
    }

    public static class Holder extends ListItemHolder {
        public final TextView icon;
        public final TextView label;
        public final View divider;

        public Holder(View rootView) {
            super(rootView);
            icon = rootView.findViewById(R.id.list_item_icon);
            label = rootView.findViewById(R.id.label);
            divider = rootView.findViewById(R.id.list_item_divider);
        }
    }
}
