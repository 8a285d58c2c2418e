package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

/**
 * The zones a location check can put the player in, relative to the jurisdiction's boundary, with
 * the texts of each zone's location preference screen.
 */
public enum BoundaryResultDetails {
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

    public String getPageTitle() {
        return pageTitle;
    }

    public String getHeadingText() {
        return headingText;
    }

    public String getDonotLocateTitle() {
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
