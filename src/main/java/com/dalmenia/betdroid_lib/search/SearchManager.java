package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The sports offer (search) API. Its calls wait for the answer, so they run off the main thread
 * (in the screens' background jobs); a failed call throws IllegalStateException.
 */
public class SearchManager {

    interface SearchApi {
        @POST("api/search/tournaments")
        Call<TournamentsList> getSpecialTournamentsList(@Body TournamentsRequestParams params);

        @GET("api/search/live")
        Call<List<LiveData>> getLiveData();
    }

    private static SearchManager sInstance;

    private final SearchApi mApi;

    public static synchronized SearchManager instance() {
        if (sInstance == null) {
            sInstance = new SearchManager();
        }
        return sInstance;
    }

    private SearchManager() {
        mApi = new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SearchApi.class);
    }

    /**
     * The events and leagues of a tournament page.
     */
    public TournamentsList getSpecialTournamentsList(TournamentsRequestParams params) {
        return execute(mApi.getSpecialTournamentsList(params));
    }

    /**
     * The sports with live events, each with its regions.
     */
    public List<LiveData> getLiveData() {
        return execute(mApi.getLiveData());
    }

    private static <T> T execute(Call<T> call) {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new IllegalStateException("search request failed", e);
        }
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalStateException("search request failed: HTTP " + response.code());
        }
        return response.body();
    }
}
