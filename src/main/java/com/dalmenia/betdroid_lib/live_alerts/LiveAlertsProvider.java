package com.dalmenia.betdroid_lib.live_alerts;

import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The alert subscriptions of this installation, loaded from the live-alerts server. The server
 * keeps them; a removal asks it to drop alerts and takes back the ones left.
 */
public class LiveAlertsProvider {

    /** The alert levels, top first. */
    private static final String[] LEVELS = {"sportid", "leagueid", "eventid"};

    interface AlertsApi {
        @GET("api/alerts/subscriptions")
        Call<List<MyAlert>> getSubscriptions(@Query("device") String device);

        @POST("api/alerts/remove")
        Call<List<MyAlert>> remove(@Body RemoveRequest request);
    }

    static class RemoveRequest {
        String device;
        String type;
        List<Long> ids;

        RemoveRequest(String device, String type, List<Long> ids) {
            this.device = device;
            this.type = type;
            this.ids = ids;
        }
    }

    private volatile List<MyAlert> mAlerts = new ArrayList<>();

    /**
     * Loads the subscriptions; onLoaded runs on the main thread once they are stored.
     */
    public void load(Runnable onLoaded) {
        api().getSubscriptions(device()).enqueue(store(onLoaded));
    }

    /**
     * Asks the server to drop the alerts of that type and ids, with the alerts below them;
     * onRemoved runs on the main thread once the alerts left are stored.
     */
    public void removeAlerts(String type, List<Long> ids, Runnable onRemoved) {
        api().remove(new RemoveRequest(device(), type, ids)).enqueue(store(onRemoved));
    }

    /**
     * The ids of the subscribed alerts by level key, top level first; levels without alerts are
     * left out.
     */
    public LinkedHashMap<String, List<Long>> getMyAlerts() {
        LinkedHashMap<String, List<Long>> result = new LinkedHashMap<>();
        for (String level : LEVELS) {
            List<Long> ids = new ArrayList<>();
            for (MyAlert alert : getAlerts(level, null)) {
                ids.add(alert.getId());
            }
            if (!ids.isEmpty()) {
                result.put(level, ids);
            }
        }
        return result;
    }

    /**
     * The alerts of a level below the given parent id, or all of the level when it is null.
     */
    public List<MyAlert> getAlerts(String level, Long parentId) {
        List<MyAlert> result = new ArrayList<>();
        for (MyAlert alert : mAlerts) {
            if (alert.getType().equals(level) && (parentId == null || parentId.equals(alert.getParentId()))) {
                result.add(alert);
            }
        }
        return result;
    }

    private static String device() {
        return Prefs.getAppInstanceId(BetdroidApplication.instance());
    }

    private static AlertsApi api() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(AlertsApi.class);
    }

    private Callback<List<MyAlert>> store(final Runnable then) {
        return new Callback<List<MyAlert>>() {
            @Override
            public void onResponse(Call<List<MyAlert>> call, Response<List<MyAlert>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Logger.e(Logger.Type.Initialization, "live alerts not loaded: HTTP " + response.code());
                    return;
                }
                mAlerts = response.body();
                then.run();
            }

            @Override
            public void onFailure(Call<List<MyAlert>> call, Throwable t) {
                Logger.e(t);
            }
        };
    }
}
