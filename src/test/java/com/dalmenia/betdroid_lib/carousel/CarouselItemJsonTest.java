/*
 * Checks that each kind of carousel item survives a trip through its JSON string via
 * CarouselProvider.createItem, keeping its class, equality, name and icon, and that each item
 * describes the page it opens. For tournament items it shows that the JSON keeps only the
 * tournament key. When site content with that tournament arrives, the provider restores the full
 * tournament data.
 */
package com.dalmenia.betdroid_lib.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.TournamentCarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarouselItemJsonTest {

    /**
     * Serializes with getJsonString and parses the result back. createItem must pick the same
     * subclass from the stored type, and equals, name and icon must all match. The parsed copy is
     * returned, so callers check the copy rather than the original.
     */
    private static CarouselItem roundTrip(CarouselItem item) throws Exception {
        CarouselItem back = CarouselProvider.createItem(item.getJsonString());
        assertSame(item.getClass(), back.getClass());
        assertEquals(item, back);
        assertEquals(item.getName(), back.getName());
        assertEquals(item.getIcon(), back.getIcon());
        return back;
    }

    @Test
    public void itemsRoundTripThroughJsonAndDescribeTheirPage() throws Exception {
        // A default item takes its page type and display name from its CarouselType alone.
        CarouselItem promotions = roundTrip(new DefaultCarouselItem(CarouselType.PROMOTIONS));
        assertEquals(ContentDescriptionType.promotions, promotions.getContentDescription().type);
        assertEquals("Promotions", promotions.getContentDescription().getItemName());

        // The casino item keeps its value "77". Its page is the casino page type, but it still
        // records LIVE_CASINO as its carousel type.
        CasinoItem casino = (CasinoItem) roundTrip(new CasinoItem(CarouselType.LIVE_CASINO, "Roulette", "\ue907", "77"));
        assertEquals("77", casino.mValue);
        assertEquals(ContentDescriptionType.casino, casino.getContentDescription().type);
        assertEquals(CarouselType.LIVE_CASINO, casino.getContentDescription().getCarouselType());

        // The slider game item keeps its game id, here 5.
        assertEquals(5, ((SliderGameItem) roundTrip(new SliderGameItem(5, "Slider", "\ue90b"))).getGameId());

        // Parsed from a JSON literal; sport_id 5 becomes the page's sport id as a Long.
        TopSportCarouselItem sport = (TopSportCarouselItem) roundTrip(CarouselProvider.createItem(
                "{\"type\":\"TOP_SPORT\",\"name\":\"Tennis\",\"icon\":\"\\ue604\",\"sport_id\":5}"));
        ContentDescMS2BetSearch sportPage = sport.getContentDescription();
        assertEquals(Long.valueOf(5), sportPage.getSportId());
        assertEquals(CarouselType.TOP_SPORT, sportPage.getCarouselType());

        TournamentData cup = new TournamentData();
        cup.setTournamentKey("cup");
        cup.setShortTournamentTitle("Cup");
        // Built from TournamentData, then round-tripped; the copy returned is the one parsed from
        // JSON.
        TournamentCarouselItem tournament = (TournamentCarouselItem) roundTrip(new TournamentCarouselItem(cup));
        // Read back from JSON the item has only its key; the sitecore content gives its data again.
        assertNull(tournament.getContentDescription().getTournamentData());
        // The name survives because the JSON keeps the short title.
        assertEquals("Cup", tournament.getTournamentName());
        CarouselProvider provider = new CarouselProvider(BetdroidApplication.instance());
        SiteCoreData content = new SiteCoreData();
        content.setTournaments(Collections.singletonList(cup));
        // Delivering content that holds the tournament adds a tournament cell as the last main-bar
        // item, and that cell's page holds the very TournamentData object delivered.
        provider.onDataReceived(content);
        List<CarouselItem> items = provider.getMainBarItems();
        ContentDescTournament page = ((TournamentCarouselItem) items.get(items.size() - 1)).getContentDescription();
        assertSame(cup, page.getTournamentData());
        // The provider's item equals the JSON copy that lacks the data, so equality does not
        // depend on the tournament data.
        assertTrue(provider.getMainBarItems().contains(tournament));
    }
}
