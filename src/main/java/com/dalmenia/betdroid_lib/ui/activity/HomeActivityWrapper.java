package com.dalmenia.betdroid_lib.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerConfirmPopUp;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerOptInforPushDialog;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppDialogFragment;
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import com.dalmenia.betdroid_lib.util.DownloadNewVersion;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;

import java.util.Date;

import callback.DialogCallback;

/**
 * The home activity with the wrapper's dialogs and time-outs. At its first start it shows the one
 * dialog the state calls for: the app cannot be used (generic), a new version (update), the rating
 * (pending in Prefs) or the push-notification primer (notifications off, primer content loaded).
 * While the user is logged in it times the idle and session time-outs; after a login it asks for
 * the account verification once the settings require it. Dialogs report back to it (DialogCallback).
 */
public class HomeActivityWrapper extends HomeActivity implements LoginListener, DialogCallback {

    /**
     * The portal workflow that verifies the user's account (the type is ours; the code names
     * none).
     */
    static final int VERIFY_ACCOUNT_WORKFLOW = 1;
    static final String RATE_THE_APP_TAG = "rate_the_app_dialog";
    static final String OS_PRIMER_TAG = "os_primer_dialog";
    static final String OS_PRIMER_CONFIRM_TAG = "os_primer_confirm_dialog";

    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());
    private final UpdateDataListener<SiteCoreData> mSiteCoreListener = data -> showOSPrimerIfNeeded();
    private IdleTimeoutTask mIdleTimeoutTask;
    private SessionTimeMonitorTask mSessionTimeMonitorTask;
    private OSPrimerHandler mOSPrimerHandler;
    private boolean mForceUpdate;
    private boolean mOSPrimerOffered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIdleTimeoutTask = new IdleTimeoutTask(this);
        mSessionTimeMonitorTask = new SessionTimeMonitorTask(this);
        mOSPrimerHandler = new OSPrimerHandler(this);
        Authorize.instance().addLoginListener(this);
        startTimeouts();
        if (savedInstanceState == null) {
            showStartDialog();
        }
    }

    @Override
    protected void onDestroy() {
        Authorize.instance().removeLoginListener(this);
        InitializeManager.getInstance().removeSiteCoreListener(mSiteCoreListener);
        stopTimeouts();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mIdleTimeoutTask.restart();
    }

    @Override
    public void receiveLoginMessage() {
        startTimeouts();
        if (isVerifyAccountNeeded()) {
            showVerifyDialog();
        } else {
            markRatingPending();
        }
    }

    @Override
    public void receiveLoginFailMessage() {
    }

    @Override
    public void receiveLogoutMessage() {
        stopTimeouts();
    }

    private void startTimeouts() {
        mIdleTimeoutTask.restart();
        mSessionTimeMonitorTask.restart();
    }

    private void stopTimeouts() {
        mIdleTimeoutTask.stop();
        mSessionTimeMonitorTask.stop();
    }

    /**
     * Shows the first dialog the state calls for, and no other.
     */
    private void showStartDialog() {
        GeneralConfig general = AppConfig.instance().getGeneralConfig();
        if (!general.isEnableApp()) {
            showGenericDialog(R.string.home_dialog_app_disabled);
        } else if (general.isEnableMaintenance()) {
            showGenericDialog(R.string.home_dialog_maintenance);
        } else if (!general.apiSupported()) {
            showGenericDialog(R.string.home_dialog_api_not_supported);
        } else if (!showUpdateDialogIfNeeded(general)) {
            if (Prefs.isRateAppPending(this)) {
                RateTheAppDialogFragment.getInstance().show(getSupportFragmentManager(), RATE_THE_APP_TAG);
            } else {
                // The primer content may still be loading: it is offered when it arrives.
                InitializeManager.getInstance().addSiteCoreListener(mSiteCoreListener);
                showOSPrimerIfNeeded();
            }
        }
    }

    private AlertDialog createDialog(String title, String message, String positive, String negative,
                                     DialogButtonClickListener listener) {
        return new EpcotAlertDialog.Builder(this)
                .title(title)
                .message(message)
                .positiveButton(positive)
                .negativeButton(negative)
                .setListener(listener)
                .build()
                .create();
    }

    /**
     * The app cannot be used: its OK closes the home screen.
     */
    private void showGenericDialog(int messageId) {
        createDialog(null, getString(messageId), getString(R.string.ok), null,
                new HomeWrapperPositiveListener(this)).show();
    }

    /**
     * Offers the new version when this one is older than the latest; below the last supported
     * version the update is forced (no "later").
     *
     * @return whether the dialog is shown
     */
    private boolean showUpdateDialogIfNeeded(GeneralConfig general) {
        if (!getBetdroidApplication().getBrandConfig().isUpdateRequired()) {
            return false;
        }
        int versionCode = ActivityHelper.versionCode(this);
        mForceUpdate = versionCode < general.getLastSupportedVersionCode();
        if (!mForceUpdate && versionCode >= general.getLatestVersionCode()) {
            return false;
        }
        createDialog(updateText("update_title", R.string.update_dialog_title),
                mForceUpdate ? updateText("force_update_message", R.string.update_dialog_force_message)
                        : updateText("update_message", R.string.update_dialog_message),
                updateText("update_button", R.string.update_dialog_update),
                mForceUpdate ? null : updateText("later_button", R.string.update_dialog_later),
                new HomeWrapperUpdateListener(this)).show();
        return true;
    }

    /**
     * The update dialog's text from the update content, else the app's own.
     */
    private String updateText(String key, int defaultId) {
        SiteCoreData siteCoreData = getBetdroidApplication().getSiteCoreData();
        UpdatePopUpContent content = siteCoreData == null ? null : siteCoreData.getUpdatePopUpContent();
        String text = content == null || content.getParameters() == null ? null : content.getParameters().get(key);
        return TextUtils.isEmpty(text) ? getString(defaultId) : text;
    }

    /**
     * Once the settings' verification date has come, each user is asked once to verify the
     * account.
     */
    private boolean isVerifyAccountNeeded() {
        Date since = AppConfig.instance().getFeaturesConfig().getVerifyMyAccountRegistrationDate();
        UserData user = Authorize.instance().getUserData();
        return since != null && !new Date().before(since) && user != null
                && !Prefs.isVerifyAccountAsked(this, user.getUserName());
    }

    private void showVerifyDialog() {
        Prefs.setVerifyAccountAsked(this, Authorize.instance().getUserData().getUserName());
        createDialog(getString(R.string.verify_dialog_title), getString(R.string.verify_dialog_message),
                getString(R.string.verify_dialog_verify), getString(R.string.verify_dialog_later),
                new HomeWrapperVerifyListener(this)).show();
    }

    /**
     * After a login the app asks for a rating at its next start, while feedback is on, no rating
     * was given and the dialog was not closed too often.
     */
    private void markRatingPending() {
        FeedbackConfig feedback = AppConfig.instance().getFeedbackConfig();
        if (feedback.isEnable() && !Prefs.isRatingGiven(this)
                && Prefs.getCancelCount(this) < feedback.getMaxCancelCount()) {
            Prefs.setRateAppPending(this, true);
        }
    }

    private void showOSPrimerIfNeeded() {
        if (!mOSPrimerOffered && !getSupportFragmentManager().isStateSaved()
                && mOSPrimerHandler.isPrimerNeeded(getBetdroidApplication().getSiteCoreData())) {
            mOSPrimerOffered = true;
            OSPrimerOptInforPushDialog.newInstance().show(getSupportFragmentManager(), OS_PRIMER_TAG);
        }
    }

    private void dismissDialog(String tag) {
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The opt-in primer's close icon. */
    public void doCloseClick() {
        dismissDialog(OS_PRIMER_TAG);
    }

    /** The opt-in primer's "later": remembered, so it is not offered again. */
    public void doLaterClick() {
        mOSPrimerHandler.remindLater();
        dismissDialog(OS_PRIMER_TAG);
    }

    /** The opt-in primer's "allow": notifications are turned on in the OS settings, so say how. */
    public void doPositiveClickBottomDialog() {
        dismissDialog(OS_PRIMER_TAG);
        OSPrimerConfirmPopUp.newInstance(this).show(getSupportFragmentManager(), OS_PRIMER_CONFIRM_TAG);
    }

    /** The confirmation's "got it". */
    public void doNegativeClick() {
        dismissDialog(OS_PRIMER_CONFIRM_TAG);
    }

    /** The confirmation's "go to settings": the OS notification settings of the app. */
    public void doPositiveClick() {
        dismissDialog(OS_PRIMER_CONFIRM_TAG);
        mOSPrimerHandler.openNotificationSettings();
    }

    /**
     * The generic dialog's OK: the app cannot be used, so the home screen closes.
     */
    public static void handleDialogPositiveClick(HomeActivityWrapper homeActivity) {
        homeActivity.finish();
    }

    /**
     * The update dialog's OK: Play Store installs go to the store page, others download the new
     * version from the settings' update URL.
     */
    public static void handleUpdatePositiveClick(HomeActivityWrapper homeActivity) {
        if (homeActivity.mForceUpdate) {
            KibanaEventTracker.getInstance().logForceUpgradeOkButtonEvent();
        } else {
            KibanaEventTracker.getInstance().logSoftUpgradeOkButtonEvent();
        }
        if (AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppConfig.instance().getPlayMarketConfig().getUpdateUrl())));
        } else {
            new DownloadNewVersion(homeActivity, AppConfig.instance().getGeneralConfig().getUpdateUrl().toString());
        }
    }

    /**
     * The verify dialog's OK: the account verification page, signed in with the session.
     */
    public static void handleVerifyPositiveClick(HomeActivityWrapper homeActivity) {
        UserData user = Authorize.instance().getUserData();
        String token = Session.instance().getSsoTokenString();
        homeActivity.startActivity(new Intent(homeActivity, WorkflowWebViewActivity.class)
                .putExtra(BwinConstants.USER_NAME, user == null ? null : user.getUserName())
                .putExtra(BwinConstants.WORKFLOW_TYPE, VERIFY_ACCOUNT_WORKFLOW)
                .putExtra(BwinConstants.SESSION_TOKEN, token)
                .putExtra(BwinConstants.USER_TOKEN, token));
    }

    private static FeaturesConfig features() {
        return AppConfig.instance().getFeaturesConfig();
    }

    /**
     * Times the user's inactivity while logged in (settings: idleTimeout, idleTimeoutWarnBefore,
     * in seconds). The warning comes idleTimeoutWarnBefore seconds before the time-out; keeping
     * the session restarts the timer. At the time-out the user is logged out.
     */
    public static class IdleTimeoutTask implements Runnable {

        private final HomeActivityWrapper mActivity;
        private AlertDialog mWarningDialog;

        IdleTimeoutTask(HomeActivityWrapper activity) {
            mActivity = activity;
        }

        /**
         * Starts a new idle period, while the user is logged in.
         */
        void restart() {
            stop();
            FeaturesConfig features = features();
            if (Authorize.instance().isLoggedIn() && features.getIdleTimeout() > 0) {
                mActivity.mTimeoutHandler.postDelayed(this,
                        (features.getIdleTimeout() - features.getIdleTimeoutWarnBefore()) * 1000L);
            }
        }

        void stop() {
            mActivity.mTimeoutHandler.removeCallbacks(this);
            if (mWarningDialog != null) {
                mWarningDialog.dismiss();
                mWarningDialog = null;
            }
        }

        @Override
        public void run() {
            int warnBefore = features().getIdleTimeoutWarnBefore();
            if (mWarningDialog == null && warnBefore > 0) {
                mWarningDialog = mActivity.createDialog(null, mActivity.getString(R.string.idle_timeout_warning_message),
                        mActivity.getString(R.string.idle_timeout_stay), null, new IdleTimeoutPositiveListener(this));
                mWarningDialog.show();
                mActivity.mTimeoutHandler.postDelayed(this, warnBefore * 1000L);
            } else {
                stop();
                Authorize.instance().logout(mActivity);
                mActivity.createDialog(null, mActivity.getString(R.string.idle_timeout_message),
                        mActivity.getString(R.string.ok), null, new IdleTimeoutPairListener(this, mActivity)).show();
            }
        }

        /**
         * The warning's OK: the session is kept and a new idle period starts.
         */
        public static void handleIdleDialogPositiveClick(IdleTimeoutTask task) {
            KibanaEventTracker.getInstance().logIdleTimeoutWarning();
            task.mWarningDialog = null;
            task.restart();
        }

        /**
         * The time-out's OK, reported to the activity that showed it (the callback): the idle
         * timer starts afresh, and runs again once the user logs in.
         */
        public static void handleIdleCallbackPositiveClick(IdleTimeoutTask task, DialogCallback dialogCallback) {
            KibanaEventTracker.getInstance().logIdleTimeout();
            task.restart();
        }
    }

    /**
     * Ends the session sessionTimeout seconds (settings) after the login: its dialog's OK logs the
     * user out.
     */
    public static class SessionTimeMonitorTask implements Runnable {

        private final HomeActivityWrapper mActivity;

        SessionTimeMonitorTask(HomeActivityWrapper activity) {
            mActivity = activity;
        }

        void restart() {
            stop();
            int sessionTimeout = features().getSessionTimeout();
            if (Authorize.instance().isLoggedIn() && sessionTimeout > 0) {
                long left = Session.instance().getLoginTime() + sessionTimeout * 1000L - System.currentTimeMillis();
                mActivity.mTimeoutHandler.postDelayed(this, Math.max(0, left));
            }
        }

        void stop() {
            mActivity.mTimeoutHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            mActivity.mIdleTimeoutTask.stop();
            mActivity.createDialog(null, mActivity.getString(R.string.session_timeout_message),
                    mActivity.getString(R.string.ok), null, new SessionTimeoutPositiveListener(this)).show();
        }

        public static void handleSessionDialogPositiveClick(SessionTimeMonitorTask task) {
            KibanaEventTracker.getInstance().logSessionTimeout();
            Authorize.instance().logout(task.mActivity);
        }
    }
}
