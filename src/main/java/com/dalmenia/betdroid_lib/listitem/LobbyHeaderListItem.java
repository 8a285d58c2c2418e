/*
 * List row that shows one fixed title string as a lobby section header, inflated from its own
 * layout and bound by setting the text.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

public class LobbyHeaderListItem extends BaseGeneralListItem<LobbyHeaderListItem.Holder> {

    private static final int VIEW_RESOURCE = R.layout.list_item_lobby_header;

    private String mTitle;

    public LobbyHeaderListItem(String title) {
        super(Holder.class);
        mTitle = title;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.HEADER_LOBBY;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        viewHolder.title.setText(mTitle);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        // Inflated against the list so layout params come from it, but not attached to it here.
        View root = LayoutInflater.from(list.getContext()).inflate(VIEW_RESOURCE, list, false);
        return new Holder(root);
    }

    /**
     * Caches the title view, found once at creation.
     */
    public static class Holder extends ListItemHolder {
        public TextView title;

        public Holder(View rootView) {
            super(rootView);
            title = rootView.findViewById(R.id.list_item_lobby_header_title);
        }
    }
}
