/*
 * Base activity for the login screens. It validates entered credentials, submits the login, and
 * tells the home screen the outcome through the event bus. loginCanExecute picks one validation
 * mode from the public flags and length limits. It sets fields for colours, error text and success
 * images, and returns whether login may proceed. doLogin sends the request through NetWorkService,
 * and a verified response is stored and announced through sendEventToHome, which also finishes the
 * activity. The lifecycle methods keep AppState's active flag current and receive connection
 * changes only between onStart and onStop.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHandlerService;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.Validation;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Response;

public abstract class NevadaBaseActivity extends AppCompatActivity implements NetworkManager.ConnectionListener {
    /**
     * Set only in the email checks: empty when the name matches the email pattern, otherwise the
     * message shown to the user.
     */
    private String errorText;
    private int validUserColor;
    private int validUserTintColor;
    /**
     * Selects the digit-only length rules in loginCanExecute, but only together with
     * isAccountNumber and only while isAlphaNumeric is false.
     */
    public boolean isUserKeyPadNumeric;
    /**
     * Assigned in the email and alpha-numeric branches. The account-number, empty-name and
     * digit-only branches leave it unchanged.
     */
    private boolean validUser;
    private int validPasswordColor;
    private boolean validPassword;
    private boolean showEmailSuccessImage;
    private boolean showPasswordSuccessImage;
    public boolean isKeyPadNumeric;
    public boolean isAccountNumber;
    public boolean isEmail;
    private boolean showHideUserError;
    public boolean isPasswordRules;
    public boolean isAlphaNumeric;
    /**
     * All limits default to 0. Until a subclass sets them, a non-empty password passes the length
     * check, and so does a non-empty name in the length-based branches.
     */
    public int loginUserNameMinLimit = 0, loginUserNameMaxLimit = 0, loginUserPasswordMinLimit = 0,
            loginUserPasswordMaxLimit = 0;

    /**
     * Only a successful response whose KYC status is "Verified" stores the login, tags AppsFlyer
     * and posts POST_LOGIN. Any other status leaves the screen as it is; onFailure shows a dialog.
     */
    public void doLogin(String userName, String password) {
        NetWorkService.getInstance(NevadaBaseActivity.this).doLogin(userName, password, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    // The body is cast to PlayerLoginBaseResponse, so the login request must
                    // return that type.
                    PlayerLoginBaseResponse playerLoginBaseResponse = (PlayerLoginBaseResponse) response.body();
                    // The status check ignores case, so "verified" and "VERIFIED" also pass.
                    if (playerLoginBaseResponse.getKycStatus().equalsIgnoreCase("Verified")) {
                        SingleInitConfig.instance().setPlayerLoginResponse(playerLoginBaseResponse);
                        //wrapper handle to save username
                        Prefs.saveUserIdORMlifeID(BetdroidApplication.instance(), playerLoginBaseResponse.getUserName());
                        AppsFlyerLib.getInstance().setCustomerUserId(playerLoginBaseResponse.getUserName());
                        // The currency code is taken from the config settings held by
                        // SingleInitConfig.
                        AppsFlyerLib.getInstance().setCurrencyCode(SingleInitConfig.getInstance().getConfigSettings().getMobilePXPCardCurrencyCode());
                        Map<String, Object> eventValues = new HashMap<>();
                        eventValues.put("af_customer_user_id", playerLoginBaseResponse.getUserName());
                        // The region tag uses the last state code saved in Prefs and is sent with
                        // the user name in the af_login event.
                        String stateCode = Prefs.getLastStateCode(BetdroidApplication.instance());
                        eventValues.put("af_region", stateCode);
                        AppsFlyerLib.getInstance().logEvent(BetdroidApplication.instance(), "af_login", eventValues);
                        // sendEventToHome also finishes this activity, so a verified login closes
                        // the screen.
                        sendEventToHome(NevadaEvent.EventType.POST_LOGIN);
                    }
                }
            }

            @Override
            public void onFailure(Object obj) {
                // Any failure reported by the network service shows the connection message,
                // whatever the cause.
                UiHelper.showDialog(NevadaBaseActivity.this, "Login Failed", getString(R.string.login_failed_connection));
            }
        });
    }

    /**
     * The branches are tested in this order: isEmail, numeric account keypad, isAlphaNumeric,
     * empty name, digit-only name, and otherwise email. Only the first branch that matches runs.
     * For example, with all flags false and minimum limits of 4 and 6, the name "12345" with the
     * password "secret1" reaches the digit-only branch. Since 5 >= 4 and 7 >= 6, the result is
     * true.
     */
    public boolean loginCanExecute(String userName, String password)
    {
        boolean isValid=false;
        // Colours are resolved on every call, so the theme or resource values in effect at that
        // moment are used.
        int validLoginColor=ContextCompat.getColor(this,R.color.ValidLoginEntry);
        int invalidLoginColor=ContextCompat.getColor(this,R.color.InValidLoginEntry);
        int loginEntryFocusColor = ContextCompat.getColor(this,R.color.LoginEntryFocusColor);
        int loginEntryUnFocusColor = ContextCompat.getColor(this,R.color.LoginEntryUnFocusColor);
        if (isEmail) {
        String email = TextUtils.isEmpty(userName)?"":userName;
        // After the next line, the error is shown only for a non-empty name that fails the
        // pattern, so an empty field gets no error yet.
        showHideUserError = Pattern.matches(Validation.EmailAddressValidationPattern, email);
        showHideUserError = !TextUtils.isEmpty(userName) && !showHideUserError;
        {
            errorText = Pattern.matches(Validation.EmailAddressValidationPattern, TextUtils.isEmpty(userName)?"":userName)?"":"Please enter a valid email address";
        }
        validUserColor = TextUtils.isEmpty(userName)||!Pattern.matches(Validation.EmailAddressValidationPattern, userName)?invalidLoginColor:validLoginColor;
        validUser = Pattern.matches(Validation.EmailAddressValidationPattern, !TextUtils.isEmpty(userName)?userName:"");

            validPasswordColor = TextUtils.isEmpty(password) || password.length() < loginUserPasswordMinLimit ? invalidLoginColor : validLoginColor;
            // A length equal to the minimum passes. With a limit of 6, "abcdef" is valid and
            // "abcde" is not.
            validPassword = !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit);

            showPasswordSuccessImage = validPassword;

        //CanExecute
        isValid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit) && Pattern.matches(Validation.EmailAddressValidationPattern, userName);
    }
    else if (isAccountNumber && isUserKeyPadNumeric && !isAlphaNumeric) {
            // In account-number mode the name is never checked as an email, so the email error and
            // the success image are cleared.
            showHideUserError = false;
            errorText = "";
            showEmailSuccessImage = false;

        validUserColor = loginEntryFocusColor;
        validUserTintColor = Color.WHITE;

        // The name must be non-empty and at least loginUserNameMinLimit characters long. With a
        // limit of 8, "1234567" is marked invalid.
        validUserColor = TextUtils.isEmpty(userName) || userName.length() < loginUserNameMinLimit ? invalidLoginColor : validLoginColor;
        validPasswordColor = TextUtils.isEmpty(password) || password.length() < loginUserPasswordMinLimit ? invalidLoginColor: validLoginColor;
        validPassword = !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit);

            showPasswordSuccessImage = validPassword;

        //CanExecute
        isValid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit) && !(userName.length() < loginUserNameMinLimit);
    }

    /// Alpha Numeric
        else if (isAlphaNumeric) {
            // The alpha-numeric mode checks only length, with no pattern on the characters of the
            // name.
            showHideUserError = false;
            validUserColor = TextUtils.isEmpty(userName) || userName.length() < loginUserNameMinLimit ? invalidLoginColor : validLoginColor;
            validUser = !TextUtils.isEmpty(userName) && !(userName.length() < loginUserNameMinLimit);

            validPasswordColor = TextUtils.isEmpty(password) || password.length() < loginUserPasswordMinLimit ? invalidLoginColor : validLoginColor;
            validPassword = !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit);

            showPasswordSuccessImage = validPassword;

        //CanExecute
        isValid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit) && !(userName.length() < loginUserNameMinLimit);
          }



        else if (TextUtils.isEmpty(userName)) {
            // This branch is reached with an empty name and no flag set, so the name colour is
            // invalid and isValid is false whatever the password is.
            showHideUserError = false;
            validUserColor = TextUtils.isEmpty(userName) || userName.length() < loginUserNameMinLimit ? invalidLoginColor : validLoginColor;
            validPasswordColor = TextUtils.isEmpty(password) || password.length() < loginUserPasswordMinLimit ? invalidLoginColor : validLoginColor;

        //CanExecute
        isValid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit) && !(userName.length() < loginUserNameMinLimit);
          }

          else if (Pattern.matches("[0-9]+",userName)) {
            // Reached only with a non-empty user name. Names made only of digits are checked by
            // length, not as emails, even when isAccountNumber is off.
            showHideUserError = false;
            // Digit-only names clear the email error text and hide the email success image, just
            // as account-number mode does.
            errorText = "";
            showEmailSuccessImage = false;

            validUserTintColor = Color.WHITE;
            validUserColor = TextUtils.isEmpty(userName) || userName.length() < loginUserNameMinLimit ? invalidLoginColor : validLoginColor;
            validPasswordColor = TextUtils.isEmpty(password) || password.length() < loginUserPasswordMinLimit ? invalidLoginColor: validLoginColor;
            validPassword = !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit);

            showPasswordSuccessImage = validPassword;

        //CanExecute
        isValid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit) && !(userName.length() < loginUserNameMinLimit);
        }
          else {
        {
            // Any other non-empty user name must be a valid email, using the same rules as the
            // isEmail branch.
            String email = TextUtils.isEmpty(userName) ? "" : userName;
            // After the next line, the error flag is true only for a non-empty name that fails the
            // email pattern.
            showHideUserError = Pattern.matches(Validation.EmailAddressValidationPattern, email);
            showHideUserError = !TextUtils.isEmpty(userName) && !showHideUserError;
            errorText = Pattern.matches(Validation.EmailAddressValidationPattern, TextUtils.isEmpty(userName) ? "" : userName) ? "" : "Please enter a valid email address";
            validUserColor = TextUtils.isEmpty(userName) || !Pattern.matches(Validation.EmailAddressValidationPattern, userName) ? invalidLoginColor : validLoginColor;
            validUser = Pattern.matches(Validation.EmailAddressValidationPattern, !TextUtils.isEmpty(userName) ? userName : "");

            validPasswordColor = TextUtils.isEmpty(password) || password.length() < loginUserPasswordMinLimit ? invalidLoginColor : validLoginColor;

            validPassword = !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit);

            showPasswordSuccessImage = validPassword;

        }
        //CanExecute
        isValid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !(password.length() < loginUserPasswordMinLimit) && Pattern.matches(Validation.EmailAddressValidationPattern, userName);

    }



        return isValid;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared flag is cleared after super.onPause and set before super.onResume, so it is
        // already true while onResume runs.
        AppState.appHasActiveActivity.set(false);
    }

    @Override
    public void onResume() {
        AppState.appHasActiveActivity.set(true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the connection callbacks to the time
        // the activity is started.
        BetdroidApplication.instance().getNetworkManager().registerConnectionListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BetdroidApplication.instance().getNetworkManager().unregisterConnectionListener(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Every event sent through this method also closes the current activity.
     */
    public void sendEventToHome(NevadaEvent.EventType eventType) {
        NevadaEvent nevadaEvent = new NevadaEvent(eventType);
        BetdroidApplication.instance().getEventBus().sendEvent(nevadaEvent);
        finish();
    }

    public void startStadiumAuthentication(NetWorkCallBacks stadiumCallback) {
        // The network service is initialised before the locator API, which reports to
        // stadiumCallback.
        ResponseHandlerService serviceManager = ResponseHandlerService.getInstance(this);
        // The network service is initialised with true before the locator API is given the
        // callback.
        serviceManager.initNetWorkService(true);
        serviceManager.initLocatorApi(stadiumCallback);
    }
}
