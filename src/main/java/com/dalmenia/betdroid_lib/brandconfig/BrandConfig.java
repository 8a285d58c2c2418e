/*
 * Supplies one brand's default settings: feature flags, label and product strings, icon glyph
 * strings, and a bet-slip refresh interval read from app resources. Every method is a public,
 * non-final instance method, so a subclass can override any value. The two Dynacon artifact
 * getters have no default and throw a RuntimeException unless overridden. Several icon getters
 * delegate to another getter, so overriding the base icon also changes its variants.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Brands;
import com.dalmenia.betdroid_lib.R;

/**
 * Encapsulates brand-specific configuration
 */
public class BrandConfig {

    /**
     * Public, static and mutable, so it is shared by all instances; holds two option codes.
     */
    public static String[] DYNACON_OPTIONS = new String[]{
            "sg",
            "oc"
    };

    public enum RegionsListMode {
        WHITE_LIST,
        BLACK_LIST
    }

    public String getProduct() {
        return "sports";
    }

    public String getSearchLabel() {
        return "com";
    }

    /**
     * Reads an integer resource through the application singleton, so
     * BetdroidApplication.instance() must be set up before the first call; resource qualifiers can
     * give different values per device configuration.
     */
    public int getBetSlipUpdateInterval() {
        return BetdroidApplication.instance().getResources().getInteger(R.integer.betslip_update_interval);
    }

    /**
     * Flag specifying if a popup dialog should be displayed upon logout.
     */
    public boolean isPopupDialogAfterLogoutRequired() {
        return false;
    }

    /**
     * Builds a new one-element array holding the wildcard string on each call, so callers never
     * share one array.
     */
    public String[] isRequiredForWrapper() {
        return new String[]{"*"};
    }

    public boolean isLoginRequired() {
        return false;
    }

    public boolean isSupportSliderGames() {
        return false;
    }

    public boolean isExtendedMarketsAvailable() {
        return false;
    }

    public boolean isGeocomplyWithStandAlone() {
        return false;
    }

    public boolean isStandAloneApp() {
        return true;
    }

    public String getBrandName() {
        // Lower-cased name of a Brands enum constant, so renaming that constant changes this
        // value.
        return Brands.BETMGM.name().toLowerCase();
    }

    public boolean isShowReminderDialog() {
        return false;
    }

    public String getPlayerMetricsProductName() {
        return "SPORTS";
    }

    public boolean isNoPointsConfigEnabled() {
        return false;
    }

    public boolean isGeoComplyRequired() {
        return false;
    }

    /**
     * Null by default; callers must handle a missing language.
     */
    public String getMandatoryLabelLanguage() {
        return null;
    }

    public String getLabelNameForBatchCall() {
        return null;
    }

    public boolean hasFinancialLimitsPage() {
        return true;
    }

    public boolean isKYCVerificationEnabled() {
        return false;
    }

    /**
     * Account Changes
     */
    public boolean isShowAccountChanges() {
        return false;
    }

    public boolean isExternalOtherLevelEnabled() {
        return false;
    }

    /**
     * Has no default: any call on an instance that doesn't override this throws, and the message
     * names the expected format.
     */
    public String getInitDynaconServiceArtifact() {
        throw new RuntimeException("Need to provide DynaconServiceArtifact for new labels (Ex: SW:1 [OR] CW:1)");
    }

    public String getDynaconServiceArtifact() {
        throw new RuntimeException("Need to provide DynaconServiceArtifact for new labels (Ex: SW:1 [OR] CW:1)");
    }

    public boolean isStateSpecificLanguageReq() {
        return false;
    }

    public boolean needAddSessionKeyToPortalLinks() {
        return true;
    }

    public boolean hasNativeLogin() {
        return false;
    }

    /*
    * Icons
    */
    public String getHomeIcon() {
        return "\ue915";
    }

    public String getHomeIconSelected() {
        // Both the selected and the alternative home icon fall back to getHomeIcon, so one
        // override changes all three.
        return getHomeIcon();
    }

    public String getAlternativeHomeIcon() {
        return getHomeIcon();
    }

    public String getLiveIcon() {
        return "\ue97a";
    }

    public String getLiveIconSelected() {
        // The selected state shares the plain live icon unless overridden.
        return getLiveIcon();
    }

    public String getExtendedOfferIcon() {
        return "\ue958";
    }

    public String getSlideMenuIcon() {
        return "\ue980";
    }

    public String getActionBarMyBetsIcon() {
        return "\ue983";
    }

    public String getBigNotificationIcon() {
        return "\ue959";
    }

    public String getCasinoIcon() {
        return "\ue95c";
    }

    public boolean showColumnsInfo() {
        return false;
    }

    public boolean showMaxStakeWithDecimalValue() {
        return true;
    }

    public boolean hasAccountLimitsPage() {
        return false;
    }

    public boolean saveCredentials() {
        return true;
    }

    public boolean isStakeFormattingWithZeros() {
        return false;
    }

    public boolean isAddParamPokerToCasinoURL() {
        return true;
    }

    public boolean isClearCredentialsAutoLoginEnabled() {
        return false;
    }

    public boolean hasForgottenUsernameOnLoginScreen() {
        return true;
    }

    public boolean isShowStakeWithProtector() {
        return true;
    }

    public boolean isUpdateRequired() {
        return true;
    }

    public boolean isAppsFlyerBonusEnabled() {
        return true;
    }

}
