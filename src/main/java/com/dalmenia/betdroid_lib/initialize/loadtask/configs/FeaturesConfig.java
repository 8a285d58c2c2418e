/*
 * Holds a flat set of feature switches, timeouts, identifiers and nested settings objects. Each is
 * read and written through a getter and setter that mostly just pass the value through. Every
 * field but one is volatile, so a value written on one thread is seen by readers on others. Values
 * set one after another are not updated as a unit, though, so a reader can see some new and some
 * old settings in between. A few accessors do more: getCnsSubLabel1 and getMitidEnabledPackages
 * substitute empty values for null, the language-set getter prunes blank entries in place, the
 * live-alerts setter also persists its flag through Prefs, and the migration date lives in a
 * replaceable AtomicLong holder.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Apart from favorites, which starts as an empty list, and the migration date, which starts at 0,
 * every field begins at null, false or 0 and keeps that value until its setter runs. No setter
 * checks its argument, so negative timeouts or null objects are stored as given.
 */
public class FeaturesConfig {

    private volatile String defaultLanguage;
    /**
     * Starts non-null so getFavorites can be used before anything is set, but setFavorites can
     * replace it with null or with a list the caller still holds.
     */
    private volatile ArrayList<String> favorites = new ArrayList<>();
    private volatile boolean enableDepositCTA;
    private volatile Date verifyMyAccountRegistrationDate;
    private volatile GPayConfig gPayConfig;
    private volatile PrePromptDialogConfig mPrePromptDialogConfig;
    private volatile boolean enableNewKeepMeLoggedIn;
    private volatile boolean enableSSLcertificate;
    private volatile boolean enableSSLHandlerProceed;
    private volatile boolean iPChangeGeoComplyPoll;
    private volatile int ipchangeupdateInterval;
    private volatile int idleTimeout;
    private volatile int sessionTimeout;
    private volatile int idleTimeoutWarnBefore;
    private volatile boolean enableTeasers;
    private volatile boolean enableFreeSpins;
    private volatile boolean enableFreeBets;
    private volatile int countTeasers;
    private volatile String brandId;
    private volatile String frontEndId;
    private volatile String cnsSubLabel;
    private volatile String cnsSubLabel1;
    private volatile boolean enablePlayServicesDlg;
    private volatile boolean enableTimeInfo;
    private volatile boolean enableTouchID;
    private volatile boolean enableTouchIdPopUp;
    private volatile boolean enableBiometricAlert;
    private volatile boolean enableMaxStake;
    private volatile boolean enableMigration;
    private volatile boolean displayLoginDuration;
    private volatile boolean enableCCBInjection;
    private volatile boolean enableFirebaseEvents;
    private volatile boolean enableLiveAlerts;
    private volatile boolean enableMyPromotions;
    private volatile boolean enableMyBonuses;
    private volatile boolean enableUpgradePSUI;
    private volatile boolean enableLanguageUpdated;
    private volatile boolean enableMoreAppsLink;
    private volatile boolean enableStoragePrePrompt;
    private volatile boolean enableCameraPrePrompt;
    private volatile boolean enableSingleAccount;
    private volatile boolean enableAutoLogin;
    private volatile boolean enableOnfidoSDK;
    private volatile boolean enableCoupons;
    private volatile boolean enableLexisNexisSDK;
    private volatile EnablePlayServicesUpdate enablePlayServicesUpdate;
    private volatile EnableShakeGestureUUID enableShakeGestureUUID;
    private volatile EnableInAppRating enableInAppRating;
    private volatile boolean enableUserIDEmailLogin;
    private volatile boolean enableBeacons;
    private volatile int locationGpsPoolTime;
    private volatile int locationPollingUpdateInterval;
    private volatile CustomUserAgentConfig customUserAgentConfig;
    private volatile boolean enableEpcotFeature;
    private volatile boolean enableProtector;
    /**
     * The AtomicLong is a holder whose contents change through setMigrationDate(long), while the
     * reference itself changes only through setMigrationDate(AtomicLong); getMigrationDate reads
     * whichever holder is current.
     */
    private volatile AtomicLong migrationDate = new AtomicLong(0);
    private volatile boolean newEnableUpgradePSUI;
    /**
     * Starts null, unlike favorites, so getSupportedLangList throws NullPointerException until
     * setSupportedLangList has stored a set.
     */
    private volatile Set<String> supportedLangList;
    private volatile String idnowComapnyID;
    private volatile boolean enableDOBLogin;
    private volatile boolean enableEntainIPDetection;
    private volatile boolean enableFTDRedirect;
    private volatile boolean onlyEmailLoginAllowed;
    private volatile boolean clearCredentialsOnManualLogout;
    private volatile int autoClearCredentialsTimeout;
    private volatile boolean enableMultiSingle;
    /**
     * Stays null until set; getMitidEnabledPackages hides that null from callers.
     */
    private List<String> mitidEnabledPackages;
    /**
     * Backs both the FL and the FastLogin getter and setter pairs, so a write through either name
     * changes what both getters return.
     */
    private volatile int noThanksFLDays;

    private volatile boolean ignoreKillCommand;

    private volatile OSPrimersConfig osPrimersConfig;

    public int getAutoClearCredentialsTimeout() {
        return autoClearCredentialsTimeout;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCnsSubLabel() {
        return cnsSubLabel;
    }

    public String getCnsSubLabel1() {
        // TextUtils.isEmpty is true for null and for "", so both come back as ""; for example null
        // gives "" and "abc" gives "abc". getCnsSubLabel, by contrast, returns its field
        // unchanged, null included.
        return !TextUtils.isEmpty(cnsSubLabel1) ? cnsSubLabel1 : "";
    }

    public int getCountTeasers() {
        return countTeasers;
    }

    /**
     * This and the other nested settings getters hand out the stored object itself, or null before
     * its setter runs, so callers must null-check, and any change they make to it is visible to
     * every other reader.
     */
    public CustomUserAgentConfig getCustomUserAgentConfig() {
        return customUserAgentConfig;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Despite the Enable prefix this returns a settings object, not a flag, as do the
     * PlayServicesUpdate and ShakeGestureUUID getters below; it is null until the setter is called
     * with a non-null value.
     */
    public EnableInAppRating getEnableInAppRating() {
        return enableInAppRating;
    }

    public EnablePlayServicesUpdate getEnablePlayServicesUpdate() {
        return enablePlayServicesUpdate;
    }

    public EnableShakeGestureUUID getEnableShakeGestureUUID() {
        return enableShakeGestureUUID;
    }

    public ArrayList<String> getFavorites() {
        // Returns the live list, not a copy, so edits by the caller change the stored favorites;
        // the result is null only if setFavorites was given null.
        return favorites;
    }

    public String getFrontEndId() {
        return frontEndId;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }

    public int getIdleTimeoutWarnBefore() {
        return idleTimeoutWarnBefore;
    }

    public String getIdnowCompanyID() {
        return idnowComapnyID;
    }

    public int getIpchangeupdateInterval() {
        return ipchangeupdateInterval;
    }

    public int getLocationGpsPoolTime() {
        return locationGpsPoolTime;
    }

    public int getLocationPollingUpdateInterval() {
        return locationPollingUpdateInterval;
    }

    public long getMigrationDate() {
        // Reads through the current holder, so it returns 0 until a date is set and throws
        // NullPointerException if setMigrationDate(AtomicLong) stored null.
        return migrationDate.get();
    }

    public List<String> getMitidEnabledPackages() {
        // When the field is null, a fresh empty list is built on every call and not stored, so
        // items added to that result are lost; when the field is set, the stored list itself is
        // returned.
        return mitidEnabledPackages != null ? mitidEnabledPackages : new ArrayList<>();
    }

    public int getNoThanksFLDays() {
        return noThanksFLDays;
    }

    /**
     * Alias of getNoThanksFLDays; both read the same field.
     */
    public int getNoThanksFastLoginDays() {
        return noThanksFLDays;
    }

    public OSPrimersConfig getOsPrimersConfig() {
        return osPrimersConfig;
    }

    public PrePromptDialogConfig getPrePromptDialogConfig() {
        return mPrePromptDialogConfig;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public Set<String> getSupportedLangList() {
        // Strips null and empty-string entries from the stored set itself before returning it, so
        // the cleanup persists and later calls find nothing to remove; for example {"en", "",
        // null, "de"} becomes {"en", "de"}. The set must be non-null and modifiable: a null field
        // throws NullPointerException and an unmodifiable set throws
        // UnsupportedOperationException.
        supportedLangList.removeAll(Arrays.asList(null, ""));
        return supportedLangList;
    }

    public Date getVerifyMyAccountRegistrationDate() {
        return verifyMyAccountRegistrationDate;
    }

    public GPayConfig getgPayConfig() {
        return gPayConfig;
    }

    public boolean isClearCredentialsOnManualLogout() {
        return clearCredentialsOnManualLogout;
    }

    public boolean isDisplayLoginDuration() {
        return displayLoginDuration;
    }

    public boolean isEnableAutoLogin() {
        return enableAutoLogin;
    }

    public boolean isEnableBeacons() {
        return enableBeacons;
    }

    public boolean isEnableBiometricAlert() {
        return enableBiometricAlert;
    }

    public boolean isEnableCCBInjection() {
        return enableCCBInjection;
    }

    public boolean isEnableCameraPrePrompt() {
        return enableCameraPrePrompt;
    }

    public boolean isEnableCoupons() {
        return enableCoupons;
    }

    public boolean isEnableDOBLogin() {
        return enableDOBLogin;
    }

    public boolean isEnableDepositCTA() {
        return enableDepositCTA;
    }

    public boolean isEnableEntainIPDetection() {
        return enableEntainIPDetection;
    }

    public boolean isEnableEpcotFeature() {
        return enableEpcotFeature;
    }

    public boolean isEnableFTDRedirect() {
        return enableFTDRedirect;
    }

    public boolean isEnableFirebaseEvents() {
        return enableFirebaseEvents;
    }

    public boolean isEnableFreeBets() {
        return enableFreeBets;
    }

    public boolean isEnableFreeSpins() {
        return enableFreeSpins;
    }

    public boolean isEnableLanguageUpdated() {
        return enableLanguageUpdated;
    }

    public boolean isEnableLexisNexisSDK() {
        return enableLexisNexisSDK;
    }

    public boolean isEnableLiveAlerts() {
        return enableLiveAlerts;
    }

    public boolean isEnableMaxStake() {
        return enableMaxStake;
    }

    public boolean isEnableMigration() {
        return enableMigration;
    }

    public boolean isEnableMoreAppsLink() {
        return enableMoreAppsLink;
    }

    public boolean isEnableMultiSingle() {
        return enableMultiSingle;
    }

    public boolean isEnableMyBonuses() {
        return enableMyBonuses;
    }

    public boolean isEnableMyPromotions() {
        return enableMyPromotions;
    }

    public boolean isEnableNewKeepMeLoggedIn() {
        return enableNewKeepMeLoggedIn;
    }

    public boolean isEnableOnfidoSDK() {
        return enableOnfidoSDK;
    }

    public boolean isEnablePlayServicesDlg() {
        return enablePlayServicesDlg;
    }

    public boolean isEnableProtector() {
        return enableProtector;
    }

    public boolean isEnableSSLHandlerProceed() {
        return enableSSLHandlerProceed;
    }

    public boolean isEnableSSLcertificate() {
        return enableSSLcertificate;
    }

    public boolean isEnableSingleAccount() {
        return enableSingleAccount;
    }

    public boolean isEnableStoragePrePrompt() {
        return enableStoragePrePrompt;
    }

    public boolean isEnableTeasers() {
        return enableTeasers;
    }

    public boolean isEnableTimeInfo() {
        return enableTimeInfo;
    }

    public boolean isEnableTouchID() {
        return enableTouchID;
    }

    public boolean isEnableTouchIdPopUp() {
        return enableTouchIdPopUp;
    }

    public boolean isEnableUpgradePSUI() {
        return enableUpgradePSUI;
    }

    public boolean isEnableUserIDEmailLogin() {
        return enableUserIDEmailLogin;
    }

    public boolean isIgnoreKillCommand() {
        return ignoreKillCommand;
    }

    public boolean isOnlyEmailLoginAllowed() {
        return onlyEmailLoginAllowed;
    }

    public boolean isiPChangeGeoComplyPoll() {
        return iPChangeGeoComplyPoll;
    }

    public void setAutoClearCredentialsTimeout(int autoClearCredentialsTimeout) {
        this.autoClearCredentialsTimeout = autoClearCredentialsTimeout;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setClearCredentialsOnManualLogout(boolean clearCredentialsOnManualLogout) {
        this.clearCredentialsOnManualLogout = clearCredentialsOnManualLogout;
    }

    public void setCnsSubLabel(String cnsSubLabel) {
        this.cnsSubLabel = cnsSubLabel;
    }

    public void setCnsSubLabel1(String cnsSubLabel1) {
        this.cnsSubLabel1 = cnsSubLabel1;
    }

    public void setCountTeasers(int countTeasers) {
        this.countTeasers = countTeasers;
    }

    public void setCustomUserAgentConfig(CustomUserAgentConfig customUserAgentConfig) {
        this.customUserAgentConfig = customUserAgentConfig;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setDisplayLoginDuration(boolean displayLoginDuration) {
        this.displayLoginDuration = displayLoginDuration;
    }

    public void setEnableAutoLogin(boolean enableAutoLogin) {
        this.enableAutoLogin = enableAutoLogin;
    }

    public void setEnableBeacons(boolean enableBeacons) {
        this.enableBeacons = enableBeacons;
    }

    public void setEnableBiometricAlert(boolean enableBiometricAlert) {
        this.enableBiometricAlert = enableBiometricAlert;
    }

    public void setEnableCCBInjection(boolean enableCCBInjection) {
        this.enableCCBInjection = enableCCBInjection;
    }

    public void setEnableCameraPrePrompt(boolean enableCameraPrePrompt) {
        this.enableCameraPrePrompt = enableCameraPrePrompt;
    }

    public void setEnableCoupons(boolean enableCoupons) {
        this.enableCoupons = enableCoupons;
    }

    public void setEnableDOBLogin(boolean enableDOBLogin) {
        this.enableDOBLogin = enableDOBLogin;
    }

    public void setEnableDepositCTA(boolean enableDepositCTA) {
        this.enableDepositCTA = enableDepositCTA;
    }

    public void setEnableEntainIPDetection(boolean enableEntainIPDetection) {
        this.enableEntainIPDetection = enableEntainIPDetection;
    }

    public void setEnableEpcotFeature(boolean enableEpcotFeature) {
        this.enableEpcotFeature = enableEpcotFeature;
    }

    public void setEnableFTDRedirect(boolean enableFTDRedirect) {
        this.enableFTDRedirect = enableFTDRedirect;
    }

    public void setEnableFirebaseEvents(boolean enableFirebaseEvents) {
        this.enableFirebaseEvents = enableFirebaseEvents;
    }

    public void setEnableFreeBets(boolean enableFreeBets) {
        this.enableFreeBets = enableFreeBets;
    }

    public void setEnableFreeSpins(boolean enableFreeSpins) {
        this.enableFreeSpins = enableFreeSpins;
    }

    public void setEnableInAppRating(EnableInAppRating enableInAppRating) {
        this.enableInAppRating = enableInAppRating;
    }

    public void setEnableLanguageUpdated(boolean enableLanguageUpdated) {
        this.enableLanguageUpdated = enableLanguageUpdated;
    }

    public void setEnableLexisNexisSDK(boolean enableLexisNexisSDK) {
        this.enableLexisNexisSDK = enableLexisNexisSDK;
    }

    public void setEnableLiveAlerts(boolean enableLiveAlerts) {
        this.enableLiveAlerts = enableLiveAlerts;
        // Besides updating the in-memory flag, the value is persisted through Prefs. The field is
        // assigned first, so if that call throws, the field holds the new value while the saved
        // preference does not.
        Prefs.setLiveAlertEnabled(enableLiveAlerts);
    }

    public void setEnableMaxStake(boolean enableMaxStake) {
        this.enableMaxStake = enableMaxStake;
    }

    public void setEnableMigration(boolean enableMigration) {
        this.enableMigration = enableMigration;
    }

    public void setEnableMoreAppsLink(boolean enableMoreAppsLink) {
        this.enableMoreAppsLink = enableMoreAppsLink;
    }

    public void setEnableMultiSingle(boolean enableMultiSingle) {
        this.enableMultiSingle = enableMultiSingle;
    }

    public void setEnableMyBonuses(boolean enableMyBonuses) {
        this.enableMyBonuses = enableMyBonuses;
    }

    public void setEnableMyPromotions(boolean enableMyPromotions) {
        this.enableMyPromotions = enableMyPromotions;
    }

    public void setEnableNewKeepMeLoggedIn(boolean enableNewKeepMeLoggedIn) {
        this.enableNewKeepMeLoggedIn = enableNewKeepMeLoggedIn;
    }

    public void setEnableOnfidoSDK(boolean enableOnfidoSDK) {
        this.enableOnfidoSDK = enableOnfidoSDK;
    }

    public void setEnablePlayServicesDlg(boolean enablePlayServicesDlg) {
        this.enablePlayServicesDlg = enablePlayServicesDlg;
    }

    public void setEnablePlayServicesUpdate(EnablePlayServicesUpdate enablePlayServicesUpdate) {
        this.enablePlayServicesUpdate = enablePlayServicesUpdate;
    }

    public void setEnableProtector(boolean enableProtector) {
        this.enableProtector = enableProtector;
    }

    public void setEnableSSLHandlerProceed(boolean enableSSLHandlerProceed) {
        this.enableSSLHandlerProceed = enableSSLHandlerProceed;
    }

    public void setEnableSSLcertificate(boolean enableSSLcertificate) {
        this.enableSSLcertificate = enableSSLcertificate;
    }

    public void setEnableShakeGestureUUID(EnableShakeGestureUUID enableShakeGestureUUID) {
        this.enableShakeGestureUUID = enableShakeGestureUUID;
    }

    public void setEnableSingleAccount(boolean enableSingleAccount) {
        this.enableSingleAccount = enableSingleAccount;
    }

    public void setEnableStoragePrePrompt(boolean enableStoragePrePrompt) {
        this.enableStoragePrePrompt = enableStoragePrePrompt;
    }

    public void setEnableTeasers(boolean enableTeasers) {
        this.enableTeasers = enableTeasers;
    }

    public void setEnableTimeInfo(boolean enableTimeInfo) {
        this.enableTimeInfo = enableTimeInfo;
    }

    public void setEnableTouchID(boolean enableTouchID) {
        this.enableTouchID = enableTouchID;
    }

    public void setEnableTouchIdPopUp(boolean enableTouchIdPopUp) {
        this.enableTouchIdPopUp = enableTouchIdPopUp;
    }

    public void setEnableUpgradePSUI(boolean enableUpgradePSUI) {
        this.enableUpgradePSUI = enableUpgradePSUI;
    }

    public void setEnableUserIDEmailLogin(boolean enableUserIDEmailLogin) {
        this.enableUserIDEmailLogin = enableUserIDEmailLogin;
    }

    public void setFavorites(ArrayList<String> favorites) {
        // Stores the caller's list by reference with no null check, so null here makes
        // getFavorites return null, and later edits to the passed list show up through this
        // config.
        this.favorites = favorites;
    }

    public void setFrontEndId(String frontEndId) {
        this.frontEndId = frontEndId;
    }

    public void setIdleTimeout(int idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public void setIdleTimeoutWarnBefore(int idleTimeoutWarnBefore) {
        this.idleTimeoutWarnBefore = idleTimeoutWarnBefore;
    }

    public void setIdnowCompanyID(String idnowComapnyID) {
        this.idnowComapnyID = idnowComapnyID;
    }

    public void setIgnoreKillCommand(boolean ignoreKillCommand) {
        this.ignoreKillCommand = ignoreKillCommand;
    }

    public void setIpchangeupdateInterval(int ipchangeupdateInterval) {
        this.ipchangeupdateInterval = ipchangeupdateInterval;
    }

    public void setLocationGpsPoolTime(int locationGpsPoolTime) {
        this.locationGpsPoolTime = locationGpsPoolTime;
    }

    public void setLocationPollingUpdateInterval(int locationPollingUpdateInterval) {
        this.locationPollingUpdateInterval = locationPollingUpdateInterval;
    }

    public void setMigrationDate(long migrationDate) {
        // Writes into the existing holder rather than replacing it, so anyone else holding that
        // AtomicLong, such as a caller that supplied it through the other overload, sees the new
        // value too. If that overload stored null, this throws NullPointerException.
        this.migrationDate.set(migrationDate);
    }

    public void setMitidEnabledPackages(List<String> mitidEnabledPackages) {
        // A null argument is accepted because the getter substitutes an empty list.
        this.mitidEnabledPackages = mitidEnabledPackages;
    }

    public void setNoThanksFLDays(int noThanksFLDays) {
        this.noThanksFLDays = noThanksFLDays;
    }

    /**
     * Alias of setNoThanksFLDays; the last write through either name wins.
     */
    public void setNoThanksFastLoginDays(int noThanksFLDays) {
        this.noThanksFLDays = noThanksFLDays;
    }

    public void setOnlyEmailLoginAllowed(boolean onlyEmailLoginAllowed) {
        this.onlyEmailLoginAllowed = onlyEmailLoginAllowed;
    }

    public void setOsPrimersConfig(OSPrimersConfig osPrimersConfig) {
        this.osPrimersConfig = osPrimersConfig;
    }

    public void setPrePromptDialogConfig(PrePromptDialogConfig mPrePromptDialogConfig) {
        this.mPrePromptDialogConfig = mPrePromptDialogConfig;
    }

    public void setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setSupportedLangList(Set<String> supportedLangList) {
        // The set is kept by reference and later pruned in place by getSupportedLangList, so that
        // pruning is also visible to the caller that passed it in.
        this.supportedLangList = supportedLangList;
    }

    public void setVerifyMyAccountRegistrationDate(Date verifyMyAccountRegistrationDate) {
        this.verifyMyAccountRegistrationDate = verifyMyAccountRegistrationDate;
    }

    public void setgPayConfig(GPayConfig gPayConfig) {
        this.gPayConfig = gPayConfig;
    }

    public void setiPChangeGeoComplyPoll(boolean iPChangeGeoComplyPoll) {
        this.iPChangeGeoComplyPoll = iPChangeGeoComplyPoll;
    }

    public void setMigrationDate(AtomicLong migrationDate) {
        // Replaces the holder itself, unlike the long overload. The new AtomicLong is shared with
        // the caller, so the caller's later set calls on it change what getMigrationDate returns,
        // and passing null makes that getter and the long setter throw NullPointerException.
        this.migrationDate = migrationDate;
    }
}
