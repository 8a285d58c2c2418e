/*
 * getInstance hands out one handler, made lazily. sendOpenEvent builds an "open" event from the
 * stored app instance id, the last state code and the current time, and enqueues it on a Retrofit
 * service created on first use. Because the end point is passed through @Url, the post goes to
 * whatever internalOlEndPoint holds at send time, not to the base URL. Non-2xx answers and network
 * failures end in the log.
 */
package com.dalmenia.betdroid_lib.tracking;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends the "other levels" tracker's events over HTTP to the end point in
 * {@link BwinOtherLevelsTracker#internalOlEndPoint}, in the background.
 */
public class TrackerHandler {

    private static TrackerHandler sInstance;

    private OtherLevelsService mService;

    /** The tracker's API: an event posted to a full end point URL. */
    interface OtherLevelsService {
        @POST
        Call<Void> send(@Url String endPoint, @Body OtherLevelsEvent event);
    }

    /** One event as it is posted. */
    static class OtherLevelsEvent {
        final String event;
        final String appInstanceId;
        final String stateCode;
        /**
         * Milliseconds since the epoch. Gson serialises the four fields under their own names.
         */
        final long time;

        OtherLevelsEvent(String event, String appInstanceId, String stateCode, long time) {
            this.event = event;
            this.appInstanceId = appInstanceId;
            this.stateCode = stateCode;
            this.time = time;
        }
    }

    public static synchronized TrackerHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TrackerHandler();
        }
        return sInstance;
    }

    /**
     * Posts the app's open event; a failure is only logged.
     */
    public void sendOpenEvent() {
        BetdroidApplication app = BetdroidApplication.instance();
        OtherLevelsEvent event = new OtherLevelsEvent("open", Prefs.getAppInstanceId(app),
                Prefs.getLastStateCode(app), System.currentTimeMillis());
        // enqueue returns at once and runs the request in the background. The callback then
        // receives either an HTTP answer or a network failure.
        service().send(BwinOtherLevelsTracker.internalOlEndPoint, event).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    Logger.e(Logger.Type.other, "open event not taken: HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.e(t);
            }
        });
    }

    private synchronized OtherLevelsService service() {
        if (mService == null) {
            mService = new Retrofit.Builder()
                    .baseUrl(AppConfig.instance().getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(OtherLevelsService.class);
        }
        return mService;
    }
}
