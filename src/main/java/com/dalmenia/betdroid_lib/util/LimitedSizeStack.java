package com.dalmenia.betdroid_lib.util;

import java.util.ArrayDeque;

/**
 * A stack holding at most a given number of items; pushing onto a full stack drops the oldest.
 */
public class LimitedSizeStack<T> {

    private final int maxSize;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public LimitedSizeStack(int maxSize) {
        this.maxSize = maxSize;
    }

    public void push(T item) {
        if (items.size() >= maxSize) {
            items.removeLast();
        }
        items.push(item);
    }

    /**
     * @return the newest item, or null when the stack is empty
     */
    public T pop() {
        return items.poll();
    }
}
