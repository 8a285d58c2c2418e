package com.dalmenia.betdroid_lib.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.KeySafe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;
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
    public static final AtomicBoolean wasAutoLoginFromUI = new AtomicBoolean(false);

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
        boolean termsPending;
    }

    static class AcceptTermsRequest {
        String userName;

        AcceptTermsRequest(String userName) {
            this.userName = userName;
        }
    }

    interface AccountApi {
        @POST("api/account/login")
        Call<LoginResponse> login(@Body LoginRequest request);

        @POST("api/account/acceptTerms")
        Call<ResponseBody> acceptTerms(@Body AcceptTermsRequest request);
    }

    private static final Authorize INSTANCE = new Authorize();

    private final List<LoginListener> mLoginListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private UserData mUserData;
    private boolean mTermsPending;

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
     * Logs in from a screen of the app: the credentials are kept for the auto login, and then the
     * post-login actions of the activity's intent run (once the user has accepted pending terms,
     * see finalizeTACWorkflow). A refused login puts its error on the intent, so the error
     * action shows it and tells the given listener.
     */
    public void login(FragmentActivity activity, String userName, String password,
                      LoginProcedureListener procedureListener) {
        AccountApi api = api();
        mExecutor.execute(() -> {
            LoginResponse answer = null;
            int status = -1;
            try {
                Response<LoginResponse> response = api.login(new LoginRequest(userName, password)).execute();
                answer = response.isSuccessful() ? response.body() : null;
                status = response.code();
            } catch (IOException e) {
                answer = null;
            }
            LoginResponse result = answer;
            int statusId = status;
            mMainHandler.post(() -> {
                if (result == null) {
                    for (LoginListener l : new ArrayList<>(mLoginListeners)) {
                        l.receiveLoginFailMessage();
                    }
                    if (activity != null) {
                        activity.getIntent().putExtra("error_message", activity.getString(
                                statusId == 401 ? R.string.login_failed_credentials : R.string.login_failed_connection));
                        if (statusId != -1) {
                            activity.getIntent().putExtra("status_id", statusId);
                        }
                        runPostLoginActions(activity, procedureListener);
                    }
                } else {
                    KeySafe.getInstance().store(userName, password);
                    mTermsPending = result.termsPending;
                    onLoggedIn(new UserData(result.userName, result.email, result.countryId, result.ipAddress),
                            result.ssoToken);
                    if (activity != null && !mTermsPending) {
                        runPostLoginActions(activity, procedureListener);
                    }
                }
            });
        });
    }

    private AccountApi api() {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.instance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccountApi.class);
    }

    /**
     * Whether the logged-in user has yet to accept new terms before the login completes.
     */
    public boolean isTermsPending() {
        return mTermsPending;
    }

    /**
     * Completes the login's terms step: tells the server the user accepted the terms and then
     * runs the post-login actions of the activity. Blocks until the server answers (the request
     * runs on the login thread).
     *
     * @throws IOException when the server cannot be reached or refuses
     */
    public void finalizeTACWorkflow(FragmentActivity activity) throws IOException {
        String userName = mUserData == null ? null : mUserData.getUserName();
        Response<ResponseBody> response;
        try {
            response = mExecutor.submit(() -> api().acceptTerms(new AcceptTermsRequest(userName)).execute()).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (!response.isSuccessful()) {
            throw new IOException("terms not accepted: HTTP " + response.code());
        }
        mTermsPending = false;
        runPostLoginActions(activity, null);
    }

    private void runPostLoginActions(FragmentActivity activity, LoginProcedureListener procedureListener) {
        AuthorizePostLoginManager manager = new AuthorizePostLoginManager(activity);
        manager.addLoginProcedureListener(procedureListener == null
                ? Collections.<LoginProcedureListener>emptyList() : Collections.singletonList(procedureListener));
        manager.run();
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
        mTermsPending = false;
        KeySafe.getInstance().clear();
        Session.instance().clear();
        for (LoginListener l : new ArrayList<>(mLoginListeners)) {
            l.receiveLogoutMessage();
        }
    }
}
