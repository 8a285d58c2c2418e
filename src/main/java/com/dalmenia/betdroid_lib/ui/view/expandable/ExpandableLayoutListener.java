package com.dalmenia.betdroid_lib.ui.view.expandable;

/**
 * Hears an ExpandableLayout open and close: the start and end of each change, the share shown
 * while it moves (0 collapsed .. 1 expanded) and the start of a drag on it.
 */
public interface ExpandableLayoutListener {

    void onCollapse();

    void onCollapsed();

    void onExpand();

    void onExpanded();

    void onExpandingProgress(float expandRatio);

    void onStartDragging();
}
