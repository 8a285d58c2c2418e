package com.dalmenia.betdroid_lib.carousel.item;

/**
 * An item of the carousel bar.
 */
public interface CarouselItem {

    String getJsonString();

    String getName();

    String getIcon();
}
