package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;

/**
 * An item of the carousel bar.
 */
public interface CarouselItem {

    String getJsonString();

    String getName();

    String getIcon();

    CarouselType getType();

    /**
     * The page the item leads to.
     */
    ContentDescription getContentDescription();
}
