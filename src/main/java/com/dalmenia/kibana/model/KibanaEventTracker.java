/*
 * Turns app and user-interface events into KibanaEventDetails envelopes and hands each one to
 * KinesisLogger.getInstance().logKibanaEvent, one envelope per call. A single lazily created
 * instance serves all callers. Most public methods pick a pair of enum names from KibanaEnumType
 * and delegate to private helpers that build an app-analytics event holding a click action, app
 * status or screen view; the rest build language, permission, AppsFlyer, geo-restriction, web
 * view, API, notification, auto-login or biometric events directly. No state is kept between calls
 * apart from the instance itself.
 */
package com.dalmenia.kibana.model;

import com.dalmenia.kibana.KinesisLogger;

public class KibanaEventTracker {

    /**
     * Created on the first getInstance call and returned unchanged afterwards; the private
     * constructor makes getInstance the only way to obtain one.
     */
    private static KibanaEventTracker instance;

    private KibanaEventTracker() {

    }

    public static KibanaEventTracker getInstance() {
        if(instance==null) {
            instance = new KibanaEventTracker();
        }
        return instance;
    }

    /**
     * The analytics event carries only the app status, here "Foreground" or "Background" from
     * AppStatus.name().
     */
    private void logAppState(String appState) {
        KibanaEventDetails appAnalyticsData=new KibanaEventDetails(new KibanaAppAnalyticsEvent.Builder().setAppStatus(appState).build());
        KinesisLogger.getInstance().logKibanaEvent(appAnalyticsData);
    }

    /**
     * Shared by the click methods other than RTA and upgrade; for example logIdleTimeout sends
     * feature "IdleTimeout" with action "Ok", and log24HrsLogoutGotIt sends
     * "TwentyfourHrsLogoutPopup" with "Gotit".
     */
    private void logClickAction(String feature, String userAction) {
           KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
           clickActionEvent.setFeature(feature);
           clickActionEvent.setUserAction(userAction);
           KibanaEventDetails appAnalyticsData=new KibanaEventDetails(new KibanaAppAnalyticsEvent.Builder().setClickActions(clickActionEvent).build());
           KinesisLogger.getInstance().logKibanaEvent(appAnalyticsData);
    }

    /**
     * Same as logClickAction with the feature fixed to "RTA"; logRTADialogLikeEvent, for instance,
     * records feature RTA with action "Like".
     */
    private void logRTAEvent(String clickActionType) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.RTA.name());
        clickActionEvent.setUserAction(clickActionType);
        KibanaEventDetails appAnalyticsData=new KibanaEventDetails(new KibanaAppAnalyticsEvent.Builder().setClickActions(clickActionEvent).build());
        KinesisLogger.getInstance().logKibanaEvent(appAnalyticsData);
    }

    /**
     * screenView is expected to be a ScreenViews name, e.g. "NoNetwork".
     */
    private void logScreenViewEvent(String screenView) {
        KibanaEventDetails appAnalyticsData=new KibanaEventDetails(new KibanaAppAnalyticsEvent.Builder().setScreenViews(screenView).build());
        KinesisLogger.getInstance().logKibanaEvent(appAnalyticsData);
    }

    /**
     * Same pattern with the feature fixed to "Upgrade"; the caller supplies the ForceUpgradeOK or
     * SoftUpgrade action name.
     */
    private void logUpgradeEvent(String clickActionType) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.Upgrade.name());
        clickActionEvent.setUserAction(clickActionType);
        KibanaEventDetails appAnalyticsData=new KibanaEventDetails(new KibanaAppAnalyticsEvent.Builder().setClickActions(clickActionEvent).build());
        KinesisLogger.getInstance().logKibanaEvent(appAnalyticsData);
    }

    //Public Event Tracker
    public void log24HrsLogoutDontShow() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.TwentyfourHrsLogoutPopup.name(), KibanaEnumType.ClickActionType.DontShow.name());
    }

    public void log24HrsLogoutGotIt() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.TwentyfourHrsLogoutPopup.name(), KibanaEnumType.ClickActionType.Gotit.name());
    }

    public void logAppBackgroundState() {
        logAppState(KibanaEnumType.AppStatus.Background.name());
    }

    public void logAppForegroundState() {
        logAppState(KibanaEnumType.AppStatus.Foreground.name());
    }

    /**
     * Each value is bound by the builder method of the same name, so the chain order differing
     * from the parameter order (deviceLang second, defaultLang third) does not mix them up.
     */
    public void logAppLanguage(String appLang, String deviceLang, String defaultLang, String supportedLang) {
        KibanaAppLanguage kibanaAppsLang = new KibanaAppLanguage.LanguageBuilder()
                .appLang(appLang)
                .defaultLang(defaultLang)
                .deviceLang(deviceLang)
                .supportedLang(supportedLang)
                .build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsLang));
    }

    /**
     * The launch time is passed through unchanged as a long; this method does not measure it.
     */
    public void logAppLaunchTimeEvent(long appLaunchTimeMilliSecond) {
        KibanaEventDetails appAnalyticsData=new KibanaEventDetails(new KibanaAppAnalyticsEvent.Builder().setLaunchTime(appLaunchTimeMilliSecond).build());
        KinesisLogger.getInstance().logKibanaEvent(appAnalyticsData);
    }

    /**
     * Switching on a String throws NullPointerException when permissionType is null. An
     * unrecognised value falls to default and still logs a permissions event with none of
     * location, camera or gps set. A recognised value sets exactly one of the three.
     */
    public void logAppPermission(String permissionType) {
        KibanaAppPermission.PermissionBuilder permission = new KibanaAppPermission.PermissionBuilder();
        // String switch cases must be compile-time constants, which the KibanaConstants interface
        // fields are; for example "CameraDenied" sets camera to "false" and "GpsEnabled" sets gps
        // to "true".
        switch (permissionType) {
            case KibanaConstants.LOCATION_DISABLED:
                permission.location(KibanaConstants.STATUS_FAILURE);
                break;
            case KibanaConstants.LOCATION_ENABLED:
                permission.location(KibanaConstants.STATUS_SUCCESS);
                break;
            case KibanaConstants.CAMERA_DISABLED:
                permission.camera(KibanaConstants.STATUS_FAILURE);
                break;
            case KibanaConstants.CAMERA_ENABLED:
                permission.camera(KibanaConstants.STATUS_SUCCESS);
                break;
            case KibanaConstants.GPS_DISABLED:
                permission.gps(KibanaConstants.STATUS_FAILURE);
                break;
            case KibanaConstants.GPS_ENABLED:
                permission.gps(KibanaConstants.STATUS_SUCCESS);
                break;
            default:
                break;
        }
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(permission.build()));
    }

    //AppsFlyer Events Logging Section
    public void logAppsFlyerDeposit(String depositPayload) {
        // Each AppsFlyer method passes its raw payload string to a different builder method, so
        // one envelope carries one kind of AppsFlyer data.
        KibanaAppsFlyer kibanaAppsFlyer = new KibanaAppsFlyer.AppsFlyerBuilder().handleSuccessfulDeposit(depositPayload).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsFlyer));
    }

    public void logAppsFlyerSuccessfulReg(String payload) {
        KibanaAppsFlyer kibanaAppsFlyer = new KibanaAppsFlyer.AppsFlyerBuilder().handleSuccessfulRegistration(payload).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsFlyer));
    }

    public void logAppsFlyerSuccessfulBet(String betPayload) {
        KibanaAppsFlyer kibanaAppsFlyer = new KibanaAppsFlyer.AppsFlyerBuilder().handleSuccessfulBetPlacement(betPayload).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsFlyer));
    }

    public void logAppsFlyerUserLogin(String payload) {
        KibanaAppsFlyer kibanaAppsFlyer = new KibanaAppsFlyer.AppsFlyerBuilder().handleUserLogin(payload).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsFlyer));
    }

    public void logAppsFlyerOrganicData(String payload) {
        KibanaAppsFlyer kibanaAppsFlyer = new KibanaAppsFlyer.AppsFlyerBuilder().organic(payload).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsFlyer));
    }

    public void logAppsFlyerNonOrganicData(String payload) {
        KibanaAppsFlyer kibanaAppsFlyer = new KibanaAppsFlyer.AppsFlyerBuilder().nonOrganicPayLoad(payload).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppsFlyer));
    }

    //Click Action Event Logger
    public void logForceUpgradeOkButtonEvent() {
        // The four upgrade methods differ only in the action name: ForceUpgradeOK, SoftUpgradeOK,
        // SoftUpgradeCancel and SoftUpgradeLater.
        logUpgradeEvent(KibanaEnumType.ClickActionType.ForceUpgradeOK.name());
    }

    public void logSoftUpgradeOkButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.SoftUpgradeOK.name());
    }

    public void logSoftUpgradeCancelButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.SoftUpgradeCancel.name());
    }

    public void logSoftUpgradeLaterButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.SoftUpgradeLater.name());
    }

    /**
     * GCBluetooth, idle timeout, idle timeout warning and session timeout all record the action
     * "Ok" under their own feature name.
     */
    public void logGCBluetooth() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.GCBluetoothPopup.name(),KibanaEnumType.ClickActionType.Ok.name());
    }

    /**
     * The device country and the supported country list are stored as given; the list is one
     * string and is not split or checked here.
     */
    public void logGeoRestriction(String deviceLocCountry, String supportedCountryCode) {
        KibanaGeoRestriction kibanaGeoRestriction = new KibanaGeoRestriction.GeoRestrictionBuilder().deviceCountry(deviceLocCountry)
                .enableCountryList(supportedCountryCode).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaGeoRestriction));
    }

    /**
     * Screen views go into the analytics event's screen view field rather than a click action,
     * carrying "GeoRestriction" here and "NoNetwork" in logNoNetworkScreenEvent.
     */
    public void logGeoRestrictionScreenEvent() {
        logScreenViewEvent(KibanaEnumType.ScreenViews.GeoRestriction.name());
    }

    public void logIdleTimeout() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.IdleTimeout.name(),KibanaEnumType.ClickActionType.Ok.name());
    }

    public void logIdleTimeoutWarning() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.IdleTimeoutWarning.name(),KibanaEnumType.ClickActionType.Ok.name());
    }

    /**
     * Records the rating prompt being shown as an RTA entry with action "InAppRatingShown",
     * alongside the dialog's Like, DisLike, close and feedback actions.
     */
    public void logInAppRTA() {
        logRTAEvent(KibanaEnumType.ClickActionType.InAppRatingShown.name());
    }

    public void logNoNetworkScreenEvent() {
        logScreenViewEvent(KibanaEnumType.ScreenViews.NoNetwork.name());
    }

    public void logRTADialogCloseEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.RTACancel.name());
    }
    public void logRTADialogDisLikeEvent(){
        logRTAEvent(KibanaEnumType.ClickActionType.DisLike.name());
    }
    public void logRTADialogLikeEvent(){
        logRTAEvent(KibanaEnumType.ClickActionType.Like.name());
    }
    public void logRTAFeedBackDialogCloseEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.RTAFeedBackCancel.name());
    }

    public void logRTADialogFeedbackSubmittedEvent(){
        logRTAEvent(KibanaEnumType.ClickActionType.FeedBackSubmitted.name());
    }

    public void logSessionTimeout() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.SessionTimeout.name(),KibanaEnumType.ClickActionType.Ok.name());
    }

    /**
     * The caller's event is wrapped as it is; nothing is added or checked.
     */
    public void sendAPIEvent(KibanaAPIDetailsEvent apiEvent) {
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(apiEvent));
    }

    public void logPushNotificationMessage(){
        // Wraps the object returned by KibanaAppNotification.getInstance() by reference; the
        // envelope makes no copy, so it carries whatever that object holds.
        KibanaAppNotification kibanaAppNotification = KibanaAppNotification.getInstance();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaAppNotification));
    }

    public void logDownloadApkErrorStatus(String error){
    }

    public void logDownloadApkStatus(String status){
    }

    public void logSSLErrorInfo(String error){
    }

    public void sendWebViewError(String url, String errorCode, String errorMsg){
        // errorCode is already a String, so String.valueOf only changes a null code into the text
        // "null"; a null url or message is passed on as null.
        KibanaWebViewErrors kibanaWebViewErrorsEvent = new KibanaWebViewErrors.WebViewErrBuilder()
                                                       .url(url)
                                                       .errorCode(String.valueOf(errorCode))
                                                       .errorMsg(errorMsg)
                                                       .build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaWebViewErrorsEvent));

    }
    /**
     * Like logPushNotificationMessage, this and sendBioMetricEvent wrap the object their class's
     * getInstance returns, with no copy.
     */
    public void sendAutoLoginEvent(){
        KibanaAutoLoginEvent autoLoginEvent = KibanaAutoLoginEvent.getInstance();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(autoLoginEvent));
    }

    public void sendBioMetricEvent(){
        KibanaBioMetricEvent bioMetricEvent = KibanaBioMetricEvent.getInstance();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(bioMetricEvent));
    }
}
