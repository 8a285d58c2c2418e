/*
 * Drives a screen that makes the user set a new password, and, in email mode, also set an email,
 * before returning to the login screen. onCreate reads the intent extras, and isEmailPage then
 * picks the layout, the buttons and which request the submit click sends: emailForceUpdate from
 * Save, or changePassword from the change-password button. A password TextWatcher runs every rule
 * view on each edit and stores the result in isValidPassWord, which the email check and the
 * button-enabling methods read. Both request callbacks hide the loading dialog first. On success
 * they open NevadaNativeLoginActvity and finish; on a failed response they map the parsed fault to
 * a dialog in handleException.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityNewPwdEmailExpireBinding;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ChangePasswordArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ForceEmailUpdateArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.EmailValidationTextWatcher;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.ValidationType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.IOException;

import retrofit2.Response;

import androidx.core.view.ViewCompat;

public class NewPwdEmailExpireActivity extends NevadaBaseActivity implements View.OnClickListener {
  
  /**
   * Keys for the intent extras read in onCreate; "Password" is read there by its literal string
   * instead of a constant.
   */
  public static String USER_FNAME = "UserFname";
  public static String USER_LNAME = "UserLname";
  public static String ISEMAIL_PAGE = "isEmailPage";
  public static String EXISTING_EMAIL = "existingEmail";
  public static String ARGUMENTS = "ARGUMENTS";
  public static String ACCTNUMBER = "AcctNumber";
  public static String USER_NAME = "Username";
  public static final String TAG = "NewPwdEmailExpireDialog";
  
  private ActivityNewPwdEmailExpireBinding dataBinding;
  private StringResourcesService stringResourcesService;
  private NetWorkService netWorkService;
  private ConfigSettings configSettings;
  private LoadingDialog loadingDialog;
  private String contentText;
  private String userFname;
  private String userLname;
  private String headerText;
  private boolean isEmailPage;
  private String emailPlaceHolderText = "";
  private String passwordHeaderPlaceHolder;
  private String passwordPlaceHolderValue;
  private String existingEmail;
  /**
   * Result of the last password-rule check; it starts false, so the submit buttons start disabled
   * until the password field is edited.
   */
  private boolean isValidPassWord;
  private String passwordRule;
  private Boolean isPasswordRules;
  private boolean isKeyPadNumeric;
  /**
   * In change-password mode this holds the current password from the extras and is sent as the old
   * one; save() overwrites it with the typed text in email mode.
   */
  private String password;
  private String userName;
  /**
   * True only on the email page when no existing email was passed; it decides whether the email
   * field is editable and is sent in ForceEmailUpdateArgs.
   */
  private boolean emailEntryIsEnable;
  private String passwordPlaceHolderText = "";
  private boolean showHidePasswordPlaceHolder = false;
  private String acctNumber;
  private boolean showHideEmailPlaceHolder = false;
  private boolean isUserKeyPadNumeric = false;
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The extras must be read before bindData, because setDefaults and passwordRulesFrame branch
    // on isEmailPage, existingEmail and the user name fields.
    this.dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_pwd_email_expire);
    this.stringResourcesService = StringResourcesService.getInstance();
    this.dataBinding.setStringResources(this.stringResourcesService);
    if (getArguments() != null) {
      this.existingEmail = getArguments().getString(EXISTING_EMAIL);
      this.userFname = getArguments().getString(USER_FNAME);
      this.userLname = getArguments().getString(USER_LNAME);
      this.password = getArguments().getString("Password");
      this.acctNumber = getArguments().getString(ACCTNUMBER);
      this.userName = getArguments().getString(USER_NAME);
      this.isEmailPage = getArguments().getBoolean(ISEMAIL_PAGE);
    }
    this.configSettings = SingleInitConfig.instance().getConfigSettings();
    this.netWorkService = NetWorkService.getNewInstance(this, false);
    // The same dialog and text are shown during both the email update and the password change.
    this.loadingDialog = new LoadingDialog(this, "Changing password...");
    bindData();
    loadLogoImage();
  }
  
  /**
   * Returns null when the intent has no extras, which is why onCreate checks for null before
   * reading each field.
   */
  private Bundle getArguments() {
    return getIntent().getExtras();
  }
  
  private void loadLogoImage() {
    // The logo path comes from the string resource service; the placeholder drawable shows while
    // it loads or if it fails.
    Picasso.with(this).load(this.stringResourcesService.getString("ClientLogoPath")).placeholder(R.drawable.img_logo1g)
        .into(this.dataBinding.logo);
  }
  
  /**
   * Only used in change-password mode, where btnSave is hidden; it enables and brand-tints the
   * button when the password passes, and disables it and tints it grey otherwise.
   */
  private void enableChangePasswordButton() {
    if (this.isValidPassWord) {
      this.dataBinding.btnChangePassword.setEnabled(true);
      this.dataBinding.btnChangePassword.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.brand_color));
      return;
    }
    this.dataBinding.btnChangePassword.setEnabled(false);
    this.dataBinding.btnChangePassword.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.grey_1));
  }
  
  private void bindData() {
    // setDefaults must run first: it fills headerText, contentText and the placeholders read on
    // the next lines, and sets emailEntryIsEnable, which passwordRulesFrame uses to lock or unlock
    // the email field.
    setDefaults();
    this.dataBinding.headerTv.setText(this.headerText);
    this.dataBinding.contentTv.setText(this.contentText);
    this.dataBinding.edtEmail.setHint(this.emailPlaceHolderText);
    this.dataBinding.edtPassword.setHint(this.passwordPlaceHolderText);
    passwordRulesFrame();
    this.isPasswordRules = isMobileServiceAppEnablePasswordrules();
    this.isKeyPadNumeric = isMobileServiceAppPasswordIsnumeric();
    this.passwordRule = SingleInitConfig.instance().getConfigSettings().getMobileServiceAppPasswordruletype();
    // Runs after passwordRulesFrame so the configured rule type can hide or repurpose rule views
    // that were just filled in.
    passwordRuleType(this.passwordRule);
    addTextWatcherForPassword();
  }
  
  private void addTextWatcherForPassword() {
    this.dataBinding.edtPassword.addTextChangedListener(new TextWatcher() {
      
      @Override
      public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        boolean numberValid = dataBinding.ruleNumber.validate(text);
        boolean alphabetValid = dataBinding.ruleAlphabet.validate(text);
        boolean upperLowerValid = dataBinding.ruleUppercaseLowercase.validate(text);
        boolean lengthValid = dataBinding.ruleMinMax.validate(text);
        boolean specialValid = dataBinding.ruleSpecial.validate(text);
        boolean emailNameValid = dataBinding.ruleEmailName.validate(text);
        boolean isValid = true;
        if (!(numberValid && alphabetValid && upperLowerValid && lengthValid && specialValid && emailNameValid)) {
          isValid = false;
        }
        isValidPassWord = isValid;
        if (isValidPassWord) {
          ColorStateList tint = AppCompatResources.getColorStateList(NewPwdEmailExpireActivity.this, R.color.nv_transaction_sucess);
          ViewCompat.setBackgroundTintList(dataBinding.edtPassword, tint);
        } else {
          ColorStateList tint = AppCompatResources.getColorStateList(NewPwdEmailExpireActivity.this, R.color.nv_transaction_error);
          ViewCompat.setBackgroundTintList(dataBinding.edtPassword, tint);
        }
        // Routes the result to whichever submit button this mode shows.
        if (isEmailPage) {
          enableSaveButton();
        } else {
          enableChangePasswordButton();
        }
      }
      
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }
      
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }
    });
  }
  
  private boolean isMobileServiceAppEnablePasswordrules() {
    if (TextUtils.isEmpty(this.configSettings.getMobileServiceAppPasswordIsnumeric())) {
      return true;
    }
    return this.configSettings.isMobileServiceAppEnablePasswordrules();
  }
  
  /**
   * An empty config string for the numeric setting is treated as false before the config's own
   * flag is consulted.
   */
  private boolean isMobileServiceAppPasswordIsnumeric() {
    if (TextUtils.isEmpty(this.configSettings.getMobileServiceAppPasswordIsnumeric())) {
      return false;
    }
    return this.configSettings.isMobileServiceAppPasswordIsnumeric();
  }
  
  /**
   * On the email page, Save needs both a well-formed email (per
   * EmailValidationTextWatcher.isValidEmail) and a valid password. It is called from both the
   * email watcher and the password watcher, so it runs whichever field changes.
   */
  private void enableSaveButton() {
    boolean isEnabled;
    if (this.isEmailPage) {
      isEnabled = EmailValidationTextWatcher.isValidEmail(this.dataBinding.edtEmail.getText().toString()) && this.isValidPassWord;
    } else {
      isEnabled = this.isValidPassWord;
    }
    if (isEnabled) {
      this.dataBinding.btnSave.setEnabled(true);
      this.dataBinding.btnSave.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.brand_color));
      return;
    }
    this.dataBinding.btnSave.setEnabled(false);
    this.dataBinding.btnSave.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.grey_1));
  }
  
  /**
   * ruleType must not be null, since equalsIgnoreCase is called on it. "generic" only hides the
   * alphabet rule. "custom" reuses the alphabet rule view as a second number rule and hides the
   * upper/lower-case and email-name rules. Any other value shows only the length rule.
   */
  public void passwordRuleType(String ruleType) {
    if (ruleType.equalsIgnoreCase("generic")) {
      this.dataBinding.ruleAlphabet.setRuleVisible(false);
    } else if (ruleType.equalsIgnoreCase("custom")) {
      this.dataBinding.ruleAlphabet.setRuleVisible(true);
      String numberRuleText = this.stringResourcesService.getString("NumberPasswordRule");
      this.dataBinding.ruleAlphabet.setValuesForView("\ue0f0", numberRuleText, ValidationType.NumberRule);
      this.dataBinding.ruleUppercaseLowercase.setRuleVisible(false);
      this.dataBinding.ruleEmailName.setRuleVisible(false);
    } else {
      this.dataBinding.ruleNumber.setRuleVisible(false);
      this.dataBinding.ruleAlphabet.setRuleVisible(false);
      this.dataBinding.ruleUppercaseLowercase.setRuleVisible(false);
      this.dataBinding.ruleMinMax.setRuleVisible(true);
      this.dataBinding.ruleSpecial.setRuleVisible(false);
      this.dataBinding.ruleEmailName.setRuleVisible(false);
    }
  }
  
  /**
   * Fills every rule view with its text and validation type; passwordRuleType later decides which
   * ones stay visible.
   */
  private void passwordRulesFrame() {
    String numberRuleText = this.stringResourcesService.getString("NumberPasswordRule");
    this.dataBinding.ruleNumber.setValuesForView("\ue0f0", numberRuleText, ValidationType.NumberRule);
    this.dataBinding.ruleUppercaseLowercase
        .setValuesForView("\ue0f0", this.stringResourcesService.getString("LowerUpperAlphabetPasswordRule"),
            ValidationType.UpperLowerRule);
    // Both limits come from string resources and must parse as integers, otherwise
    // Integer.parseInt throws and onCreate fails.
    int maxLength = Integer.parseInt(this.stringResourcesService.getString("NewPasswordMaxlimit"));
    int minLength = Integer.parseInt(this.stringResourcesService.getString("NewPasswordMinlimit"));
    String format = String.format("Password must be %d characters", maxLength);
    // Example: min 8 and max 8 gives "Password must be 8 characters", while min 8 and max 20 gives
    // "Be between 8-20 characters".
    if (minLength != maxLength) {
      format = String.format("Be between %d-%d characters", minLength, maxLength);
    }
    this.dataBinding.ruleMinMax.setValuesForView("\ue0f0", format, ValidationType.MinMaxlengthRule);
    this.dataBinding.ruleMinMax.setMinimumLength(minLength);
    this.dataBinding.ruleMinMax.setMaximumLength(maxLength);
    
    String specialCharsText = getString(R.string.specialchars_text);
    this.dataBinding.ruleSpecial.setValuesForView("\ue0f0", specialCharsText, ValidationType.SplCharacterRule);
    this.dataBinding.ruleEmailName.setValuesForView("\ue0f0", this.stringResourcesService.getString("EmailNamePasswordRule"),
        ValidationType.EmailNameRule);
    this.dataBinding.ruleEmailName
        .setValidUserName(TextUtils.isEmpty(this.userName) ? this.userFname + this.userLname : this.userName,
            this.existingEmail);
    AppCompatEditText appCompatEditText = this.dataBinding.edtEmail;
    // The email watcher re-runs enableSaveButton on each edit so Save reflects both the email and
    // the password state.
    appCompatEditText.addTextChangedListener(new EmailValidationTextWatcher(appCompatEditText, new EmailValidationTextWatcher.TextChangeWatcher() {
      
      @Override
      public void afterTextChanged(Editable editable) {
        enableSaveButton();
      }
    }));
    if (this.emailEntryIsEnable) {
      this.dataBinding.edtEmail.setEnabled(true);
      this.dataBinding.edtEmail.setCursorVisible(true);
      return;
    }
    // When email entry is disabled, the field shows the existing email and cannot be edited or
    // focused with a cursor; in change-password mode the whole email entry is hidden anyway.
    this.dataBinding.edtEmail.setText(this.existingEmail);
    this.dataBinding.edtEmail.setEnabled(false);
    this.dataBinding.edtEmail.setCursorVisible(false);
  }
  
  private void emailUpdateForExistingUser(ForceEmailUpdateArgs forceEmailUpdateArgs) {
    this.loadingDialog.showDialog();
    // A transport failure shows the connection-failed message. An HTTP error response is parsed as
    // ApiFaultException2 and passed to handleException.
    this.netWorkService.emailForceUpdate(forceEmailUpdateArgs, new NetWorkCallBacks() {
      
      @Override
      public void onFailure(Object error) {
        loadingDialog.hideDialog();
        showErrorPopUp("Password Change Failed", getString(R.string.login_failed_connection));
      }
      
      @Override
      public void onSuccess(Response response) {
        loadingDialog.hideDialog();
        if (response.isSuccessful()) {
          Intent intent = new Intent(NewPwdEmailExpireActivity.this, NevadaNativeLoginActvity.class);
          // The email, which save() has just replaced with the typed one, is handed to the login
          // screen as an extra.
          intent.putExtra("MLIFE_REWARDS", existingEmail);
          NewPwdEmailExpireActivity.this.startActivity(intent);
        
          NewPwdEmailExpireActivity.this.finish();
          return;
        }
        // A failed response body is parsed as an API fault; an IOException while reading it, or a
        // body that is not JSON, shows a generic popup instead.
        Gson gson = new Gson();
        try {
          NewPwdEmailExpireActivity.this.handleException(gson.fromJson(response.errorBody().string(), ApiFaultException2.class));
        } catch (IOException | JsonParseException e) {
          e.printStackTrace();
        
          showErrorPopUp("Password Change Failed", e.getLocalizedMessage());
        }
      }
    });
  }
  
  /**
   * In email mode both fields are copied into existingEmail and password before the request is
   * built; a null or empty account number is sent as an empty string. Any exception while building
   * or sending is printed and otherwise swallowed.
   */
  private void save() {
    try {
      if (this.isEmailPage) {
        this.existingEmail = this.dataBinding.edtEmail.getText().toString();
        this.password = this.dataBinding.edtPassword.getText().toString();
        emailUpdateForExistingUser(new ForceEmailUpdateArgs(this.emailEntryIsEnable, this.existingEmail, this.password,
            TextUtils.isEmpty(this.acctNumber) ? "" : this.acctNumber));
        return;
      }
      changeSavePassword();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public boolean SavePasswordCanExecute() {
    return false;
  }
  
  /**
   * The old password is the one passed in the extras; the new one is the current text of the
   * password field.
   */
  private void changeSavePassword() {
    changePassword(new ChangePasswordArgs(this.password, this.dataBinding.edtPassword.getText().toString()));
  }
  
  private void changePassword(ChangePasswordArgs changePasswordArgs) {
    this.loadingDialog.showDialog();
    // Uses NetWorkService.getInstance rather than the instance created in onCreate.
    NetWorkService.getInstance(this).changePassword(changePasswordArgs, new NetWorkCallBacks() {
      
      @Override
      public void onFailure(Object error) {
        loadingDialog.hideDialog();
        showErrorPopUp("Password Change Failed", getString(R.string.login_failed_connection));
      }
      
      @Override
      public void onSuccess(Response response) {
        loadingDialog.hideDialog();
        if (response.isSuccessful()) {
          Intent intent = new Intent(NewPwdEmailExpireActivity.this, NevadaNativeLoginActvity.class);
          intent.putExtra("reset", "ResetSuccess");
          intent.putExtra("MLIFE_REWARDS", existingEmail);
          // CLEAR_TOP with SINGLE_TOP removes any activities above an existing login screen and
          // delivers this intent to that instance instead of stacking a new one; the "reset" extra
          // marks the password reset as successful.
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          NewPwdEmailExpireActivity.this.startActivity(intent);
        
          NewPwdEmailExpireActivity.this.finish();
          return;
        }
        Gson gson = new Gson();
        try {
          NewPwdEmailExpireActivity.this.handleException(gson.fromJson(response.errorBody().string(), ApiFaultException2.class));
        } catch (IOException | JsonParseException e) {
          e.printStackTrace();
          showErrorPopUp("Password Change Failed", e.getLocalizedMessage());
        }
      }
    });
  }
  
  /**
   * A NotAuthorized fault, and any reason not listed, shows no dialog. DuplicatePassword and
   * PasswordHistory share the password-history message. A null fault object or a null reason
   * throws inside the try and ends in a generic "Password Change Failed" dialog with the exception
   * text.
   */
  public void handleException(ApiFaultException2 apiFaultException2) {
    String title;
    try {
      if (apiFaultException2.getFaultReason() != ApiFaultReason.NotAuthorized) {
        String message = "New password cannot be same as your last 5 passwords.";
        switch (apiFaultException2.getFaultReason()) {
          case DuplicatePassword:
          case PasswordHistory:
            title = "Password Cannot be Updated!";
            UiHelper.showDialog(this, title, message);
            return;
          case PasswordLength:
            message = "The new password is too short.";
            title = "Password Change Failed";
            UiHelper.showDialog(this, title, message);
            return;
          case AccountLocked:
            message = "For your protection, your account has been temporarily locked due to consecutive failed login attempts.";
            title = "Password Change Failed";
            UiHelper.showDialog(this, title, message);
            return;
          case AccountNoAW:
            message = "Your account is not enabled for account wagering.";
            title = "Password Change Failed";
            UiHelper.showDialog(this, title, message);
            return;
          case AccountDisabled:
            message = "Your account is disabled.";
            title = "Password Change Failed";
            UiHelper.showDialog(this, title, message);
            return;
          case InvalidCredentials:
            message = "Invalid account number or password";
            title = "Password Change Failed";
            UiHelper.showDialog(this, title, message);
            return;
          case EmailAddressInUse:
            UiHelper.showDialog(this, "Email address in use", "This email address is already in use by an existing account.");
            return;
          case ServiceFault:
            // For ServiceFault the fault's own message is shown rather than fixed text.
            UiHelper.showDialog(this, "Service Fault", apiFaultException2.getMessage());
            return;
          default:
            return;
        }
      }
    } catch (Exception e) {
      UiHelper.showDialog(this, "Password Change Failed", e.getLocalizedMessage());
    }
  }
  
  /**
   * Used for transport failures and unreadable error bodies; the three nulls are passed straight
   * to UiHelper's six-argument showDialog.
   */
  private void showErrorPopUp(String title, String message) {
    UiHelper.showDialog(this, title, message, null, null, null);
  }
  
  private void setDefaults() {
    // In email mode the email entry stays visible and the change/cancel buttons are hidden; Save
    // is wired up and its state is set immediately, so it starts disabled.
    if (this.isEmailPage) {
      // An empty or null existing email means the user must type one, so entry is enabled and the
      // placeholder text is shown.
      if (TextUtils.isEmpty(this.existingEmail)) {
        this.emailEntryIsEnable = true;
      } else {
        this.emailEntryIsEnable = false;
      }
      String emailPlaceHolder = this.stringResourcesService.getString("ResetEmailPlaceholder");
      if (TextUtils.isEmpty(this.existingEmail)) {
        this.emailPlaceHolderText = emailPlaceHolder;
      } else {
        this.showHideEmailPlaceHolder = true;
      }
      this.isUserKeyPadNumeric = false;
      this.headerText = this.stringResourcesService.getString("PwdEmailExpiryHeading");
      this.contentText = this.stringResourcesService.getString("PwdEmailExpiryText");
      this.passwordHeaderPlaceHolder = this.stringResourcesService.getString("ResetEmailPasswordHeaderPlaceholder");
      this.passwordPlaceHolderText = this.stringResourcesService.getString("ResetEmailPasswordPlaceholder");
      this.dataBinding.changePwdsBtns.setVisibility(View.GONE);
      this.dataBinding.btnSave.setVisibility(View.VISIBLE);
      this.dataBinding.btnSave.setOnClickListener(this);
      enableSaveButton();
      return;
    }
    // In change-password mode the email entry and Save are hidden, and only the change-password
    // and cancel buttons get this activity as their click listener.
    this.dataBinding.emailEntry.setVisibility(View.GONE);
    this.dataBinding.changePwdsBtns.setVisibility(View.VISIBLE);
    this.dataBinding.btnSave.setVisibility(View.GONE);
    this.headerText = this.stringResourcesService.getString("PwdExpiryHeading");
    this.contentText = this.stringResourcesService.getString("PwdEmailExpiryText");
    this.passwordHeaderPlaceHolder = this.stringResourcesService.getString("ResetEmailPasswordHeaderPlaceholder");
    this.passwordPlaceHolderText = this.stringResourcesService.getString("ResetEmailPasswordPlaceholder");
    this.dataBinding.btnChangePassword.setOnClickListener(this);
    this.dataBinding.btnCancel.setOnClickListener(this);
    enableChangePasswordButton();
  }
  
  @Override
  public void onClick(View view) {
    // Save is guarded by its enabled state. The change-password click relies on the button being
    // disabled, which stops Android from delivering clicks while the password is invalid.
    if (view.getId() == R.id.btn_save) {
      if (this.dataBinding.btnSave.isEnabled()) {
        save();
      }
    } else if (view.getId() == R.id.btn_change_password) {
      changeSavePassword();
    } else if (view.getId() == R.id.btn_cancel) {
      finish();
    }
  }
  
  /**
   * Stores the value only when it is non-empty; the status argument is not used.
   */
  public void saveMLifeAccountnumber(String accountNumber, String status) {
    if (!TextUtils.isEmpty(accountNumber)) {
      Prefs.saveUserIdORMlifeID(this, accountNumber);
    }
  }
  
  @Override
  public void sendEventToHome(NevadaEvent.EventType eventType) {
    NevadaEvent nevadaEvent = new NevadaEvent(eventType);
    BetdroidApplication.instance().getEventBus().sendEvent(nevadaEvent);
    finish();
  }
  
  /**
   * Stores the user name as the account id and then logs in with the stored password, which in
   * email mode is the newly typed one once save() has run.
   */
  public void saveUserName(String username) {
    saveMLifeAccountnumber(username, "ResetSuccess");
    doLogin(username, this.password);
  }
}
