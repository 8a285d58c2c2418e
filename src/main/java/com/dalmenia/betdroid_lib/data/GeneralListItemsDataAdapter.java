package com.dalmenia.betdroid_lib.data;

import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.GeneralListItemsAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

/**
 * The data of a list screen made of GeneralListItems; the screen's doStartUpdate runs its
 * background job.
 */
public abstract class GeneralListItemsDataAdapter extends BwinDataListAdapter<ListItemsInfo<GeneralListItem>, GeneralListItem> {

    @Override
    public IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(Context context) {
        return new GeneralListItemsAdapter();
    }

    @Override
    public boolean containsFavourites() {
        return false;
    }
}
