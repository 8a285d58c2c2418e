/*
 * List row for an info message: a fixed symbol beside a text that is either passed in or, by
 * default, taken from a string resource.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class MessageItem extends BaseGeneralListItem<MessageItem.Holder> {

    private final String mText;

    public MessageItem() {
        super(Holder.class);
        // Without a message, the text comes from the R.string.string_empty resource, read through
        // the application instance when the item is constructed.
        mText = BetdroidApplication.instance().getString(R.string.string_empty);
    }

    public MessageItem (String message){
        super(Holder.class);
        mText = message;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.EMPTY_MESSAGE_ITEM;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        // The symbol is a fixed character from the Unicode private-use range, set again on each
        // bind.
        viewHolder.infoSymbol.setText("\uEA4A");
        viewHolder.infoTitle.setText(mText);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        View root = inflater.inflate(R.layout.info_message_area, list, false);
        return new Holder(root);
    }

    public static class Holder extends ListItemHolder {

        /**
         * Both views are found once when the holder is created and reused across binds.
         */
        private final TextView infoSymbol;
        private final TextView infoTitle;

        public Holder(View rootView) {
            super(rootView);
            infoSymbol = rootView.findViewById(R.id.info_symbol);
            infoTitle = rootView.findViewById(R.id.info_message);
        }
    }
}
