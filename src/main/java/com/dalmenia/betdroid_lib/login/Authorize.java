package com.dalmenia.betdroid_lib.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Logs the user in and out against the account server and tells the LoginListeners.
 */
public class Authorize {

    /** Whether the running login was started by the auto-login from the UI. */
    public static final AtomicBoolean wasAutoLoginfromUI = new AtomicBoolean(false);

    /**
     * Hears a login the server refused.
     */
    public interface LoginProcedureListener {
        void onFailedToLogin(int statusId, int errorId);
    }

    /** The login request and answer of the account server. */
    static class LoginRequest {
        String username;
        String password;

        LoginRequest(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    static class LoginResponse {
        String userName;
        String email;
        String countryId;
        String ipAddress;
        String ssoToken;
    }

    interface AccountApi {
        @POST("api/account/login")
        Call<LoginResponse> login(@Body LoginRequest request);
    }

    private static final Authorize INSTANCE = new Authorize();

    private final List<LoginListener> mLoginListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private UserData mUserData;

    public static Authorize instance() {
        return INSTANCE;
    }

    public void addLoginListener(LoginListener listener) {
        if (!mLoginListeners.contains(listener)) {
            mLoginListeners.add(listener);
        }
    }

    public void removeLoginListener(LoginListener listener) {
        mLoginListeners.remove(listener);
    }

    public boolean isLoggedIn() {
        return mUserData != null;
    }

    public UserData getUserData() {
        return mUserData;
    }

    /**
     * Logs in with the user's credentials off the main thread; the listeners hear the result on
     * the main thread.
     */
    public void login(String userName, String password) {
        AccountApi api = new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccountApi.class);
        mExecutor.execute(() -> {
            LoginResponse answer = null;
            try {
                Response<LoginResponse> response = api.login(new LoginRequest(userName, password)).execute();
                answer = response.isSuccessful() ? response.body() : null;
            } catch (IOException e) {
                answer = null;
            }
            LoginResponse result = answer;
            mMainHandler.post(() -> {
                if (result == null) {
                    for (LoginListener l : new ArrayList<>(mLoginListeners)) {
                        l.receiveLoginFailMessage();
                    }
                } else {
                    onLoggedIn(new UserData(result.userName, result.email, result.countryId, result.ipAddress),
                            result.ssoToken);
                }
            });
        });
    }

    /**
     * Marks the user as logged in (a login here or another login flow, such as the Nevada one)
     * and tells the listeners.
     */
    public void onLoggedIn(UserData userData, String ssoToken) {
        mUserData = userData;
        Session.instance().start(ssoToken);
        for (LoginListener l : new ArrayList<>(mLoginListeners)) {
            l.receiveLoginMessage();
        }
    }

    public void logout(Context context) {
        mUserData = null;
        Session.instance().clear();
        for (LoginListener l : new ArrayList<>(mLoginListeners)) {
            l.receiveLogoutMessage();
        }
    }
}
