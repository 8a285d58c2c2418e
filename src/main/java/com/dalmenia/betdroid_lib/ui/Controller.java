package com.dalmenia.betdroid_lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * A screen's logic outside its fragment: the fragment hands each of its lifecycle calls on.
 */
public interface Controller {

    void attach(HomeActivity homeActivity);

    void create(Bundle savedInstanceState);

    void activityCreated(Bundle savedInstanceState);

    void start();

    void resume();

    void pause();

    void stop();

    void detach();

    /**
     * @param parentView the view the screen's views go into
     * @param container  the fragment's container
     */
    void createView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState, ViewGroup container);

    void viewStateRestored(Bundle savedInstanceState);

    void destroyView();

    /**
     * @return true when the screen handled back itself
     */
    boolean back();
}
