package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.search.AbstractContent;
import com.dalmenia.betdroid_lib.search.Region;

/**
 * Describes a bet search page of the sports offer: what is searched (content type), how the
 * search was started (click type), the sport and region it is narrowed to and the content picked.
 */
public class ContentDescMS2BetSearch extends ContentDescription {

    private BetSearchContentType betSearchContentType;
    private BetSearchTypeClick clickType;
    private boolean useSmartNavigation;
    private boolean sportOverview;
    private boolean fullBreadcrumb;
    private Long sportId;
    private Long regionId;
    private AbstractContent abstractContent;

    public ContentDescMS2BetSearch() {
        this(ContentDescriptionType.bet_search_common);
    }

    public ContentDescMS2BetSearch(ContentDescriptionType type) {
        super(type);
    }

    // The bet search page of a region, named after it.
    public ContentDescMS2BetSearch(Region region) {
        this();
        setItemName(region.getName());
    }

    public void setBetSearchContentType(BetSearchContentType betSearchContentType) {
        this.betSearchContentType = betSearchContentType;
    }

    public void setClickType(BetSearchTypeClick clickType) {
        this.clickType = clickType;
    }

    public void setUseSmartNavigation(boolean useSmartNavigation) {
        this.useSmartNavigation = useSmartNavigation;
    }

    public void setSportOverview(boolean sportOverview) {
        this.sportOverview = sportOverview;
    }

    public void setFullBreadcrumb(boolean fullBreadcrumb) {
        this.fullBreadcrumb = fullBreadcrumb;
    }

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setAbstractContent(AbstractContent abstractContent) {
        this.abstractContent = abstractContent;
    }

    /**
     * The id of the picked content (a tournament or league), null when none is picked.
     */
    public Long getTournamentId() {
        return abstractContent == null ? null : abstractContent.getId();
    }
}
