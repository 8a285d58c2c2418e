package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;

/**
 * Builds the breadcrumbs of pages: the content descriptions from the carousel item down to the
 * page.
 */
public class BreadcrumbBuilder {

    /**
     * A tournament reached through the A-Z sports list: A-Z sports, the sport, the tournament.
     */
    public static ContentDescription[] getTournamentContentDescriptionsForAZSport(ContentDescTournament tournament) {
        ContentDescription azSports = new ContentDescription(ContentDescriptionType.az_sports);
        azSports.setCarouselType(CarouselType.SPORTS);
        azSports.setItemName(BetdroidApplication.instance().getString(CarouselType.SPORTS.mNameID));

        ContentDescMS2BetSearch sport = new ContentDescMS2BetSearch();
        sport.setCarouselType(CarouselType.SPORTS);
        sport.setBetSearchContentType(BetSearchContentType.AZSports);
        sport.setClickType(BetSearchTypeClick.Sport);
        sport.setSportId(tournament.getSportId());
        sport.setItemName(tournament.getSportName());

        return new ContentDescription[] {azSports, sport, tournament};
    }

    /**
     * A tournament reached from its own (or a top sport's) carousel item: the tournament alone.
     */
    public static ContentDescription[] getTournamentContentDescriptionsForTopSport(ContentDescTournament tournament) {
        return new ContentDescription[] {tournament};
    }
}
