/*
 * Fetches standings for one contest pool and flattens them into a list of display rows.
 * getStandings posts the pool id through NetWorkService. On a successful HTTP response it stores
 * the GetStandings body, and handleResponse rebuilds poolResultsItems before the caller's callback
 * fires. Each place contributes one row per entry, marking rows that belong to the logged-in
 * player, plus a trailing row when the place reports more entries than it returned. getPoolStatus
 * reads the stored standings, so it depends on a successful fetch having completed first, while
 * getReferenceModel builds the same model type from an embedded sample payload instead of the
 * network.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Place;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsEntry;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ContestPoolViewModel {
    /**
     * Set once by the constructor and sent as the ContestPoolId property of every standings
     * request.
     */
    private long contestPoolId;
    /**
     * This list is public and is also returned by the getter, so callers hold the same object that
     * handleResponse clears and refills in place; setPoolResultsItems swaps in a different list,
     * and later fetches then clear and refill that one.
     */
    public List<PoolResultsItem> poolResultsItems = new ArrayList<>();
    /**
     * Null until the first successful getStandings response; each later success replaces it.
     */
    private GetStandings standings;
    /**
     * Sample standings payload in the shape GetStandings parses: a Pool object plus a Places
     * array, where each place lists its Entries and a MoreCount. For example, the first place,
     * Place 1, carries five entries and MoreCount 3.
     */
    private static String jsonResponse = "{\n" +
            "\t\"Pool\": {\n" +
            "\t\t\"Id\": 14,\n" +
            "\t\t\"ContestId\": 14,\n" +
            "\t\t\"PoolDesc\": \"Mon\",\n" +
            "\t\t\"StartLeg\": 1,\n" +
            "\t\t\"EndLeg\": 1,\n" +
            "\t\t\"PoolStatus\": \"Official\",\n" +
            "\t\t\"PoolType\": \"HighPointRank\"\n" +
            "\t},\n" +
            "\t\"Places\": [{\n" +
            "\t\t\"Place\": 1,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 36,\n" +
            "\t\t\t\"EntryDesc\": \"4444444444-1\",\n" +
            "\t\t\t\"IdPlayer\": 465,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 49,\n" +
            "\t\t\t\"EntryDesc\": \"65029-1\",\n" +
            "\t\t\t\"IdPlayer\": 471,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 53,\n" +
            "\t\t\t\"EntryDesc\": \"65029-5\",\n" +
            "\t\t\t\"IdPlayer\": 471,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 57,\n" +
            "\t\t\t\"EntryDesc\": \"995571-1\",\n" +
            "\t\t\t\"IdPlayer\": 462,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 58,\n" +
            "\t\t\t\"EntryDesc\": \"929566-1\",\n" +
            "\t\t\t\"IdPlayer\": 487,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 3\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 9,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 39,\n" +
            "\t\t\t\"EntryDesc\": \"44124-1\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 63,\n" +
            "\t\t\t\"EntryDesc\": \"95710-1\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 64,\n" +
            "\t\t\t\"EntryDesc\": \"95710-2\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 65,\n" +
            "\t\t\t\"EntryDesc\": \"95710-3\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 68,\n" +
            "\t\t\t\"EntryDesc\": \"970626-1\",\n" +
            "\t\t\t\"IdPlayer\": 501,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 1\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 15,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 48,\n" +
            "\t\t\t\"EntryDesc\": \"87275-5\",\n" +
            "\t\t\t\"IdPlayer\": 470,\n" +
            "\t\t\t\"Place\": 15,\n" +
            "\t\t\t\"TieFlag\": false,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 2,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 18.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 0\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 16,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 67,\n" +
            "\t\t\t\"EntryDesc\": \"95710-5\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 16,\n" +
            "\t\t\t\"TieFlag\": false,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 3,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 9.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 0\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 17,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 37,\n" +
            "\t\t\t\"EntryDesc\": \"4444444444-2\",\n" +
            "\t\t\t\"IdPlayer\": 465,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 38,\n" +
            "\t\t\t\"EntryDesc\": \"4444444444-3\",\n" +
            "\t\t\t\"IdPlayer\": 465,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 40,\n" +
            "\t\t\t\"EntryDesc\": \"44124-2\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 41,\n" +
            "\t\t\t\"EntryDesc\": \"44124-3\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 42,\n" +
            "\t\t\t\"EntryDesc\": \"44124-4\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 15\n" +
            "\t}]\n" +
            "}";


    /**
     * No request is made here; the id is only stored until getStandings is called.
     */
    public ContestPoolViewModel(long contestPoolId) {
        this.contestPoolId = contestPoolId;
    }

    /**
     * Parses the embedded sample with a new Gson instance on each call and returns a fresh
     * GetStandings; it does not set the standings field or touch poolResultsItems.
     */
    private GetStandings getReferenceModel() {
        Gson gson = new Gson();
        return gson.fromJson(jsonResponse, GetStandings.class);
    }

    /**
     * Flattens places in their given order into rows: for each place, one row per entry in order,
     * then at most one summary row built from the place number and MoreCount. Tracing the sample:
     * Place 1 gives five entry rows and then a summary row for (1, 3), while Place 15 gives one
     * entry row and no summary because its MoreCount is 0.
     */
    private void handleResponse(GetStandings standings) {
        // Clearing first makes each call replace the rows from the previous fetch rather than
        // append to them.
        poolResultsItems.clear();

        // An empty places list produces no rows. A place with no entries also yields no summary
        // row, even when its MoreCount is positive, because the MoreCount check sits inside the
        // entries check.
        if (standings.getPlaces().size() > 0) {
            for (Place place : standings.getPlaces()) {
                if (place.getEntries().size() > 0) {
                    for (PoolResultsEntry poolResultsEntry : place.getEntries()) {
                        boolean showBottomLine = false;
                        // Marks the logged-in player's rows by comparing IdPlayer with the player
                        // id from the stored login response, narrowed with intValue; a login
                        // response must be in place before standings are handled. In the sample,
                        // player 471 owns entries 49 and 53, so both rows would be marked if that
                        // player were logged in.
                        if (poolResultsEntry.getIdPlayer() == SingleInitConfig.instance().getPlayerLoginResponse().getPlayer().getId().intValue()) {
                            showBottomLine = true;
                        }
                        poolResultsItems.add(new PoolResultsItem(poolResultsEntry, showBottomLine));
                    }
                    // A MoreCount of zero or below adds no summary row.
                    if (place.getMoreCount() > 0) {
                        PoolResultsItem poolResultsItem = new PoolResultsItem(place.getPlace(), place.getMoreCount());
                        poolResultsItems.add(poolResultsItem);
                    }

                }

            }
        }
    }

    /**
     * Sends a JSON body of the form {"ContestPoolId": id} and reports the outcome only through the
     * given callbacks, not as a return value.
     */
    public void getStandings(NetWorkCallBacks netWorkCallBacks) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ContestPoolId", contestPoolId);
        NetWorkService.getInstance(BetdroidApplication.instance()).getStandings(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onFailure(Object error) {

                // Transport failures are passed through unchanged and leave standings and the rows
                // as they were.
                netWorkCallBacks.onFailure(error);
            }

            @Override
            public void onSuccess(Response response) {
                // isSuccessful is true only for HTTP codes 200 to 299. The body is cast to
                // GetStandings and the rows are rebuilt before the caller's onSuccess runs, so the
                // caller can read getPoolResultsItems and getPoolStatus inside that callback.
                if (response.isSuccessful()) {
                    standings = (GetStandings) response.body();
                    handleResponse(standings);
                    netWorkCallBacks.onSuccess(response);
                } else {
                    // A non-2xx response is reported as a failure carrying an empty string instead
                    // of the response, and it leaves standings and the rows as they were.
                    netWorkCallBacks.onFailure("");

                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next successful fetch.
     */
    public List<PoolResultsItem> getPoolResultsItems() {
        return poolResultsItems;
    }

    /**
     * Maps the pool status to display text: Official gives "Official", Published gives
     * "Unofficial", and any other constant gives "In progress". Call this only after a successful
     * getStandings, since standings is null until then. valueOf throws IllegalArgumentException
     * for a status string that does not exactly match a ContestPoolStatus constant name.
     */
    public String getPoolStatus() {
        String poolStatus;
        // The pool's status string must match a ContestPoolStatus constant name exactly; in the
        // sample it is Official, which maps to the text Official.
        switch (ContestPoolStatus.valueOf(standings.getPool().getPoolStatus())) {
            case Official:
                poolStatus = "Official";
                break;
            case Published:
                poolStatus = "Unofficial";
                break;
            default:
                poolStatus = "In progress";
                break;
        }
        return poolStatus;
    }

    /**
     * Replaces the list reference. References obtained earlier from getPoolResultsItems keep
     * pointing at the old list, which later fetches no longer update.
     */
    public void setPoolResultsItems(List<PoolResultsItem> poolResultsItems) {
        this.poolResultsItems = poolResultsItems;
    }


}
