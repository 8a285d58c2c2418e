/*
 * Holds a list of items plus the breadcrumb trail for the screen, both as public fields.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;

import java.util.List;

public class ListItemsInfo<E> extends Info {

    public List<E> items;
    public ContentDescription[] breadCrumb;

    /**
     * Breadcrumbs default to an empty array, so this constructor never leaves them null.
     */
    public ListItemsInfo(List<E> items) {
        this.items = items;
        breadCrumb = new ContentDescription[0];
    }

    public ContentDescription[] getBreadCrumb() {
        return breadCrumb;
    }

    public List<E> getItems() {
        return items;
    }

    /**
     * Stores the given array as it is, so a null here leaves breadcrumbs null.
     */
    public ListItemsInfo(List<E> items, ContentDescription[] breadCrumb) {
        this.items = items;
        this.breadCrumb = breadCrumb;
    }

}
