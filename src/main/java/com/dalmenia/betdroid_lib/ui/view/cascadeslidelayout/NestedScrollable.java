package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

/**
 * A view that can take part of a vertical scroll handed down by its container.
 */
public interface NestedScrollable {

    boolean canScrollToBottom();

    boolean canScrollToTop();

    /**
     * Scrolls by y (positive toward the bottom) as far as it can.
     *
     * @return the part of y left unconsumed
     */
    int consumeScrollY(int y);
}
