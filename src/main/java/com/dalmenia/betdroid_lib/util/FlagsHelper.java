package com.dalmenia.betdroid_lib.util;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

/**
 * Finds a region's flag: the drawable named flag_&lt;region id&gt;, or the plain flag when the
 * region has none.
 */
public class FlagsHelper {

    public static int getFlagResourceId(int regionId) {
        BetdroidApplication application = BetdroidApplication.instance();
        int id = application.getResources().getIdentifier("flag_" + regionId, "drawable", application.getPackageName());
        return id != 0 ? id : R.drawable.flag_default;
    }
}
