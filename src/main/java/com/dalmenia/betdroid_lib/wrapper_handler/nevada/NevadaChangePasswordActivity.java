/*
 * Runs a screen where a player picks a new numeric password, sends it to the server and, once the
 * change succeeds and the player taps the confirmation, logs in again with that password. onCreate
 * reads the user name, current password and length limit from intent extras. Two text watchers
 * then keep the icons, the error text and the button state in step with what is typed.
 * changePassword sends the request through NetWorkService and turns a failure body into a popup.
 * loginApi ends the flow by storing the login, reporting it to AppsFlyer and posting a POST_LOGIN
 * event before the screen closes.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ChangePasswordActivityBinding;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class NevadaChangePasswordActivity extends AppCompatActivity {

    /**
     * Sent as the old password in the change request; it is overwritten from the "Password" extra
     * in onCreate, so it becomes null if that extra is absent.
     */
    private String currentPassword="";
    private String userName = "";
    /**
     * Serves both as the exact length the password fields accept and as the threshold the watchers
     * test against; taken from the "MinLength" extra, or 4 when that extra is missing.
     */
    private int passwordMinLength = 0;
    /**
     * Used by both the change request and the follow-up login; each call shows it before the
     * request and hides it in both callbacks.
     */
    private LoadingDialog loadingDialog;
    private ChangePasswordActivityBinding dataBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.change_password_activity);
        loadingDialog = new LoadingDialog(this);
        userName = getIntent().getStringExtra("UserName");
        currentPassword = getIntent().getStringExtra("Password");
        passwordMinLength = getIntent().getIntExtra("MinLength",4);
        // Must run after passwordMinLength is read, because the length filters and watchers use
        // that value; with the default of 4, each field takes at most 4 digits.
        setPasswordInputText();
        setRepeatPasswordInputText();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events reach this activity only
        // while it is visible. greenrobot EventBus finds subscribers by their onEvent methods,
        // which is why the empty handler below exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Event bus handler; nothing to do for this screen
    public void onEvent(NevadaEvent event) {
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Button handler. The new password is taken from the repeat field, which the enable rule
     * ensures matches the first field ignoring case, and currentPassword is sent as the old one.
     */
    public void changePassword(View view) {
        changePassword(currentPassword,dataBinding.edtRepeatNewPassword.getText().toString());
    }

    /**
     * Shows the loading dialog, then calls the change-password endpoint. A failed call only hides
     * the dialog and shows no message. An HTTP success shows a confirmation whose button starts a
     * fresh login with newPassword. Any other status goes through the fault parsing below.
     */
    private void changePassword(String oldPassword, String newPassword) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(this).changePassword(oldPassword, newPassword, new NetWorkCallBacks() {
            @Override
            public void onFailure(Object object) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    UiHelper.showDialog(NevadaChangePasswordActivity.this, "Password Changed", "Your password was successfully changed." , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logs in again with the user name from the "UserName" extra and the
                            // password that was just accepted.
                            loginApi(userName,newPassword);
                        }
                    });
                } else {
                    Gson gson = new Gson();
                    try {
                        // Reads the error body as a string and lets Gson map its JSON onto
                        // ApiFaultException2, so that the fault reason can pick a message.
                        ApiFaultException2 apiFaultException2 = gson.fromJson(response.errorBody().string(), ApiFaultException2.class);
                        // The error body is parsed as a fault. An empty body, a reason that is not
                        // known and fault reasons not listed here show no popup.
                        if (apiFaultException2 == null || apiFaultException2.getFaultReason() == null) {
                            return;
                        }
                        switch (apiFaultException2.getFaultReason()) {

                            case PasswordLength:
                                showErrorPopUp("Password Change Failed", "The new password is too short.");
                                break;
                            case AccountLocked:
                                showErrorPopUp("Password Change Failed", "For your protection, your account has been temporarily locked due to consecutive failed login attempts.");
                                break;
                            case AccountNoAW:
                                showErrorPopUp("Password Change Failed", "Your account is not enabled for account wagering.");
                                break;
                            case AccountDisabled:
                                showErrorPopUp("Password Change Failed", "Your account is disabled.");
                                break;
                            case DuplicatePassword:
                                showErrorPopUp("Password Change Failed", "Your new password must be different from your old password.");
                                break;
                            case PasswordHistory:
                                showErrorPopUp("Password Change Failed", "The password you entered has been used recently and cannot be used again. Please choose another password.");
                                break;
                            case InvalidCredentials:
                                showErrorPopUp("Password Change Failed", "Old password is not correct.");
                                break;
                        }

                    } catch (IOException | JsonParseException e) {
                        // Reading the error body failed or it is not JSON, so the exception's own
                        // message is shown instead.
                        e.printStackTrace();
                        showErrorPopUp("Password Change Failed", e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Enables the button only when the new field has at least passwordMinLength characters, the
     * repeat field has exactly that many, and the two are equal ignoring case. The LengthFilter
     * caps each field at passwordMinLength, so the first test also passes only at that exact
     * length. With a limit of 4, "1234" and "1234" enable the button, while "1234" with "123" or
     * "1235" leave it disabled and grey.
     */
    private void changePasswordBtnEnableDisable() {
        if (dataBinding.edtNewPassword.getText().toString().length() >= passwordMinLength &&
                dataBinding.edtRepeatNewPassword.getText().toString().length() == passwordMinLength &&
                dataBinding.edtNewPassword.getText().toString().equalsIgnoreCase(dataBinding.
                        edtRepeatNewPassword.getText().toString())) {
            dataBinding.btnChangePassword.setEnabled(true);
            dataBinding.btnChangePassword.setBackgroundColor(ContextCompat.getColor(this, R.color.brand_color));
            dataBinding.btnChangePassword.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            dataBinding.btnChangePassword.setEnabled(false);
            dataBinding.btnChangePassword.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_light));
            dataBinding.btnChangePassword.setTextColor(ContextCompat.getColor(this,R.color.nv_inactive_btn_text_color));
        }
    }

    private void setPasswordInputText() {
        // A numeric keyboard plus a length filter equal to passwordMinLength; with a limit of 6, a
        // seventh digit is rejected.
        dataBinding.edtNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(passwordMinLength);
        dataBinding.edtNewPassword.setFilters(filterArray);
        dataBinding.edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon takes the brand colour once the field reaches the required length and
                // is white below it; the button is then re-checked, since its state depends on
                // both fields.
                if (s.length() >= passwordMinLength) {
                    DrawableCompat.setTint(dataBinding.ivNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.brand_color));
                } else {
                    DrawableCompat.setTint(dataBinding.ivNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                }
                changePasswordBtnEnableDisable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setRepeatPasswordInputText() {
        dataBinding.edtRepeatNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(passwordMinLength);
        dataBinding.edtRepeatNewPassword.setFilters(filterArray);
        dataBinding.edtRepeatNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // At full length the repeat field is compared with the first one. A match tints its
               // icon with the brand colour; a mismatch sets an inline error and leaves the tint
               // unchanged. Shorter input resets the icon to white.
               if(s.length()>=passwordMinLength){
                   if(dataBinding.edtNewPassword.getText().toString().equalsIgnoreCase(s.toString())){
                       DrawableCompat.setTint(dataBinding.ivRepeatNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.brand_color));
                   }else{
                       dataBinding.edtRepeatNewPassword.setError("Passwords don't match");
                   }
               }else{
                   DrawableCompat.setTint(dataBinding.ivRepeatNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
               }
               changePasswordBtnEnableDisable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Logs in with the given credentials while the loading dialog is shown. A failed call or a
     * non-success status only hides the dialog and leaves the screen open. A success continues
     * only when the KYC status is "Verified", ignoring case.
     */
    private void loginApi(String username,String password){
        loadingDialog.showDialog();
        NetWorkService.getInstance(this).doLogin(username, password, new NetWorkCallBacks() {
            @Override
            public void onFailure(Object object) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    PlayerLoginBaseResponse playerLoginBaseResponse = (PlayerLoginBaseResponse) response.body();

                    if(playerLoginBaseResponse.getKycStatus().equalsIgnoreCase("Verified")){
                        // The login response goes into the shared config and the user name into
                        // Prefs, so this state is in place before the POST_LOGIN event is sent.
                        SingleInitConfig.instance().setPlayerLoginResponse(playerLoginBaseResponse);
                        Prefs.saveUserIdORMlifeID(BetdroidApplication.instance(), playerLoginBaseResponse.getUserName());
                        AppsFlyerLib.getInstance().setCustomerUserId(playerLoginBaseResponse.getUserName());
                        // AppsFlyer receives the user name as the customer id and the configured
                        // currency. It then gets a LOGIN event that carries the user id and, as
                        // the region, the last saved state code.
                        AppsFlyerLib.getInstance().setCurrencyCode(SingleInitConfig.getInstance().getConfigSettings().getMobilePXPCardCurrencyCode());
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put(AFInAppEventParameterName.CUSTOMER_USER_ID,playerLoginBaseResponse.getUserName());
                        eventValue.put(AFInAppEventParameterName.REGION, Prefs.getLastStateCode(BetdroidApplication.instance()));
                        AppsFlyerLib.getInstance().logEvent(BetdroidApplication.instance(),AFInAppEventType.LOGIN, eventValue);
                        sendEventToHome(NevadaEvent.EventType.POST_LOGIN);

                    }

                }
            }
        });
    }

    /**
     * Posts the event on the application's event bus and only then finishes this activity.
     */
    private void sendEventToHome(NevadaEvent.EventType eventType) {
        NevadaEvent event = new NevadaEvent(eventType);
        BetdroidApplication.instance().getEventBus().sendEvent(event);
        finish();
    }

    private void showErrorPopUp(String title, String message) {
        // Shows every failure popup. The trailing showDialog arguments are null here, whereas the
        // success dialog supplies a click listener.
        UiHelper.showDialog(this, title, message, null, null, null);
    }

}
