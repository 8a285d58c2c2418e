/*
 * Sorts a locator answer into one of four zones using two tests: whether the player is inside the
 * fence, and whether they are within the configured near distance of the boundary. It also
 * supplies the texts for each zone's preference screen. of() picks the zone, and getLocationOption
 * reads the player's stored choice for that zone from Prefs. The three option titles come from
 * LocationPrefOption and are the same in every zone, while the descriptions belong to each zone.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Validation;

/**
 * The zones a location check can put the player in, relative to the jurisdiction's boundary, with
 * the texts of each zone's location preference screen.
 */
public enum BoundaryResultDetails {
    /**
     * Arguments run in this order: page title, heading, then the descriptions for no tracking, on
     * demand and tracking, matching the three option title getters.
     */
    Outside("Outside the jurisdiction", "When you are outside the jurisdiction",
            "Wagering is not available and your location is not checked.",
            "Your location is checked when you open a wagering screen.",
            "Your location is followed so the app can tell you when you enter the jurisdiction."),
    Near("Near the boundary", "When you are outside but near the boundary",
            "Wagering is not available and your location is not checked.",
            "Your location is checked when you open a wagering screen.",
            "Your location is followed so the app can tell you when you cross the boundary."),
    InsideNear("Inside but near the boundary", "When you are inside but near the boundary",
            "Your location is not checked; you confirm it before each wager.",
            "Your location is checked before each wager.",
            "Your location is followed so the app can warn you before you leave the jurisdiction."),
    Inside("Inside the jurisdiction", "When you are inside the jurisdiction",
            "Your location is not checked; you confirm it before each wager.",
            "Your location is checked before each wager.",
            "Your location is followed while you wager, so no check is needed before each wager.");

    private final String pageTitle;
    private final String headingText;
    private final String doNotLocateDescription;
    private final String onDemandDescription;
    private final String trackDescription;

    BoundaryResultDetails(String pageTitle, String headingText, String doNotLocateDescription,
                          String onDemandDescription, String trackDescription) {
        this.pageTitle = pageTitle;
        this.headingText = headingText;
        this.doNotLocateDescription = doNotLocateDescription;
        this.onDemandDescription = onDemandDescription;
        this.trackDescription = trackDescription;
    }

    /**
     * The zone of a locator answer: in the fence or not, and within the settings' near distance
     * (metres) of its boundary or not.
     */
    public static BoundaryResultDetails of(Validation validation) {
        // The test is inclusive: with a near distance of 500, a point exactly 500 from the
        // boundary counts as near. The distance is read from AppConfig on every call.
        boolean near = validation.getPointToBoundary() <= AppConfig.instance().getNearBoundaryDistance();
        // Example: inside the fence at 120 with a near distance of 500 gives InsideNear; outside
        // the fence at 800 gives Outside.
        if (validation.isIsInFence()) {
            return near ? InsideNear : Inside;
        }
        return near ? Near : Outside;
    }

    /**
     * The location option stored for this zone.
     */
    public String getLocationOption(Context context) {
        switch (this) {
            case Outside:
                return Prefs.getLocationOutside(context);
            case Near:
                return Prefs.getLocationNear(context);
            case InsideNear:
                return Prefs.getLocationInsideNear(context);
            // Only Inside reaches the default branch, since every other constant has its own case.
            default:
                return Prefs.getLocationInside(context);
        }
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getHeadingText() {
        return headingText;
    }

    /**
     * These titles do not depend on the zone; only the descriptions vary between zones.
     */
    public String getDoNotLocateTitle() {
        return LocationPrefOption.NoTracking.getValue();
    }

    public String getDoNotLocateDescription() {
        return doNotLocateDescription;
    }

    public String getOnDemandTitle() {
        return LocationPrefOption.OnDemand.getValue();
    }

    public String getOnDemandDescription() {
        return onDemandDescription;
    }

    public String getTrackTitle() {
        return LocationPrefOption.Track.getValue();
    }

    public String getTrackDescription() {
        return trackDescription;
    }
}
