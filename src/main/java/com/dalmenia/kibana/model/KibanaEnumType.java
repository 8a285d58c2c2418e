package com.dalmenia.kibana.model;

/**
 * Holds the enums whose name() text KibanaEventTracker sends as logged values, so renaming a
 * constant changes what is recorded.
 */
public class KibanaEnumType {

    public enum ScreenViews {
        GeoRestriction,
        NoNetwork
    }

    /**
     * Spellings such as DisLike and Gotit are sent exactly as written, including their case.
     */
    public enum ClickActionType {
        Like,
        DisLike,
        Cancel,
        Ok,
        FeedBackSubmitted,
        SoftUpgradeOK,
        SoftUpgradeLater,
        SoftUpgradeCancel,
        ForceUpgradeOK,
        Gotit,
        DontShow,
        RTACancel,
        RTAFeedBackCancel,
        InAppRatingShown
    }

    /**
     * Each feature is paired with an action from ClickActionType; RTA and Upgrade have dedicated
     * helper methods in the tracker.
     */
    public enum ClickActionFeatureType {
        RTA,
        Upgrade,
        SessionTimeout,
        IdleTimeout,
        IdleTimeoutWarning,
        GCBluetoothPopup,
        TwentyfourHrsLogoutPopup
    }

    public enum KibanaAPIRequestType {
        dynacon,
        geoComply,
        feedBack,
        siteCore,
        cns,
        uploadDocument,
        wallet,
        Other
    }

    public enum AppStatus {
        Foreground,
        Background
    }
}
