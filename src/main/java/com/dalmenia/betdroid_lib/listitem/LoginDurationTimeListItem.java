/*
 * List row whose view and binding both come from LoginDurationTimeBinder; the item itself holds no
 * data.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.view.LoginDurationTimeBinder;

public class LoginDurationTimeListItem extends BaseGeneralListItem<LoginDurationTimeListItem.Holder> {

    public LoginDurationTimeListItem() {
        super(Holder.class);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.LOGIN_DURATION_TIME;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        // Rebinds on every bind and relies on the view from createView being a TimeView, or the
        // cast fails.
        LoginDurationTimeBinder.bind((LoginDurationTimeBinder.TimeView)viewHolder.rootView);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        return new Holder(LoginDurationTimeBinder.createView(list.getContext()));
    }

    public static class Holder extends ListItemHolder {
        public Holder(View rootView) {
            super(rootView);
        }
    }
}
