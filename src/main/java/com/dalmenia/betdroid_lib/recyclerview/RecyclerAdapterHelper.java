package com.dalmenia.betdroid_lib.recyclerview;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;

import java.util.List;

public final class RecyclerAdapterHelper {

    private RecyclerAdapterHelper() {
    }

    /**
     * @return whether both lists hold rows of the same types in the same order
     */
    public static boolean isItemTypeSequenceEquals(List<RecyclerItem> first, List<RecyclerItem> second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (first.get(i).getType() != second.get(i).getType()) {
                return false;
            }
        }
        return true;
    }
}
