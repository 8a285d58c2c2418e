package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.Logger;

/**
 * The app's page and tap tracking. The analytics have no sink in this build, so each hit goes to
 * the log under its page name.
 */
public class Tracker {

    public static void handleWorkflowWebPage() {
        track("workflow");
    }

    public static void handleHelpPage(Activity activity) {
        track("help");
    }

    public static void handleHelpGeneralTermsConditionsPage() {
        track("help/gtac");
    }

    public static void handlePromotionTap(HomeActivity activity) {
        track("promotions/tap");
    }

    private static void track(String page) {
        Logger.i(Logger.Type.other, "track page " + page);
    }
}
