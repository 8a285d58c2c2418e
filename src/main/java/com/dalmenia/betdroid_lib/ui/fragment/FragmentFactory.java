package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.Logger;

/**
 * Builds the home screen's navigable fragments by class name.
 */
public class FragmentFactory {

    /**
     * @return the fragment with the arguments, or null when the name is no navigable fragment
     */
    public static NavigableFragment instantiateApplicationFragment(HomeActivity activity, String name, Bundle arguments) {
        Fragment fragment;
        try {
            fragment = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), name);
        } catch (RuntimeException e) {
            Logger.e(Logger.Type.Navigation, "no fragment " + name);
            return null;
        }
        if (!(fragment instanceof NavigableFragment)) {
            return null;
        }
        fragment.setArguments(arguments);
        return (NavigableFragment) fragment;
    }
}
