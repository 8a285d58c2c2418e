/*
 * Runs TournamentBackgroundJob.requestData against the local back end and checks the rows it
 * builds for tournament pages. The TournamentData objects are parsed from JSON literals. The
 * teaser's event is resolved from the back end's tournaments offer, which the first test edits in
 * place to show the teaser losing its event.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.MessageItem;
import com.dalmenia.betdroid_lib.listitem.teaser.SingleTeaserListItem;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TournamentBackgroundJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aTeaserWithoutOtherSectionsIsFollowedByTheMessageRow() {
        // A teaser for event 1002, an empty league list and both event blocks hidden, so no
        // section other than the teaser has rows.
        TournamentData data = new Gson().fromJson(
                "{\"teaser\":{\"eventId\":1002,\"title\":\"Soon\"},\"tournamentsLeagueList\":[],"
                        + "\"tournamentsEventsLive\":{\"hidden\":true},\"tournamentsEventsMain\":{\"hidden\":true}}",
                TournamentData.class);

        // requestData runs on the calling thread here and returns the finished list, so no looper
        // idling is needed.
        ListItemsInfo<GeneralListItem> info = new TournamentBackgroundJob(new ContentDescTournament(data)).requestData();

        List<GeneralListItem> items = info.getItems();
        // Three rows: the teaser, then the message row shown because no other section has rows,
        // then the current-time row.
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof SingleTeaserListItem);
        assertTrue(items.get(1) instanceof MessageItem);
        assertTrue(items.get(2) instanceof CurrentTimeListItem);
        // One breadcrumb entry, for the tournament page.
        assertEquals(1, info.getBreadCrumb().length);
        // The job has set the teaser's event on the same data object, taken from the offer's event
        // 1002.
        assertEquals("Canada - Qatar", data.getTeaser().getEvent().getName());

        // Once the offer no longer has the teaser's event, the teaser shows none.
        JsonObject event = BackendServer.data("tournaments").getAsJsonObject().getAsJsonArray("events").get(1).getAsJsonObject();
        // BackendServer.data returns the JSON the server answers with, so changing the second
        // event's id to 0 changes the next response. The finally block puts 1002 back even if the
        // request throws, so later tests see the original offer.
        event.addProperty("id", 0);
        try {
            new TournamentBackgroundJob(new ContentDescTournament(data)).requestData();
        } finally {
            event.addProperty("id", 1002);
        }
        // With no offer event matching 1002, the job cleared the teaser's event.
        assertNull(data.getTeaser().getEvent());
    }

    @Test
    public void anotherPageAndATournamentWithoutLeaguesOrEventBlocksGiveNoRows() {
        // A page that is not a tournament page gives no rows and an empty breadcrumb.
        ListItemsInfo<GeneralListItem> other =
                new TournamentBackgroundJob(new ContentDescription(ContentDescriptionType.promotions)).requestData();
        assertTrue(other.getItems().isEmpty());
        assertEquals(0, other.getBreadCrumb().length);

        // Only a key, with no teaser, leagues or event blocks, so there is nothing to list.
        TournamentData data = new Gson().fromJson("{\"tournamentsKey\":\"cup\"}", TournamentData.class);
        assertTrue(new TournamentBackgroundJob(new ContentDescTournament(data)).requestData().getItems().isEmpty());
    }
}
