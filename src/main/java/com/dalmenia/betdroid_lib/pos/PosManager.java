package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.EmailData;
import com.dalmenia.betdroid_lib.util.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client of the POS/CRM server. Its calls block: run them off the main thread.
 */
public class PosManager {

    /**
     * The POS server's API.
     */
    interface PosApi {
        @POST("api/pos/sendEmail")
        Call<ResponseBody> sendEmail(@Body EmailData email);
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
}
