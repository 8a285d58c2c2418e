/*
 * Holds the app-wide settings that a loading step fills in through setters and the rest of the app
 * reads back through getters, with most fields volatile so that a value written on one thread is
 * seen by readers on another. Two methods compute their answer instead of returning a field.
 * apiSupported compares the device's SDK level with the stored minimum. isPlayStoreUpgradeReq
 * chooses between this object's own upgrade flag and the Play Market config's flag, based on where
 * the app was installed. Fields are set one at a time, so a reader can see some new values next to
 * old ones while loading is still under way.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class GeneralConfig {

    /**
     * Starts true, so the app counts as enabled until loaded config sets it otherwise.
     */
    private volatile boolean enableApp = true;
    private volatile boolean enableVanillaCheck = false;
    /**
     * Flags with no initializer start false, just like the ones set to false explicitly around
     * them.
     */
    private volatile boolean enableGeoCheckForReview;
    private volatile boolean enableShowLaterButton;
    private volatile boolean enableMaintenance;
    private volatile boolean enableScreenCapture = false;
    private volatile boolean enableLocationPopUpBlocker;
    private volatile boolean enableDeepLinkDomains = false;
    private volatile boolean isGeoPoolReq;

    // determines if play store upgrade is required or not. The content will be decided via isPlayStoreUpgradeReq() function
    private volatile boolean isPlayStoreUpgradeReq = false;
    private volatile String copyright;
    private volatile String customerServiceEmail;
    private volatile String operationsTeamEmail;
    /**
     * Both version codes and the API level start at 0 until set; with lastSupportedApiLevel at 0,
     * apiSupported returns true on every device.
     */
    private volatile int lastSupportedVersionCode;
    private volatile int latestVersionCode;
    private volatile int lastSupportedApiLevel;
    private volatile URL updateUrl;
    private volatile URL newUpdateUrl;
    /**
     * Lists, sets and maps keep whatever reference the setter was given, and the getters return
     * that same object, so a caller's edits to it show up here too.
     */
    private volatile ArrayList<String> knownHosts;
    private volatile Set<String> deepLinkUrlHosts;
    private volatile SettingsIconConfig mSettingsIconConfig;
    private volatile Map<String, String> themeColors;

    /**
     * True when the running device's SDK level is at least lastSupportedApiLevel; for example, a
     * minimum of 21 on a level-19 device gives false, and a device at 21 or above gives true.
     */
    public boolean apiSupported(){
        return Build.VERSION.SDK_INT >= lastSupportedApiLevel;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public Set<String> getDeepLinkUrlHosts() {
        return deepLinkUrlHosts;
    }

    public ArrayList<String> getKnownHosts() {
        return knownHosts;
    }

    public int getLastSupportedApiLevel() {
        return lastSupportedApiLevel;
    }

    public int getLastSupportedVersionCode() {
        return lastSupportedVersionCode;
    }
    
    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public URL getNewUpdateUrl() {
        return newUpdateUrl;
    }

    public String getOperationsTeamEmail() {
        return operationsTeamEmail;
    }

    public SettingsIconConfig getSettingsIconConfig() {
        return mSettingsIconConfig;
    }

    public Map<String, String> getThemeColors() {
        return themeColors;
    }

    public URL getUpdateUrl() {
        return updateUrl;
    }

    public boolean isEnableApp() {
        return enableApp;
    }

    public boolean isEnableDeepLinkDomains() {
        return enableDeepLinkDomains;
    }

    public boolean isEnableGeoCheckForReview() {
        return enableGeoCheckForReview;
    }

    public boolean isEnableLocationPopUpBlocker() {
        return enableLocationPopUpBlocker;
    }

    public boolean isEnableMaintenance() {
        return enableMaintenance;
    }

    public boolean isEnableScreenCapture() {
        return enableScreenCapture;
    }

    public boolean isEnableShowLaterButton() {
        return enableShowLaterButton;
    }

    public boolean isEnableVanillaCheck() {
        return enableVanillaCheck;
    }

    public boolean isGeoPoolReq() {
        return isGeoPoolReq;
    }

    // It will check if the application has been installed from the play-store or any other source. Based on the installed
    // source it will decide if the play-store upgrade is required or not.
    public boolean isPlayStoreUpgradeReq(){
        // When the installer check reports Play Market, the Play Market config's flag decides the
        // result and this object's field is ignored; any other installer falls back to the field
        // set through setPlayStoreUpgradeReq.
        try {
            if(InitializeManager.getInstance().isAppFromPlayMarket(BetdroidApplication.instance())){
                // If either singleton lookup or getPlayMarketConfig throws at this point, for
                // example because the config is not loaded yet, the catch below returns true.
                return (AppConfig.instance().getPlayMarketConfig().isPlayStoreUpgradeReq());
            }
            return  isPlayStoreUpgradeReq;
        }catch (Exception e){
            //at any moment exception found then apply the playstore forced upgrade.
            return true;
        }
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCustomerServiceEmail(String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setDeepLinkUrlHosts(Set<String> deepLinkUrlHosts) {
        this.deepLinkUrlHosts = deepLinkUrlHosts;
    }

    public void setEnableApp(boolean enableApp) {
        this.enableApp = enableApp;
    }

    public void setEnableDeepLinkDomains(boolean enableDeepLinkDomains) {
        this.enableDeepLinkDomains = enableDeepLinkDomains;
    }

    public void setEnableGeoCheckForReview(boolean enableGeoCheckForReview) {
        this.enableGeoCheckForReview = enableGeoCheckForReview;
    }

    public void setEnableLocationPopUpBlocker(boolean enableLocationPopUpBlocker) {
        this.enableLocationPopUpBlocker = enableLocationPopUpBlocker;
    }

    public void setEnableMaintenance(boolean enableMaintenance) {
        this.enableMaintenance = enableMaintenance;
    }

    public void setEnableScreenCapture(boolean enableScreenCapture) {
        this.enableScreenCapture = enableScreenCapture;
    }

    public void setEnableShowLaterButton(boolean enableShowLaterButton) {
        this.enableShowLaterButton = enableShowLaterButton;
    }

    public void setEnableVanillaCheck(boolean enableVanillaCheck) {
        this.enableVanillaCheck = enableVanillaCheck;
    }

    public void setGeoPoolReq(boolean isGeoPoolReq) {
        this.isGeoPoolReq = isGeoPoolReq;
    }

    public void setKnownHosts(ArrayList<String> knownHosts) {
        this.knownHosts = knownHosts;
    }

    /**
     * Feeds apiSupported: any value above the device's SDK level makes that method return false.
     */
    public void setLastSupportedApiLevel(int lastSupportedApiLevel) {
        this.lastSupportedApiLevel = lastSupportedApiLevel;
    }

    public void setLastSupportedVersionCode(int lastSupportedVersionCode) {
        this.lastSupportedVersionCode = lastSupportedVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) { this.latestVersionCode = latestVersionCode; }

    public void setNewUpdateUrl(URL newUpdateUrl) {
        this.newUpdateUrl = newUpdateUrl;
    }

    public void setOperationsTeamEmail(String operationsTeamEmail) {
        this.operationsTeamEmail = operationsTeamEmail;
    }

    /**
     * The stored value is only consulted by isPlayStoreUpgradeReq when the app was not installed
     * from Play Market.
     */
    public void setPlayStoreUpgradeReq(boolean playStoreUpgradeReq) {
        isPlayStoreUpgradeReq = playStoreUpgradeReq;
    }

    public void setSettingsIconConfig(SettingsIconConfig mSettingsIconConfig) {
        this.mSettingsIconConfig = mSettingsIconConfig;
    }

    public void setThemeColors(Map<String, String> themeColors) {
        this.themeColors = themeColors;
    }

    /**
     * Kept by reference like the other lists, so the getter and the setter share one object.
     */
    private ArrayList<String> unifiedValidStates;

    public ArrayList<String> getUnifiedValidStates() {
        return unifiedValidStates;
    }

    public void setUnifiedValidStates(ArrayList<String> unifiedValidStates) {
        this.unifiedValidStates = unifiedValidStates;
    }

    public void setUpdateUrl(URL updateUrl) {
        this.updateUrl = updateUrl;
    }
}
