package com.dalmenia.betdroid_lib.freebet;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigableFragment;

/**
 * The user's freebets page. A post-login request for it opens the freebets on the home screen
 * (HomeFragmentManager.openMyFreebets) instead of this fragment.
 */
public class FreebetOverviewFragment extends AbstractNavigableFragment {

    @Override
    public CarouselType getType() {
        return null;
    }
}
