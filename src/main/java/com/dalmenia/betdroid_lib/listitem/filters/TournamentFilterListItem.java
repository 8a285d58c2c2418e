/*
 * A filter row for a single tournament, built from SportFilterTournamentData. Its label is the
 * tournament title, and it makes its own ContentDescTournament filled with the title, the icon and
 * the sport id. A click only updates that description from the home fragment manager's content
 * stack: the first entry decides whether the tournament came from the A-Z sports view, and if so
 * the last entry supplies the sport name and carousel type. Other code can read the description
 * through the static getContentDesc.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.view.View;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.pos.tournament.SportFilterTournamentData;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class TournamentFilterListItem extends FilterListItem {

    private ContentDescTournament contentDesc;

    public TournamentFilterListItem(SportFilterTournamentData data, int count) {
        super(data.getData().getTournamentTitle(), count, false);
        contentDesc = new ContentDescTournament(data.getData());

        contentDesc.setItemName(data.getData().getTournamentTitle());
        // Calling the overridden getIconString from the constructor works because it returns a
        // constant and reads no fields.
        contentDesc.setItemFontIcon(getIconString());
        contentDesc.setSportId(data.getSportId());
    }

    @Override
    public View.OnClickListener getClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ContentDescription[] descriptionArray = ((HomeActivity)v.getContext()).getHomeFManager().peekContentStackDescription();

                // A null or empty stack leaves contentDesc unchanged.
                if(descriptionArray != null && descriptionArray.length > 0) {

                    ContentDescription description = descriptionArray[0];

                    boolean isFromAZSport = false;
                    CarouselType carouselType = description.getCarouselType();

                    // Only the SPORTS carousel type marks the tournament as coming from the A-Z
                    // sports view.
                    if (carouselType == CarouselType.SPORTS) {
                        isFromAZSport = true;
                    }

                    contentDesc.setIsFromAZSports(isFromAZSport);
                    contentDesc.setCarouselType(carouselType);

                    // For a stack [A(SPORTS), B, C], the item is marked as from A-Z sports and its
                    // carousel type is set to SPORTS and then replaced by C's, with C's item name
                    // as the sport name. For a stack with one entry, the first and last entries
                    // are the same.
                    if(isFromAZSport) {
                        contentDesc.setSportName(descriptionArray[descriptionArray.length - 1].getItemName());
                        contentDesc.setCarouselType(descriptionArray[descriptionArray.length - 1].getCarouselType());
                    }
                }
            }
        };
    }

    @Override
    public String getIconString() {
        return "\ue999";
    }

    /**
     * A static accessor that takes the item as an argument rather than an instance method.
     */
    public static ContentDescTournament getContentDesc(TournamentFilterListItem item) {
        return item.contentDesc;
    }
}
