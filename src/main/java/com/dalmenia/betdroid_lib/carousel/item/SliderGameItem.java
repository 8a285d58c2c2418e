/*
 * Carousel entry of type SLIDER_GAME identified by an integer game id, which is saved in JSON next
 * to the base fields and compared in place of them.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderGameItem extends DefaultCarouselItem {

    private static final String JSON_GAME_ID = "slider_game_id";

    private int mGameId;

    public SliderGameItem(int gameId, String name, String icon) {
        super(CarouselType.SLIDER_GAME, name, icon);
        mGameId = gameId;
    }

    public SliderGameItem(String json) throws JSONException {
        super(json);
        JSONObject jsonObject = new JSONObject(json);
        // getInt throws JSONException when the key is absent, so JSON written for a base item
        // cannot be read back as a slider game.
        mGameId = jsonObject.getInt(JSON_GAME_ID);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the game ids match; name and icon are ignored, and null or any other
        // class gives false.
        return o instanceof SliderGameItem && ((SliderGameItem) o).getGameId() == mGameId;
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_GAME_ID, mGameId);
    }

    public int getGameId() {
        return mGameId;
    }
}
