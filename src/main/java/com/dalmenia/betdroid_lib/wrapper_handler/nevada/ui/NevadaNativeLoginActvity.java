/*
 * Runs the Nevada login form and acts on the server's answer. On creation it shapes the user name
 * and password fields from the back-end login settings. A shared text watcher enables the login
 * button through loginCanExecute, and the intent extras are applied on creation and again on each
 * new intent. A tap posts the trimmed user name and raw password through NetWorkService. A 2xx
 * reply goes to loggedIn. Otherwise the error body is read as an ApiFaultException2 and handed to
 * loginFault, which either opens a renewal screen and finishes or shows a message.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBinding;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaChangePasswordActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.dialog.LoginSuggestionDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.LoginType;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * The Nevada login screen. Extras: "MLIFE_REWARDS" fills the user name, "reset" = "ResetSuccess"
 * tells that the password was just changed. The form follows the back-end's login settings; a
 * verified login tells the home screen (POST_LOGIN), an expired password or a missing e-mail opens
 * the screen that renews it, other faults show their message.
 */
public class NevadaNativeLoginActvity extends NevadaBaseActivity {

    /**
     * Intent extra keys and the value that showExtras compares against.
     */
    public static final String RESET = "reset";
    public static final String MLIFE_REWARDS = "MLIFE_REWARDS";
    public static final String RESET_SUCCESS = "ResetSuccess";

    private NativeLoginNevadaBinding dataBinding;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.native_login_nevada);
        // Created once and reused for every login attempt.
        loadingDialog = new LoadingDialog(this, "Logging in...");
        // Must follow setContentView, since it writes to the bound fields.
        applyLoginSettings(SingleInitConfig.instance().getConfigSettings());
        // One watcher serves both fields, so an edit to either re-evaluates the button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBinding.btnLogin.setEnabled(loginCanExecute(userName(), password()));
            }
        };
        dataBinding.edtUserName.addTextChangedListener(watcher);
        dataBinding.edtPassword.addTextChangedListener(watcher);
        // Reads the fields at tap time, so the latest text is sent.
        dataBinding.btnLogin.setOnClickListener(v -> login(userName(), password()));
        dataBinding.tvLoginHelp.setOnClickListener(v ->
                LoginSuggestionDialog.newInstance().show(getSupportFragmentManager(), LoginSuggestionDialog.TAG));
        showExtras(getIntent());
    }

    /**
     * setIntent makes later getIntent calls return this intent, and the extras are applied again
     * without recreating the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showExtras(intent);
    }

    private void showExtras(Intent intent) {
        // A non-empty user name replaces the field and clears the password; with no such extra,
        // both fields are left as they are.
        String user = intent.getStringExtra(MLIFE_REWARDS);
        if (!TextUtils.isEmpty(user)) {
            dataBinding.edtUserName.setText(user);
            dataBinding.edtPassword.setText("");
        }
        // A missing extra compares as false, so the reset message shows only for "ResetSuccess" in
        // any letter case.
        boolean reset = RESET_SUCCESS.equalsIgnoreCase(intent.getStringExtra(RESET));
        dataBinding.tvResetMessage.setVisibility(reset ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the login-type flags and length limits held as inherited fields, then applies them to
     * the inputs.
     */
    private void applyLoginSettings(ConfigSettings settings) {
        // valueOf throws unless the setting exactly matches Email, AccountNumber or AlphaNumeric.
        LoginType loginType = LoginType.valueOf(settings.getMobileServiceAppLoginType());
        isEmail = loginType == LoginType.Email;
        isAccountNumber = loginType == LoginType.AccountNumber;
        isUserKeyPadNumeric = isAccountNumber;
        isAlphaNumeric = loginType == LoginType.AlphaNumeric;
        loginUserNameMinLimit = settings.getLoginUserNameMinLimit();
        loginUserNameMaxLimit = settings.getLoginUserNameMaxLimit();
        loginUserPasswordMinLimit = settings.getLoginPasswordMinLimit();
        loginUserPasswordMaxLimit = settings.getLoginPasswordMaxLimit();
        // Only account-number logins switch to a numeric keypad; otherwise the layout's input type
        // stays.
        if (isUserKeyPadNumeric) {
            dataBinding.edtUserName.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Each field gets one length filter built from the max limit, replacing any filters it
        // had.
        dataBinding.edtUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(loginUserNameMaxLimit)});
        dataBinding.edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(loginUserPasswordMaxLimit)});
    }

    private String userName() {
        // Surrounding spaces are trimmed from the user name, while the password is used exactly as
        // typed.
        return dataBinding.edtUserName.getText().toString().trim();
    }

    private String password() {
        return dataBinding.edtPassword.getText().toString();
    }

    private void login(String userName, String password) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(this).doLogin(userName, password, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // isSuccessful covers HTTP 2xx only; other codes carry a fault in the error body.
                if (response.isSuccessful()) {
                    loggedIn((PlayerLoginBaseResponse) response.body());
                    return;
                }
                try {
                    // The error body can be read once and is parsed here into the fault the rest
                    // of the flow inspects.
                    loginFault(new Gson().fromJson(response.errorBody().string(), ApiFaultException2.class),
                            userName, password);
                } catch (IOException e) {
                    // Reading the body can throw IOException, whose message is shown instead.
                    UiHelper.showDialog(NevadaNativeLoginActvity.this, "Login Failed", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Object object) {
                // Reached when no HTTP reply arrives at all.
                loadingDialog.hideDialog();
                UiHelper.showDialog(NevadaNativeLoginActvity.this, "Login Failed",
                        "The service cannot be reached. Please try again later.");
            }
        });
    }

    /**
     * As NevadaBaseActivity.doLogin: a verified player's login is stored, tagged in AppsFlyer and
     * sent to the home screen.
     */
    private void loggedIn(PlayerLoginBaseResponse playerLoginBaseResponse) {
        // The check ignores letter case; any other status stops here and stores nothing.
        if (!playerLoginBaseResponse.getKycStatus().equalsIgnoreCase("Verified")) {
            UiHelper.showDialog(this, "Verification Pending", getString(R.string.nevada_kyc_pending));
            return;
        }
        // The login is stored before POST_LOGIN is sent to the home screen.
        SingleInitConfig.instance().setPlayerLoginResponse(playerLoginBaseResponse);
        Prefs.saveUserIdORMlifeID(BetdroidApplication.instance(), playerLoginBaseResponse.getUserName());
        AppsFlyerLib.getInstance().setCustomerUserId(playerLoginBaseResponse.getUserName());
        // The currency code comes from the back-end settings, not from the login reply.
        AppsFlyerLib.getInstance().setCurrencyCode(SingleInitConfig.getInstance().getConfigSettings().getMobilePXPCardCurrencyCode());
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AFInAppEventParameterName.CUSTOMER_USER_ID, playerLoginBaseResponse.getUserName());
        // The region tag is the last state code saved in preferences.
        eventValues.put(AFInAppEventParameterName.REGION, Prefs.getLastStateCode(BetdroidApplication.instance()));
        AppsFlyerLib.getInstance().logEvent(BetdroidApplication.instance(), AFInAppEventType.LOGIN, eventValues);
        sendEventToHome(NevadaEvent.EventType.POST_LOGIN);
    }

    private void loginFault(ApiFaultException2 fault, String userName, String password) {
        ApiFaultReason reason = fault.getFaultReason();
        // These two reasons lead to the renewal screens instead of a message.
        if (reason == ApiFaultReason.PasswordExpired || reason == ApiFaultReason.EmailRequired) {
            renewAccount(fault, reason, userName, password);
            return;
        }
        // The fault's own message is shown unless one of the four reasons below replaces it.
        String message = fault.getMessage();
        if (reason == ApiFaultReason.InvalidCredentials) {
            message = "Invalid account number or password";
        } else if (reason == ApiFaultReason.AccountLocked) {
            message = "For your protection, your account has been temporarily locked due to consecutive failed login attempts.";
        } else if (reason == ApiFaultReason.AccountNoAW) {
            message = "Your account is not enabled for account wagering.";
        } else if (reason == ApiFaultReason.AccountDisabled) {
            message = "Your account is disabled.";
        }
        UiHelper.showDialog(this, "Login Failed", message);
    }

    /**
     * An expired numeric PIN is changed on NevadaChangePasswordActivity; an expired password or a
     * missing e-mail on NewPwdEmailExpireActivity. Those screens log in again or come back here.
     */
    private void renewAccount(ApiFaultException2 fault, ApiFaultReason reason, String userName, String password) {
        Intent intent;
        // A PIN change needs all three: an expired password, a rule and a numeric rule; everything
        // else goes to the e-mail and password screen.
        if (reason == ApiFaultReason.PasswordExpired && fault.getRule() != null && fault.getRule().isNumeric()) {
            intent = new Intent(this, NevadaChangePasswordActivity.class)
                    .putExtra("UserName", userName)
                    .putExtra("Password", password)
                    .putExtra("MinLength", fault.getRule().getMinLength());
        } else {
            intent = new Intent(this, NewPwdEmailExpireActivity.class)
                    .putExtra(NewPwdEmailExpireActivity.EXISTING_EMAIL, fault.getEmail())
                    .putExtra(NewPwdEmailExpireActivity.USER_FNAME, fault.getFirstName())
                    .putExtra(NewPwdEmailExpireActivity.USER_LNAME, fault.getLastName())
                    .putExtra("Password", password)
                    .putExtra(NewPwdEmailExpireActivity.ACCTNUMBER, fault.getAcctNum())
                    .putExtra(NewPwdEmailExpireActivity.USER_NAME, userName)
                    .putExtra(NewPwdEmailExpireActivity.ISEMAIL_PAGE, reason == ApiFaultReason.EmailRequired);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack.
        finish();
    }
}
