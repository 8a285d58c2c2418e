/*
 * Holds one bundle of content settings as plain fields: quick link groups keyed by
 * QuickLinkGroup.Type, several pop-up and dialog contents, and lists of regulations, tournaments,
 * bottom navigation items, no-points configs, tutorials and deposit CTA details. Each setter
 * stores the given reference as is and each getter returns that same reference, so callers share
 * and can change the same map and lists. No field is initialised, so every getter returns null
 * until its setter runs. Only the keyed getPlayStorePopUpContent lookup guards against missing
 * data.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.pos.sitecore_data.DepositCTADetailsPageData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;

import java.util.List;
import java.util.Map;

public class SiteCoreData {

    /**
     * Being a Map, this keeps at most one group per type; a second group for the same type
     * replaces the first.
     */
    private Map<QuickLinkGroup.Type, QuickLinkGroup> homePageQuickLinks;
    private PlayStorePopUpContent playStorePopUpContent;
    private OSPrimersPopUpContent osPrimersPopUpContent;
    private PrePromptDialogsContent prePromptDialogsContent;
    private UpdatePopUpContent updatePopUpContent;
    /**
     * androidAppStrings and touchFaceIdPopUpContent share the UpdatePopUpContent type with
     * updatePopUpContent, so all three are read through the same accessors on that type.
     */
    private UpdatePopUpContent androidAppStrings;
    private UpdatePopUpContent touchFaceIdPopUpContent;
    private TouchIdPopUpData touchIdPopUpData;
    private List<CountryRegulationData> countryRegulations;
    private List<TournamentData> tournaments;
    private List<CarouselItem> bottomNavigationItems;
    private List<NoPointsConfig> noPointsConfig;
    private List<TutorialDataWrapper> tutorials;
    private List<DepositCTADetailsPageData> depositCTADetails;

    public Map<QuickLinkGroup.Type, QuickLinkGroup> getHomePageQuickLinks() {
        return homePageQuickLinks;
    }

    public UpdatePopUpContent getUpdatePopUpContent() {
        return updatePopUpContent;
    }

    public UpdatePopUpContent getAndroidAppStrings() {
        return androidAppStrings;
    }

    public PrePromptDialogsContent getPrePromptDialogsContent() {
        return prePromptDialogsContent;
    }

    /**
     * Returns the whole pop-up object; the overload taking a key returns a single parameter string
     * from it instead.
     */
    public PlayStorePopUpContent getPlayStorePopUpContent() {
        return playStorePopUpContent;
    }

    public OSPrimersPopUpContent getOsPrimersPopUpContent() {
        return osPrimersPopUpContent;
    }

    public UpdatePopUpContent getTouchFaceIdPopUpContent() {
        return touchFaceIdPopUpContent;
    }

    public TouchIdPopUpData getTouchIdPopUpData() {
        return touchIdPopUpData;
    }

    public List<CountryRegulationData> getCountryRegulations() {
        return countryRegulations;
    }

    public List<TournamentData> getTournaments() {
        return tournaments;
    }

    public List<CarouselItem> getBottomNavigationItems() {
        return bottomNavigationItems;
    }

    public List<NoPointsConfig> getNoPointsConfig() {
        return noPointsConfig;
    }

    public List<TutorialDataWrapper> getTutorials() {
        return tutorials;
    }

    public List<DepositCTADetailsPageData> getDepositCTADetails() {
        return depositCTADetails;
    }

    /**
     * Replaces the map wholesale; passing null makes getHomePageQuickLinks return null.
     */
    public void setHomePageQuickLinks(Map<QuickLinkGroup.Type, QuickLinkGroup> homePageQuickLinks) {
        this.homePageQuickLinks = homePageQuickLinks;
    }

    public void setUpdatePopUpContent(UpdatePopUpContent updatePopUpContent) {
        this.updatePopUpContent = updatePopUpContent;
    }

    public void setAndroidAppStrings(UpdatePopUpContent androidAppStrings) {
        this.androidAppStrings = androidAppStrings;
    }

    public void setPrePromptDialogsContent(PrePromptDialogsContent prePromptDialogsContent) {
        this.prePromptDialogsContent = prePromptDialogsContent;
    }

    public void setPlayStorePopUpContent(PlayStorePopUpContent playStorePopUpContent) {
        this.playStorePopUpContent = playStorePopUpContent;
    }

    public void setOsPrimersPopUpContent(OSPrimersPopUpContent osPrimersPopUpContent) {
        this.osPrimersPopUpContent = osPrimersPopUpContent;
    }

    public void setTouchFaceIdPopUpContent(UpdatePopUpContent touchFaceIdPopUpContent) {
        this.touchFaceIdPopUpContent = touchFaceIdPopUpContent;
    }

    public void setTouchIdPopUpData(TouchIdPopUpData touchIdPopUpData) {
        this.touchIdPopUpData = touchIdPopUpData;
    }

    public void setCountryRegulations(List<CountryRegulationData> countryRegulations) {
        this.countryRegulations = countryRegulations;
    }

    public void setBottomNavigationItems(List<CarouselItem> bottomNavigationItems) {
        this.bottomNavigationItems = bottomNavigationItems;
    }

    public void setTournaments(List<TournamentData> tournaments) {
        this.tournaments = tournaments;
    }

    public void setNoPointsConfig(List<NoPointsConfig> noPointsConfig) {
        this.noPointsConfig = noPointsConfig;
    }

    public void setTutorials(List<TutorialDataWrapper> tutorials) {
        this.tutorials = tutorials;
    }

    public void setDepositCTADetails(List<DepositCTADetailsPageData> depositCTADetails) {
        this.depositCTADetails = depositCTADetails;
    }

    /**
     * Returns the empty string when the pop-up, its parameter map or the key is missing, so
     * callers need no null checks for those cases. A key that is present but mapped to null still
     * yields null, because containsKey succeeds and get returns the stored value. For example,
     * with parameters {title=Rate us}, key title gives Rate us and key body gives the empty
     * string.
     */
    public String getPlayStorePopUpContent(String key) {
        if (playStorePopUpContent != null && playStorePopUpContent.getParameters() != null
                && playStorePopUpContent.getParameters().containsKey(key)){
            return playStorePopUpContent.getParameters().get(key);
        }else {
            return "";
        }
    }
}
