/*
 * Drives the login form and the terms step that can follow a login. onCreateView wires the views
 * and registers with Authorize until onDestroyView. login disables the inputs and hands the
 * credentials to Authorize, whose callbacks come back here. When terms are pending, mTermsListener
 * shows them and mAcceptListener handles the acceptance. On a decline or a failure, abandonLogin
 * logs out and re-enables the form.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.network.retrofit2.ServiceImpl;
import com.dalmenia.betdroid_lib.network.retrofit2.TACAcceptResponseListener;
import com.dalmenia.betdroid_lib.network.retrofit2.TACResponseListener;
import com.dalmenia.betdroid_lib.pos.TacContent;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * The login page: user name, password and the log-in button. After a login the post-login
 * actions run and close the page; when the user has new terms to accept, they are shown first
 * and the acceptance completes the login.
 */
public class LoginFragment extends AbstractNavigableFragment implements LoginListener {

    private EditText mUserName;
    private EditText mPassword;
    private View mLoginButton;

    @Override
    public CarouselType getType() {
        return CarouselType.LOGIN;
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.login_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        mUserName = layout.findViewById(R.id.login_user_name);
        mPassword = layout.findViewById(R.id.login_password);
        mLoginButton = layout.findViewById(R.id.login_button);
        // Clicks go to login(), which validates the input before anything is disabled.
        mLoginButton.setOnClickListener(v -> login());
        prepareLoginViews();
        // Registered only while the view exists and removed in onDestroyView; the two calls must
        // stay paired.
        Authorize.instance().addLoginListener(this);
        return layout;
    }

    @Override
    public void onDestroyView() {
        Authorize.instance().removeLoginListener(this);
        super.onDestroyView();
    }

    private void login() {
        // Only the user name is trimmed: " bob " is sent as "bob", while spaces in the password
        // are kept.
        String userName = mUserName.getText().toString().trim();
        String password = mPassword.getText().toString();
        // Empty input returns silently, with the views still enabled and no message.
        if (userName.isEmpty() || password.isEmpty()) {
            return;
        }
        // Inputs stay disabled until prepareLoginViews runs, so a second tap cannot start another
        // login in the meantime.
        setLoginViewsEnabled(false);
        Authorize.instance().login(mHomeActivity, userName, password, null);
    }

    /**
     * Makes the page ready for a new attempt: the inputs take text again and the password is
     * cleared.
     */
    public void prepareLoginViews() {
        // Clearing the password means every retry needs it typed again; the user name is kept.
        mPassword.setText("");
        setLoginViewsEnabled(true);
    }

    private void setLoginViewsEnabled(boolean enabled) {
        mUserName.setEnabled(enabled);
        mPassword.setEnabled(enabled);
        mLoginButton.setEnabled(enabled);
    }

    @Override
    public void receiveLoginMessage() {
        // Without pending terms nothing happens here; otherwise the terms text is loaded and
        // handled by mTermsListener.
        if (Authorize.instance().isTermsPending()) {
            new ServiceImpl(mHomeActivity, mTermsListener).loadTACText();
        }
    }

    @Override
    public void receiveLoginFailMessage() {
        // The error action of the post-login manager shows the error and then prepares the views.
    }

    @Override
    public void receiveLogoutMessage() {
    }

    /** Declining or failing the terms step leaves the user logged out, the page ready again. */
    private void abandonLogin() {
        Authorize.instance().logout(mHomeActivity);
        prepareLoginViews();
    }

    /**
     * The terms reply can arrive after the fragment is detached; isAdded guards the dialog, which
     * is built on mHomeActivity.
     */
    private final TACResponseListener mTermsListener = new TACResponseListener() {
        @Override
        public void onSuccess(TacContent tac) {
            if (!isAdded()) {
                return;
            }
            // Not cancelable, so the user must either accept, which sends the acceptance, or
            // decline, which logs out.
            new AlertDialog.Builder(mHomeActivity)
                    .setTitle(tac.getTitle())
                    .setMessage(tac.getText())
                    .setCancelable(false)
                    .setPositiveButton(R.string.terms_accept, (dialog, which) ->
                            new ServiceImpl(mHomeActivity, mAcceptListener).acceptTACText(mHomeActivity))
                    .setNegativeButton(R.string.terms_decline, (dialog, which) -> abandonLogin())
                    .show();
        }

        @Override
        public void onFailure(Exception e) {
            // The error is logged even when the fragment is gone; the dialog and the logout happen
            // only while it is added.
            Logger.e(e);
            if (isAdded()) {
                UiHelper.showDialog(mHomeActivity, getString(R.string.login_failed_connection));
                abandonLogin();
            }
        }
    };

    /**
     * Accept success only logs here; a failure shows a toast and undoes the login like a decline.
     */
    private final TACAcceptResponseListener mAcceptListener = new TACAcceptResponseListener() {
        @Override
        public void onAcceptSuccess() {
            Logger.i(Logger.Type.Navigation, "terms accepted, login completed");
        }

        @Override
        public void onAcceptFailure(Exception e) {
            Logger.e(e);
            if (isAdded()) {
                UiHelper.showToast(mHomeActivity, getString(R.string.terms_accept_failed), Toast.LENGTH_LONG);
                abandonLogin();
            }
        }
    };
}
