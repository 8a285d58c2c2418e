/*
 * Holds the expanded flag of one item and can report changes to an ItemStateObserver. The
 * one-argument setter always notifies, the two-argument one lets callers stay silent. Setting the
 * value it already has does nothing and notifies no one.
 */
package com.dalmenia.betdroid_lib.recyclerview;

public class ExpandableItemState {
    private ItemStateObserver stateObserver;
    private boolean isExpanded;

    public ExpandableItemState(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        setExpanded(isExpanded, true);
    }

    public void setExpanded(boolean isExpanded, boolean notifyObserver) {
        if (this.isExpanded == isExpanded) {
            return;
        }
        this.isExpanded = isExpanded;
        if (notifyObserver && stateObserver != null) {
            stateObserver.notifyItemStateChanged();
        }
    }

    public void setObserver(ItemStateObserver observer) {
        stateObserver = observer;
    }
}
