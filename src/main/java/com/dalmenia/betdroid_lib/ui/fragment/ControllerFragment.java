/*
 * Hosts a Controller inside a navigable fragment and forwards each lifecycle step to it.
 * newInstance stores the content type, title resource and controller. The base class supplies the
 * header and inflates controller_fragment, whose controller_content view is handed to the
 * controller. On the way up, the fragment's own super call runs before the controller's; on the
 * way down, the controller runs first.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.ui.Controller;

/**
 * A navigable screen whose logic is a Controller: the fragment's lifecycle calls go on to it and
 * its views go below the screen's header.
 */
public class ControllerFragment extends AbstractNavigableFragment {

    /**
     * Set only by newInstance; these are plain fields, not fragment arguments.
     */
    private CarouselType mType;
    private int mTitleID;
    private Controller mController;

    public static ControllerFragment newInstance(CarouselType type, int titleID, Controller controller) {
        ControllerFragment fragment = new ControllerFragment();
        fragment.mType = type;
        fragment.mTitleID = titleID;
        fragment.mController = controller;
        return fragment;
    }

    @Override
    public CarouselType getType() {
        return mType;
    }

    @Override
    public int getHeaderPanelTitleID() {
        return mTitleID;
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.controller_fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs after super.onAttach, so the base class has attached before the controller is given
        // mHomeActivity.
        mController.attach(mHomeActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController.create(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // The controller builds its views into the controller_content container of the layout the
        // base class inflated; the fragment's parent container is passed as well.
        mController.createView(inflater, layout.findViewById(R.id.controller_content), savedInstanceState, container);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mController.activityCreated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mController.viewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mController.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.resume();
    }

    @Override
    public void onPause() {
        // The controller pauses while the fragment is still resumed, mirroring onResume, where it
        // resumes last.
        mController.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mController.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mController.destroyView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mController.detach();
        super.onDetach();
    }

    @Override
    public boolean onBackPressed() {
        // The controller alone decides whether back is consumed; its return value is passed
        // through.
        return mController.back();
    }
}
