package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.util.EmailData;
import com.dalmenia.betdroid_lib.util.Logger;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Client of the POS/CRM server. Its calls block: run them off the main thread.
 */
public class PosManager {

    interface PosApi {
        @POST("api/pos/sendEmail")
        Call<ResponseBody> sendEmail(@Body EmailData email);

        // Terms and user settings (login flow)
        @GET("api/pos/tac")
        Call<TacContent> getTacContent(@Query("userName") String userName);

        @POST("api/pos/userSettings")
        Call<ResponseBody> setUserSettings(@Body UserSettingsRequest request);

        @GET("CRM.svc/PosData")
        Call<PosData> getPosData(@Query("userName") String userName, @Header("ssoToken") String ssoToken);
    }

    /** The user's settings, for the signed-in user. */
    static class UserSettingsRequest {
        String userName;
        BettingSettings settings;

        UserSettingsRequest(String userName, BettingSettings settings) {
            this.userName = userName;
            this.settings = settings;
        }
    }

    private static PosManager sInstance;

    private PosApi mApi;

    public static synchronized PosManager instance() {
        if (sInstance == null) {
            sInstance = new PosManager();
        }
        return sInstance;
    }

    private synchronized PosApi api() {
        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .baseUrl(AppConfig.instance().getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PosApi.class);
        }
        return mApi;
    }

    /**
     * Has the POS server send the e-mail.
     *
     * @return whether the server accepted it
     */
    public boolean sendEmail(EmailData email) {
        try {
            return api().sendEmail(email).execute().isSuccessful();
        } catch (IOException e) {
            Logger.e(e);
            return false;
        }
    }

    /**
     * The player's POS data.
     *
     * @return null when the server refuses or cannot be reached
     */
    public PosData getPosData(String userName, String ssoToken) {
        try {
            Response<PosData> response = api().getPosData(userName, ssoToken).execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException e) {
            Logger.e(e);
            return null;
        }
    }

    // Terms and user settings (login flow). ServiceImpl calls these from the main thread's
    // coroutines, so the request itself runs on a worker while the caller waits for it.
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();

    /**
     * The terms and conditions the signed-in user has to accept.
     *
     * @throws IOException when the server cannot be reached or refuses (nobody signed in)
     */
    public TacContent getTacContent() throws IOException {
        Response<TacContent> response = await(api().getTacContent(signedInUserName()));
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("terms not loaded: HTTP " + response.code());
        }
        return response.body();
    }

    /**
     * Stores the signed-in user's betting settings on the server.
     *
     * @return whether the server stored them
     * @throws IOException when the server cannot be reached
     */
    public boolean setUserSettings(BettingSettings settings) throws IOException {
        return await(api().setUserSettings(new UserSettingsRequest(signedInUserName(), settings))).isSuccessful();
    }

    private static String signedInUserName() {
        UserData user = Authorize.instance().getUserData();
        return user == null ? null : user.getUserName();
    }

    private <T> Response<T> await(Call<T> call) throws IOException {
        try {
            return mWorker.submit(call::execute).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
