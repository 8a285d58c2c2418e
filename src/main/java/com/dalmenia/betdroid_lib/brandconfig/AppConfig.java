/*
 * Holds the app's settings as one process-wide object, filled from the bundled config.json by load
 * and read through getters from any thread. load parses the file with Gson into config objects,
 * passes the tracker end point and status on to TrackerUtils, and tells the registered listeners
 * only after every holder has been built and assigned. The fields are volatile, so a load on one
 * thread is seen by readers on others. Until a load succeeds the holders are default-constructed
 * objects, base URL and environment are null and the boundary distance is 0.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import com.dalmenia.betdroid_lib.util.Logger;
import android.content.Context;

import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KensisConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.NevadaTestEnvironmentConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.prefs.TrackerUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's settings, read from the bundled asset config.json into the config holders. Each
 * holder is replaced as a whole on a load, so readers see either the old or the new one.
 */
public class AppConfig {

    public interface ConfigListener {
        void onConfigLoaded(AppConfig config);
    }
    private static final String ASSET = "config.json";
    /**
     * Created eagerly when the class loads, so instance() never returns null.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    private final Gson mGson = new Gson();
    /**
     * Copy-on-write so listeners may register or unregister while load is notifying them.
     */
    private final List<ConfigListener> mListeners = new CopyOnWriteArrayList<>();

    private volatile FeaturesConfig mFeaturesConfig = new FeaturesConfig();
    private volatile FeedbackConfig mFeedbackConfig = new FeedbackConfig();
    private volatile GeneralConfig mGeneralConfig = new GeneralConfig();
    private volatile PlayMarketConfig mPlayMarketConfig = new PlayMarketConfig();
    private volatile KensisConfig mKensisConfig = new KensisConfig();
    private volatile NevadaTestEnvironmentConfig mNevadaTestEnvironmentConfig = new NevadaTestEnvironmentConfig();
    /**
     * Empty until a load, so getPortalUrl before a load finds no entry.
     */
    private volatile JsonObject mPortal = new JsonObject();
    private volatile String mBaseUrl;
    private volatile String mEnvironment;
    private volatile double mNearBoundaryDistance;

    public static AppConfig instance() {
        return INSTANCE;
    }

    /**
     * Reads the bundled settings and tells the listeners. A settings file that cannot be read
     * leaves the current holders in place.
     */
    public void load(Context context) {
        // try-with-resources closes the asset stream on success and on error alike.
        try (InputStream in = context.getAssets().open(ASSET)) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // These values are assigned as they are read; if a later step throws, they keep the
            // new values while the holders assigned further down keep their old objects.
            mBaseUrl = root.get("baseUrl").getAsString();
            mEnvironment = root.get("environment").getAsString();
            mPortal = root.getAsJsonObject("portal");
            mNearBoundaryDistance = root.getAsJsonObject("locator").get("nearBoundaryDistance").getAsDouble();
            JsonObject otherLevels = root.getAsJsonObject("otherLevels");
            // The tracker end point and status are stored through TrackerUtils during the load,
            // before the rest of the file is parsed.
            TrackerUtils.updateBwinOtherLevelsEndPoint(context, TrackerUtils.PREF_KEY_BWIN_OTHER_LEVELS_END_POINT,
                    otherLevels.get("endPoint").getAsString());
            TrackerUtils.updateTrackerStatus(context, TrackerUtils.PREF_KEY_BWIN_OTHER_LEVELS, otherLevels.get("status").getAsInt());

            FeaturesConfig features = mGson.fromJson(root.get("features"), FeaturesConfig.class);
            // Gson fills the field only; the setter also hands the value to Prefs.
            features.setEnableLiveAlerts(features.isEnableLiveAlerts());

            // Copied so removing cfg leaves the parsed root intact; cfg is kept as its raw JSON
            // text, and as null when the key is absent.
            JsonObject feedbackJson = root.getAsJsonObject("feedback").deepCopy();
            JsonElement cfg = feedbackJson.remove("cfg");
            FeedbackConfig feedback = mGson.fromJson(feedbackJson, FeedbackConfig.class);
            feedback.setCfg(cfg == null ? null : cfg.toString());

            JsonObject nevadaJson = root.getAsJsonObject("nevadaTestEnvironment");
            // Gson fills the plain fields; the key hashes are then read from an org.json copy of
            // the same object and set explicitly.
            NevadaTestEnvironmentConfig nevada = mGson.fromJson(nevadaJson, NevadaTestEnvironmentConfig.class);
            nevada.setPublicKeyHashes(nevada.getPublicKeyHashes(new JSONObject(nevadaJson.toString())));

            // Features, feedback and test-environment holders are fully built above and assigned
            // after these three Gson reads, so none becomes visible while its setters are still
            // running.
            mGeneralConfig = mGson.fromJson(root.get("general"), GeneralConfig.class);
            mPlayMarketConfig = mGson.fromJson(root.get("playMarket"), PlayMarketConfig.class);
            mKensisConfig = mGson.fromJson(root.get("kensis"), KensisConfig.class);
            mFeaturesConfig = features;
            mFeedbackConfig = feedback;
            mNevadaTestEnvironmentConfig = nevada;
        } catch (Exception e) {
            // Any failure, such as a missing key or a JSON syntax error, is logged and ends the
            // load without notifying the listeners.
            Logger.e(e);
            return;
        }
        // Listeners run on the thread that called load, after all assignments.
        for (ConfigListener listener : mListeners) {
            listener.onConfigLoaded(this);
        }
    }

    public void addConfigListener(ConfigListener listener) {
        // Null is ignored rather than stored, so the notification loop never meets a null.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void removeConfigListener(ConfigListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The back-end's base URL, ending with "/".
     */
    public String getBaseUrl() {
        // Null until a load succeeds; InitializeManager builds its Retrofit service on this value.
        return mBaseUrl;
    }

    /**
     * The name of the environment the settings are for ("prod" for production).
     */
    public String getEnvironment() {
        return mEnvironment;
    }

    /**
     * The portal page addresses, by name.
     */
    public String getPortalUrl(String name) {
        // The name must be a key of the portal object that holds a string.
        return mPortal.get(name).getAsString();
    }

    /**
     * How near (metres) to the jurisdiction's boundary a position counts as near it.
     */
    public double getNearBoundaryDistance() {
        // 0 until a load succeeds.
        return mNearBoundaryDistance;
    }

    public FeaturesConfig getFeaturesConfig() {
        return mFeaturesConfig;
    }

    public FeedbackConfig getFeedbackConfig() {
        return mFeedbackConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return mGeneralConfig;
    }

    public PlayMarketConfig getPlayMarketConfig() {
        return mPlayMarketConfig;
    }

    public KensisConfig getKensisConfig() {
        return mKensisConfig;
    }

    public NevadaTestEnvironmentConfig getNevadaTestEnvironmentConfig() {
        return mNevadaTestEnvironmentConfig;
    }
}
