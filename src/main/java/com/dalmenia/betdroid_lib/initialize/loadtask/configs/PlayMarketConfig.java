/*
 * Holds the Play Market install and upgrade settings: an on/off switch, whether an upgrade is
 * required, version codes, the update scheme and URLs, installer package names, dialog styling,
 * and a country list with its list mode. Every field is volatile, so each value a thread sets is
 * seen by the others, but a run of setters is not applied as one step.
 * GeneralConfig.isPlayStoreUpgradeReq reads this object's upgrade flag through AppConfig when the
 * app was installed from Play Market.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

import java.util.ArrayList;

public class PlayMarketConfig {

    private volatile boolean enabled;
    private volatile boolean isPlayStoreUpgradeReq;
    private volatile boolean newEnableUpgradePSUI;
    /**
     * Both version codes start at 0 until set.
     */
    private volatile int latestVersionCode;
    private volatile int lastSupportedVersionCode;
    private volatile String updateScheme;
    private volatile String updateUrl;
    private volatile String newWebUrl;
    private volatile ArrayList<String> installerPackageNames;
    private volatile UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig;
    /**
     * Starts as WHITE_LIST alongside an empty country array, so both hold non-null values before
     * any setter runs.
     */
    private volatile BrandConfig.RegionsListMode listMode = BrandConfig.RegionsListMode.WHITE_LIST;
    private volatile String[] countryList = new String[0];
    private volatile boolean isGeoPoolReq;
    private volatile String brandName;

    public String getBrandName() {
        return brandName;
    }

    public String[] getCountryList() {
        return countryList;
    }

    /**
     * Its name differs from its setter's. It returns the list given to setInstallerPackageNames by
     * reference, or null if that setter never ran.
     */
    public ArrayList<String> getInstallers() {
        return installerPackageNames;
    }

    public int getLastSupportedVersionCode() {
        return lastSupportedVersionCode;
    }
    
    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public BrandConfig.RegionsListMode getListMode() {
        return listMode;
    }

    public String getNewWebUrl() {
        return newWebUrl;
    }
    
    public String getUpdateScheme() {
        return updateScheme;
    }
    
    public String getUpdateUrl() {
        return updateUrl;
    }

    public UpgradeDialogStyleGuideConfig getUpgradeDialogStyleGuideConfig() {
        return upgradeDialogStyleGuideConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGeoPoolReq() {
        return isGeoPoolReq;
    }

    public boolean isNewEnableUpgradePSUI() {
        return newEnableUpgradePSUI;
    }

    /**
     * GeneralConfig.isPlayStoreUpgradeReq returns this value unchanged for Play Market installs,
     * where it overrides GeneralConfig's own flag.
     */
    public boolean isPlayStoreUpgradeReq() {
        return isPlayStoreUpgradeReq;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Stores the given array reference as is; passing null replaces the empty-array default with
     * null.
     */
    public void setCountryList(String[] countryList) {
        this.countryList = countryList;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGeoPoolReq(boolean geoPoolReq) {
        isGeoPoolReq = geoPoolReq;
    }

    public void setInstallerPackageNames(ArrayList<String> installerPackageNames) {
        this.installerPackageNames = installerPackageNames;
    }

    public void setLastSupportedVersionCode(int lastSupportedVersionCode) {
        this.lastSupportedVersionCode = lastSupportedVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) { this.latestVersionCode = latestVersionCode; }

    public void setListMode(BrandConfig.RegionsListMode listMode) {
        this.listMode = listMode;
    }

    public void setNewEnableUpgradePSUI(boolean newEnableUpgradePSUI) {
        this.newEnableUpgradePSUI = newEnableUpgradePSUI;
    }

    public void setNewWebUrl(String newWebUrl) {
        this.newWebUrl = newWebUrl;
    }

    public void setPlayStoreUpgradeReq(boolean playStoreUpgradeReq) {
        isPlayStoreUpgradeReq = playStoreUpgradeReq;
    }

    public void setUpdateScheme(String updateScheme) {
        this.updateScheme = updateScheme;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setUpgradeDialogStyleGuideConfig(UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig) {
        this.upgradeDialogStyleGuideConfig = upgradeDialogStyleGuideConfig;
    }
}
