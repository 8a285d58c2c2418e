/*
 * Keeps the carousel's main-bar items in memory and in the preferences, merges sitecore tournament
 * data into them and tells registered listeners of every change. The constructor reads the stored
 * list (or builds the defaults), then subscribes to InitializeManager and applies any sitecore
 * data already loaded. onDataReceived, updateItemsWithNewOrder and setCurrentCarouselItem each
 * update state first and then call the listeners in the order they were added. While
 * setLockedState(true) holds, onDataReceived only parks the newest data, and unlocking replays it
 * through the application's handler.
 */
package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.TournamentCarouselItem;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Owns the carousel's items: the main bar (kept in the preferences as each item's JSON, a default
 * set until the user reorders it, plus one item per sitecore tournament), the sitecore bottom
 * navigation items and the active item. While locked (edit mode) sitecore changes wait.
 */
public class CarouselProvider implements UpdateDataListener<SiteCoreData> {

    /**
     * Callbacks run synchronously on the thread that made the change, inside the changing method.
     */
    public interface OnChangeListener {
        void onCurrentCarouselItemChanged(CarouselItem item);

        void onItemsChanged(List<CarouselItem> items);

        void onBottomItemsChanged(List<CarouselItem> items);
    }

    /** The main bar before the user changes it: the items whose pages the app has. */
    private static final CarouselType[] DEFAULT_TYPES = {CarouselType.CASINO, CarouselType.LIVE_CASINO,
            CarouselType.PROMOTIONS, CarouselType.LOGIN, CarouselType.SLIDER_GAME, CarouselType.LOBBY};

    /** The game of the default bar's slider game item. */
    private static final int DEFAULT_SLIDER_GAME_ID = 1;

    /**
     * instance() replaces it whenever the application object differs, so state tied to an earlier
     * application is not reused.
     */
    private static CarouselProvider sInstance;

    private final BetdroidApplication mApplication;
    /**
     * Copy-on-write, so a listener may register or unregister during a notification loop; the
     * running loop keeps seeing the list as it was when it began.
     */
    private final List<OnChangeListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced as a whole, never changed in place; getMainBarItems hands out copies.
     */
    private List<CarouselItem> mMainItems;
    private CarouselItem mActiveItem;
    private boolean mLocked;
    /**
     * Holds only the latest data received while locked; each new call overwrites the one before.
     */
    private SiteCoreData mPendingData;

    public static CarouselProvider instance() {
        BetdroidApplication application = BetdroidApplication.instance();
        // The provider belongs to the running application.
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new CarouselProvider(application);
        }
        return sInstance;
    }

    /**
     * mMainItems must be read before subscribing, because onDataReceived merges into it. No
     * listener is registered yet, so applying the loaded data here only merges and stores the
     * items.
     */
    CarouselProvider(BetdroidApplication application) {
        mApplication = application;
        mMainItems = readItems();
        InitializeManager manager = InitializeManager.getInstance();
        manager.addSiteCoreListener(this);
        if (manager.getSiteCoreData() != null) {
            onDataReceived(manager.getSiteCoreData());
        }
    }

    /**
     * A copy, so callers may change the returned list without touching the bar.
     */
    public List<CarouselItem> getMainBarItems() {
        return new ArrayList<>(mMainItems);
    }

    /**
     * The item of the page shown, null before any page was opened.
     */
    public CarouselItem getActiveCarouselItem() {
        return mActiveItem;
    }

    /**
     * The field is set before the callbacks, so getActiveCarouselItem already returns the new item
     * inside them.
     */
    public void setCurrentCarouselItem(CarouselItem item) {
        mActiveItem = item;
        for (OnChangeListener listener : mListeners) {
            listener.onCurrentCarouselItemChanged(item);
        }
    }

    /**
     * Keeps the order the user gave the main bar, also for later starts.
     */
    public void updateItemsWithNewOrder(List<CarouselItem> items) {
        // Copied so that later changes to the caller's list do not reach the bar.
        mMainItems = new ArrayList<>(items);
        storeItems(mMainItems);
        for (OnChangeListener listener : mListeners) {
            listener.onItemsChanged(getMainBarItems());
        }
    }

    public void registerOnChangeListener(OnChangeListener listener) {
        mListeners.add(listener);
    }

    public void unregisterOnChangeListener(OnChangeListener listener) {
        mListeners.remove(listener);
    }

    public void setLockedState(boolean locked) {
        mLocked = locked;
        // If the provider is locked again before the posted run, onDataReceived simply parks the
        // data once more.
        if (!locked && mPendingData != null) {
            final SiteCoreData data = mPendingData;
            mPendingData = null;
            // Posted so that the order the user has just made is stored before the change.
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onDataReceived(data);
                }
            });
        }
    }

    /**
     * Linear scan of the main bar; items of other classes are ignored.
     */
    public boolean hasTopSport(long sportId) {
        for (CarouselItem item : mMainItems) {
            if (item instanceof TopSportCarouselItem && ((TopSportCarouselItem) item).getSportId() == sportId) {
                return true;
            }
        }
        return false;
    }

    /**
     * New sitecore content: its bottom items, and one main-bar item per tournament (stored
     * tournament items get their data back; those no longer in the content are dropped).
     */
    @Override
    public void onDataReceived(SiteCoreData data) {
        // While locked neither bottom items nor tournaments reach listeners or the preferences.
        if (mLocked) {
            mPendingData = data;
            return;
        }
        // Bottom items are passed on as given, even when the data has no tournament list.
        if (data.getBottomNavigationItems() != null) {
            for (OnChangeListener listener : mListeners) {
                listener.onBottomItemsChanged(data.getBottomNavigationItems());
            }
        }
        List<TournamentData> tournaments = data.getTournaments();
        // Without a tournament list the bar is left untouched, so stored tournament items are
        // kept, not dropped.
        if (tournaments == null) {
            return;
        }
        // Rebuilds the bar in its current order: each tournament item is replaced by one made from
        // the fresh data with its key, or dropped when no tournament has that key; other items are
        // kept as they are.
        List<CarouselItem> items = new ArrayList<>();
        for (CarouselItem item : mMainItems) {
            if (item instanceof TournamentCarouselItem) {
                TournamentData tournament = findTournament(tournaments, ((TournamentCarouselItem) item).getTournamentKey());
                if (tournament != null) {
                    items.add(new TournamentCarouselItem(tournament));
                }
            } else {
                items.add(item);
            }
        }
        // New tournaments are appended in sitecore order; the check relies on the items' equals.
        // E.g. bar [CASINO, x] with data [y, x] becomes [CASINO, x, y], x keeping its slot with
        // fresh data.
        for (TournamentData tournament : tournaments) {
            TournamentCarouselItem item = new TournamentCarouselItem(tournament);
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        // Stored even when nothing changed, so the preferences match the bar after every merge.
        mMainItems = items;
        storeItems(items);
        for (OnChangeListener listener : mListeners) {
            listener.onItemsChanged(getMainBarItems());
        }
    }

    /**
     * The key must not be null; with duplicate keys the first matching tournament wins.
     */
    private static TournamentData findTournament(List<TournamentData> tournaments, String key) {
        for (TournamentData tournament : tournaments) {
            if (key.equals(tournament.getTournamentKey())) {
                return tournament;
            }
        }
        return null;
    }

    /**
     * Any unreadable element discards the whole stored list and the defaults are used instead; the
     * stored value stays until the next storeItems call.
     */
    private List<CarouselItem> readItems() {
        String stored = Prefs.getCarouselItems(mApplication);
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                List<CarouselItem> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    items.add(createItem(array.getString(i)));
                }
                return items;
            } catch (JSONException | IllegalArgumentException e) {
                Logger.e(Logger.Type.other, "stored carousel items not readable: " + e.getMessage());
            }
        }
        // Six items in DEFAULT_TYPES order; the slider game item takes its label and glyph from
        // its type, the others are built from the type alone.
        List<CarouselItem> items = new ArrayList<>();
        for (CarouselType type : DEFAULT_TYPES) {
            items.add(type == CarouselType.SLIDER_GAME ? new SliderGameItem(DEFAULT_SLIDER_GAME_ID,
                    mApplication.getString(type.mNameID), type.getIconCode()) : new DefaultCarouselItem(type));
        }
        return items;
    }

    /**
     * Each element is one item's JSON as a string, the form readItems passes to createItem.
     */
    private void storeItems(List<CarouselItem> items) {
        JSONArray array = new JSONArray();
        for (CarouselItem item : items) {
            array.put(item.getJsonString());
        }
        Prefs.setCarouselItems(mApplication, array.toString());
    }

    /**
     * Makes the item class whose own key the JSON holds.
     */
    static CarouselItem createItem(String json) throws JSONException {
        // Keys are tested in this order, so JSON holding several of them makes the first class
        // listed; JSON with none becomes a DefaultCarouselItem.
        JSONObject object = new JSONObject(json);
        if (object.has("tournament_key")) {
            return new TournamentCarouselItem(json);
        } else if (object.has("sport_id")) {
            return new TopSportCarouselItem(json);
        } else if (object.has("slider_game_id")) {
            return new SliderGameItem(json);
        } else if (object.has("item_id_key")) {
            return new CasinoItem(json);
        }
        return new DefaultCarouselItem(json);
    }
}
