package com.dalmenia.betdroid_lib.data;

import android.content.Context;

import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;

/**
 * A screen's data that is a list of items, shown by one list adapter.
 */
public abstract class BwinDataListAdapter<T extends ListItemsInfo<E>, E> extends BwinDataAdapter<T> {

    private IReferencedItemsDataListAdapter<E> mListAdapter;
    private T mInfo;

    public abstract IReferencedItemsDataListAdapter<E> createListAdapter(Context context);

    /**
     * The list adapter, made on the first call; it shows the data loaded so far.
     */
    @Override
    public IReferencedItemsDataListAdapter<E> getListAdapter(Context context) {
        if (mListAdapter == null) {
            mListAdapter = createListAdapter(context);
            if (mInfo != null) {
                mListAdapter.setItems(mInfo.getItems());
            }
        }
        return mListAdapter;
    }

    @Override
    protected void onDataReceived(T info) {
        mInfo = info;
        if (mListAdapter != null) {
            mListAdapter.setItems(info.getItems());
            mListAdapter.notifyDataSetChanged();
        }
    }
}
