package com.dalmenia.betdroid_lib.nativeNetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryItem;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestSubmitSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandingsList;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PaypalAccountInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ChangePasswordArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ForceEmailUpdateArgs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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
 * Client of the Nevada wagering/cashier API (Retrofit + Gson). Every call answers on the main
 * thread through NetWorkCallBacks with the retrofit2.Response; error bodies are ApiFaultException2
 * JSON. The session of the last verified login goes with the requests of instances made with a
 * session; the session of a login fault (expired password, missing e-mail) goes only with
 * changePassword.
 */
public class NetWorkService {

    static final String LOGIN = "api/nevada/login";
    static final String CHANGE_PASSWORD = "api/nevada/changePassword";
    static final String SESSION_HEADER = "Session-Token";

    interface NevadaApi {
        @POST(LOGIN)
        Call<PlayerLoginBaseResponse> login(@Body JsonObject credentials);

        @POST(CHANGE_PASSWORD)
        Call<Void> changePassword(@Body ChangePasswordArgs args);

        @POST("api/nevada/emailForceUpdate")
        Call<Void> emailForceUpdate(@Body ForceEmailUpdateArgs args);

        @GET("api/nevada/stringResources")
        Call<Map<String, String>> stringResources();

        @GET("api/nevada/configSettings")
        Call<ConfigSettings> configSettings();

        @GET("api/cashier/sightlineDepositInfo")
        Call<SightlineDepositInfoResponse> sightlineDepositInfo();

        @GET("api/cashier/sightlineWithdrawalInfo")
        Call<SightlineWithdrawalInfoResponse> sightlineWithdrawalInfo();

        @GET("api/cashier/vipPreferredInfo")
        Call<GetVIPPreferredInfoBaseResponse> vipPreferredInfo();

        @GET("api/cashier/paypalPlayerInfo")
        Call<PaypalAccountInfo> payPalPlayerInfo();

        @POST("api/contest/standings")
        Call<GetStandings> standings(@Body JsonObject body);

        @GET("api/contest/standingsList")
        Call<GetStandingsList> standingsList();

        @GET("api/cashier/depositWithdrawInfo")
        Call<GetDepositWithDrawInfo> depositWithdrawInfo(@Query("TransactionType") String transactionType);

        @POST("api/locator/validatePosition")
        Call<ValidatePositionResponse> validatePosition(@Body JsonObject position);
        // The player's contest entries, an entry's legs, picks
        @GET("api/contest/entries")
        Call<List<ContestEntryItem>> entries();

        @POST("api/contest/entryDetails")
        Call<GetEntryDetails> entryDetails(@Body JsonObject body);

        @POST("api/contest/submitPicks")
        Call<ContestSubmitSportsBetRes> submitPicks(@Body JsonObject body);
    }

    private static NetWorkService sInstance;
    private static volatile String sSessionToken;
    private static volatile String sRenewalToken;

    private final boolean withSession;
    private final NevadaApi api;

    private NetWorkService(Context context, boolean withSession) {
        this.withSession = withSession;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(this::session).build();
        api = new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(NevadaApi.class);
    }

    /** The shared instance; its requests carry the player session. */
    public static synchronized NetWorkService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetWorkService(context, true);
        }
        return sInstance;
    }

    /** A new instance, with or without the player session. */
    public static NetWorkService getNewInstance(Context context, boolean withSession) {
        return new NetWorkService(context, withSession);
    }

    /**
     * Adds the session header and keeps the session that a login answer names: a verified player's
     * as the session, a fault's for changePassword; a refused login's is dropped.
     */
    private okhttp3.Response session(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().encodedPath();
        String token = path.endsWith(CHANGE_PASSWORD) && sRenewalToken != null
                ? sRenewalToken : sSessionToken;
        if (withSession && token != null) {
            request = request.newBuilder().header(SESSION_HEADER, token).build();
        }
        okhttp3.Response response = chain.proceed(request);
        if (path.endsWith(LOGIN)) {
            try {
                JsonElement answer = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string());
                if (answer.isJsonObject() && answer.getAsJsonObject().has("SessionToken")) {
                    JsonObject login = answer.getAsJsonObject();
                    String session = login.get("SessionToken").getAsString();
                    if (!response.isSuccessful()) {
                        sRenewalToken = session;
                    } else if (login.has("KycStatus") && login.get("KycStatus").getAsString().equalsIgnoreCase("Verified")) {
                        sSessionToken = session;
                        sRenewalToken = null;
                    }
                }
            } catch (JsonParseException e) {
                // An answer that is not JSON names no session.
            }
        }
        return response;
    }

    private static <T> void enqueue(Call<T> call, NetWorkCallBacks callBacks) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callBacks.onSuccess(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callBacks.onFailure(t);
            }
        });
    }

    /** Logs in; the body of a successful answer is a PlayerLoginBaseResponse. */
    public void doLogin(String userName, String password, NetWorkCallBacks callBacks) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("UserName", userName);
        credentials.addProperty("Password", password);
        enqueue(api.login(credentials), callBacks);
    }

    public void changePassword(String oldPassword, String newPassword, NetWorkCallBacks callBacks) {
        changePassword(new ChangePasswordArgs(oldPassword, newPassword), callBacks);
    }

    public void changePassword(ChangePasswordArgs changePasswordArgs, NetWorkCallBacks callBacks) {
        enqueue(api.changePassword(changePasswordArgs), callBacks);
    }

    public void emailForceUpdate(ForceEmailUpdateArgs forceEmailUpdateArgs, NetWorkCallBacks callBacks) {
        enqueue(api.emailForceUpdate(forceEmailUpdateArgs), callBacks);
    }

    public void getSightlineDepositInfo(NetWorkCallBacks callBacks) {
        enqueue(api.sightlineDepositInfo(), callBacks);
    }

    public void sightlineWithdrawalInfo(NetWorkCallBacks callBacks) {
        enqueue(api.sightlineWithdrawalInfo(), callBacks);
    }

    public void getVIPPreferredInfo(NetWorkCallBacks callBacks) {
        enqueue(api.vipPreferredInfo(), callBacks);
    }

    public void payPalPlayerInfo(NetWorkCallBacks callBacks) {
        enqueue(api.payPalPlayerInfo(), callBacks);
    }

    /** The standings of one pool; body {"ContestPoolId": id}. */
    public void getStandings(JsonObject body, NetWorkCallBacks callBacks) {
        enqueue(api.standings(body), callBacks);
    }

    public void getStandingsList(NetWorkCallBacks callBacks) {
        enqueue(api.standingsList(), callBacks);
    }

    /** The key to text table of the app's texts, read on the calling (background) thread. */
    public Map<String, String> getStringResources() throws IOException {
        return api.stringResources().execute().body();
    }

    /** The back-end's app settings, read on the calling (background) thread. */
    public ConfigSettings getConfigSettings() throws IOException {
        return api.configSettings().execute().body();
    }

    /** Starts a deposit or a withdrawal; the body of a successful answer is a GetDepositWithDrawInfo. */
    public void getDepositWithDrawInfo(GetDepositWithDrawInfo.TransactionType transactionType, NetWorkCallBacks callBacks) {
        enqueue(api.depositWithdrawInfo(transactionType.name()), callBacks);
    }

    /** The locator's check of a position; the body of a successful answer is a ValidatePositionResponse. */
    public void validatePosition(JsonObject position, NetWorkCallBacks callBacks) {
        enqueue(api.validatePosition(position), callBacks);
    }

    /** The signed-in player's contest entries; body a List of ContestEntryItem. */
    public void getEntries(NetWorkCallBacks callBacks) {
        enqueue(api.entries(), callBacks);
    }

    /** One entry's legs and wagers; body {"EntryId": id}, answer GetEntryDetails. */
    public void getEntryDetails(JsonObject body, NetWorkCallBacks callBacks) {
        enqueue(api.entryDetails(body), callBacks);
    }

    /** Submits picks; body {"EntryId", "Leg", "Picks": [selection indexes]}, answer ContestSubmitSportsBetRes. */
    public void submitSportsBet(JsonObject body, NetWorkCallBacks callBacks) {
        enqueue(api.submitPicks(body), callBacks);
    }
}
