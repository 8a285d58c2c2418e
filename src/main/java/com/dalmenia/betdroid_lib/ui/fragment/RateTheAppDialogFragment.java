/*
 * Shows a rate-the-app dialog that opens on a thumbs-up or thumbs-down choice and can switch in
 * place to a free-text feedback panel. Its texts come from site core parameters when they are
 * present, and otherwise from localized string resources. The Epcot feature flag selects alternate
 * backgrounds, title view and window placement. Thumbs down goes straight to the feedback panel.
 * Thumbs up starts the in-app review flow, opens the store page, or, for installs not from the
 * store, goes to the feedback panel with a rating of 5. Submitting emails the text along with
 * device and session details, then shows a thank-you message, and preference flags record the
 * outcome along the way.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.tracking.GTMTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.EmailFeedbackSender;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class RateTheAppDialogFragment extends AbstractDialogFragment {
    /**
     * Trimmed content of the edit field, refreshed on every keystroke; read both by the
     * submit-button enable check and by the submit handler.
     */
    private String mText = "";
    /**
     * Rating sent with the feedback. It starts at 1 and is set to 5 only on the thumbs-up path for
     * installs not from the store, which makes submitFeedback pick the positive recipients.
     */
    private int mRating = 1;

    /**
     * Feedback panel title and description start as resource strings and may be replaced by site
     * core values in onCreateView before they are handed to the thumb listeners.
     */
    private String feedBackDlgTitle;
    private String thumbDownDesc;
    private EditText mEditField;
    private Button mSubmitButton;
    /**
     * Dialog description after formatting with the app name.
     */
    private String howWasExp;
    private TextView dialogDescTV;
    private TextView dialogInfoTV;

    private AppCompatTextView epcotDialogInfoTitleTV;
    private static RateTheAppDialogFragment mRateTheAppDialogFragment;

    /**
     * Keys looked up in the site core parameter maps; a value is used only when its key is present
     * and its text is non-empty.
     */
    public static final String RATE_APP_DIALOG_TITLE = "rate_app_dialog_title";
    public static final String RATE_APP_DIALOG_DESC = "rate_app_dialog_desc";
    public static final String RATE_APP_FEEDBACK_DIALOG_TITLE = "rate_app_feedback_dialog_title";
    public static final String RATE_APP_FEEDBACK_DIALOG_DESC = "rate_app_feedback_dialog_desc";
    public static final String RATE_APP_FEEDBACK_DIALOG_HINT = "rate_app_feedback_dialog_hint";
    public static final String RATE_APP_FEEDBACK_DIALOG_SUBMIT = "rate_app_feedback_dialog_submit";
    public static final String THANKYOU_FEEDBACK = "thankyou_feedback";
    public static final String OK = "ok";

    /**
     * Set once the feedback panel is shown; the close button reads it to choose which close events
     * to log.
     */
    private boolean isInFeedbackOptions;


    /**
     * Returns the same instance for the life of the process. The static field keeps it.
     */
    public static RateTheAppDialogFragment getInstance(){
        if (mRateTheAppDialogFragment == null){
            mRateTheAppDialogFragment = new RateTheAppDialogFragment();
        }

        return mRateTheAppDialogFragment;
    }

    /**
     * Returns early only when the text is shorter than 3 characters and the rating is below 1. An
     * email is sent only when the text is non-empty, but the thank-you dialog is shown either way.
     * For example, empty text with rating 5 sends nothing and still shows the dialog.
     */
    private static void submitFeedback(HomeActivity homeActivity, String text, int rating) {
        if (text.length() < 3 && rating < 1)
            return;

        BetdroidApplication application = (BetdroidApplication)homeActivity.getApplication();

        // Collects the app agent string, device build fields, region and time for the email body.
        String version = ActivityHelper.agentString(application);
        Prefs.getAppInstanceId(application);
        String vendor = android.os.Build.MANUFACTURER;
        String deviceModel = android.os.Build.MODEL;
        String osVersion = android.os.Build.VERSION.RELEASE;
        String osName = android.os.Build.FINGERPRINT;
        String regionId = application.getCountryID();

        Date current = Calendar.getInstance().getTime();
        String currentTime = AppHelper.formatTime(current);
        String username;
        // With no user data the username becomes "-"; a null name from user data is also replaced
        // by "-" when the map is filled.
        if(application.getUserData() == null) {
            username = "-";
        } else {
            username = application.getUserData().getUserName();
        }

        boolean isText = ! StringHelper.isEmptyString(text);

        // Default recipients, replaced by the positive address and CC list when the rating is 5.
        String dynaEmail = AppConfig.instance().getFeedbackConfig().getFeedbackEmail();
        ArrayList<String> ccEmails = AppConfig.instance().getFeedbackConfig().getFeedbackCCEmails();

        if (isText)
        {
            // LinkedHashMap keeps insertion order, so the fields reach the sender in the order
            // they are put here.
            Map<String, String> collectedInfo = new LinkedHashMap<>();
            collectedInfo.put("Rating", String.valueOf(rating));
            collectedInfo.put("Label", application.getString(R.string._app_name));
            collectedInfo.put("LastUsedUsername", (username == null ? "-" : username));
            collectedInfo.put("Version", version);
            collectedInfo.put("Time", currentTime);
            collectedInfo.put("Region", (regionId == null ? "-" : regionId));
            collectedInfo.put("IPAddress", (application.getIpAddressFromPos() == null ? "-" : application.getIpAddressFromPos()));
            collectedInfo.put("Device", deviceModel);
            collectedInfo.put("Manufacturer", vendor);
            collectedInfo.put("OSVersion", osVersion);
            collectedInfo.put("OperatingSystem", osName);

            if (rating == 5) {
                dynaEmail = AppConfig.instance().getFeedbackConfig().getFeedbackEmailPositive();
                ccEmails = AppConfig.instance().getFeedbackConfig().getFeedbackCCEmailsPositive();
            }

            EmailFeedbackSender sender = new EmailFeedbackSender();
            sender.send(text, collectedInfo, dynaEmail, ccEmails);
        }

        // Resource texts act as fallbacks; a site core value replaces one only when its key exists
        // with non-empty text.
        String feedbackMessageToShow = LocaleHelper.getString(homeActivity, R.string.feedback_submitted);
        String ok = LocaleHelper.getString(homeActivity, R.string.ok);
        if ( BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent popUpContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if ( popUpContent != null) {
                HashMap<String, String> entries = popUpContent.getParameters();

                if (entries.containsKey(THANKYOU_FEEDBACK) && !entries.get(THANKYOU_FEEDBACK).isEmpty()) {
                    feedbackMessageToShow = entries.get(THANKYOU_FEEDBACK);
                }
            }

            // The OK label is taken from the touch/face id popup parameters, not from the app
            // strings map.
            UpdatePopUpContent popup = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();

            if (popup != null) {
                HashMap<String, String> entries = popup.getParameters();
                if (entries.containsKey(OK) && !entries.get(OK).isEmpty()) {
                    ok = entries.get(OK);
                }
            }
        }


        // Only the Epcot dialog uses the resolved OK label; the other branch passes just the
        // message.
        if(isEpcotEnabled()){
            new EpcotAlertDialog.Builder(homeActivity)
                    .message(feedbackMessageToShow)
                    .positiveButton(ok).build().show();

        }else {
            UiHelper.showDialog(homeActivity, feedbackMessageToShow);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to run before content is set on the window, which is why it happens
        // here and not later in view creation.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the layout's own backgrounds show, while the 0.8
        // dim darkens the screen behind.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.8f);

        // These three calls turn off touch-outside, back-press and fragment-level cancelling, so
        // the dialog closes only through its own buttons and flows.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setCancelable(false);

        if(isEpcotEnabled()) {
            // For Epcot, sets top gravity and a vertical offset of 400 on the window attributes.
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.x = 0;
            wlp.y = 400;

        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.frag_dialog_rate_the_app, container, false);

        final EditText editText = view.findViewById(R.id.rate_app_dialog_edit_text);
        final Button buttonOk = view.findViewById(R.id.rate_app_dialog_button_ok);

        // Assigned before the site core block so these defaults survive when site core lacks the
        // keys or throws.
        feedBackDlgTitle = LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_title);
        thumbDownDesc =  LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_desc);

         epcotDialogInfoTitleTV= view.findViewById(R.id.epcot_dialog_info_title);
         dialogDescTV = view.findViewById(R.id.dialog_info_subtitle_1);
         dialogInfoTV = view.findViewById(R.id.dialog_info_title);

        // Epcot swaps the header, button and root backgrounds and shows its own title view;
        // otherwise that view is hidden and a Roboto font is loaded from assets for the text
        // views.
        if (isEpcotEnabled()){
            RelativeLayout headerLayout = view.findViewById(R.id.dialog_header_layout);
            FrameLayout rootLayout = view.findViewById(R.id.rta_root_layout);
            headerLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.epcot_card_header));
            buttonOk.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.epcot_positive_button_bg));
            rootLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            dialogInfoTV.setVisibility(View.GONE);
            epcotDialogInfoTitleTV.setVisibility(View.VISIBLE);
        }else {
            epcotDialogInfoTitleTV.setVisibility(View.GONE);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
            dialogDescTV.setTypeface(typeface);
            buttonOk.setTypeface(typeface);
            editText.setTypeface(typeface);
        }

        // Any exception while reading site core is logged and swallowed. Views keep whatever text
        // was set before the throw, and the listener setup below still runs.
        try {
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent popUpContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
                if (popUpContent != null) {

                    HashMap<String, String> entries = popUpContent.getParameters();

                    // When site core data exists but a key is missing, the layout's own text
                    // stays, because setRateTheDialogText runs only when the data or the popup
                    // content is null.
                    if ( entries.containsKey(RATE_APP_DIALOG_TITLE) && !entries.get(RATE_APP_DIALOG_TITLE).isEmpty() )
                    {
                        dialogInfoTV.setText(entries.get(RATE_APP_DIALOG_TITLE));
                        epcotDialogInfoTitleTV.setText(entries.get(RATE_APP_DIALOG_TITLE));
                    }

                    if ( entries.containsKey(RATE_APP_DIALOG_DESC) && !entries.get(RATE_APP_DIALOG_DESC).isEmpty() )
                    {
                        // The value is a format string taking the app name, e.g. "How was %s?"
                        // becomes "How was " plus the app name plus "?". A bad format throws and
                        // is caught below.
                        howWasExp = String.format(entries.get(RATE_APP_DIALOG_DESC), getString(R.string._app_name));
                        dialogDescTV.setText(howWasExp);
                    }

                    if ( entries.containsKey(RATE_APP_FEEDBACK_DIALOG_HINT) && !entries.get(RATE_APP_FEEDBACK_DIALOG_HINT).isEmpty() )
                    {
                        editText.setHint(entries.get(RATE_APP_FEEDBACK_DIALOG_HINT));
                    }

                    if ( entries.containsKey(RATE_APP_FEEDBACK_DIALOG_SUBMIT) && !entries.get(RATE_APP_FEEDBACK_DIALOG_SUBMIT).isEmpty() )
                    {
                        buttonOk.setText(entries.get(RATE_APP_FEEDBACK_DIALOG_SUBMIT));
                    }

                    if ( entries.containsKey(RATE_APP_FEEDBACK_DIALOG_TITLE) && !entries.get(RATE_APP_FEEDBACK_DIALOG_TITLE).isEmpty() )
                    {
                        feedBackDlgTitle = entries.get(RATE_APP_FEEDBACK_DIALOG_TITLE);
                    }

                    if ( entries.containsKey(RATE_APP_FEEDBACK_DIALOG_DESC) && !entries.get(RATE_APP_FEEDBACK_DIALOG_DESC).isEmpty() )
                    {
                        thumbDownDesc = entries.get(RATE_APP_FEEDBACK_DIALOG_DESC);
                    }
                }
                else
                {
                    setRateTheDialogText(view, editText, buttonOk);
                }
            }
            else
            {
                setRateTheDialogText(view, editText, buttonOk);
            }

        }
        catch (Exception e)
        {
            Logger.e(Logger.Type.other, "RateTheApp dlg " + e.getMessage());
        }

        // Listeners receive the title and description values as they stand at this point.
        setupThumbsUp(view.findViewById(R.id.thumb_up), feedBackDlgTitle);
        setupThumbsDown(view.findViewById(R.id.thumb_down), feedBackDlgTitle, thumbDownDesc);
        setupSubmitButton(buttonOk);
        setupEditField(editText);
        setupCloseButton(view.findViewById(R.id.rate_app_close));

        setVisibility(R.id.thumbs_options, View.VISIBLE);
        setVisibility(R.id.feedback_options, View.GONE);

        return view;
    }


    /**
     * Fills the title, description, hint and button text from localized resources, for when no
     * site core content is available.
     */
    private void setRateTheDialogText(View view, EditText editText, Button buttonOk){

        dialogInfoTV.setText(LocaleHelper.getString(getActivity(),R.string.rate_app_dialog_title));
        epcotDialogInfoTitleTV.setText(LocaleHelper.getString(getActivity(),R.string.rate_app_dialog_title));

        howWasExp = String.format(LocaleHelper.getString(getActivity(), R.string.rate_app_dialog_desc), getString(R.string._app_name));

        dialogDescTV.setText(howWasExp);

        editText.setHint(LocaleHelper.getString(getActivity(),R.string.rate_app_feedback_dialog_hint));
        buttonOk.setText(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_submit));

    }

    /**
     * LengthFilter caps input at 250 characters; text beyond that is dropped as it is typed.
     */
    private void setupEditField(EditText editText) {

            mEditField = editText;
            mEditField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
            mEditField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    // The keyboard is forced visible while the field has focus and hidden as soon
                    // as it loses focus.
                    if (hasFocus) {
                        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    } else {
                        UiHelper.hideVirtualKeyboard(mEditField, 0L);
                    }
                }
            });

            mEditField.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Trimming keeps whitespace from counting: "  ab " becomes "ab", length 2, so
                // submit stays disabled.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mText = s.toString().trim();
                    onEnteredDataChanged();
                }
            });

    }

    private void setupSubmitButton(Button button) {
        mSubmitButton = button;

        // Disabled until onEnteredDataChanged sees at least 3 trimmed characters.
        mSubmitButton.setEnabled(false);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Prefs.setRateAppPending(getActivity(), false);

                // Clearing focus runs the focus listener, which hides the keyboard before the
                // dialog goes away.
                if (RateTheAppDialogFragment.this.mEditField.hasFocus())
                    mEditField.clearFocus();

                // Posted to the button's message queue, so submission and dismissal run after the
                // current click and focus handling finish.
                RateTheAppDialogFragment.this.mSubmitButton.post(new Runnable() {
                    @Override
                    public void run() {
                        KibanaEventTracker.getInstance().logRTADialogFeedbackSubmittedEvent();
                        // The cast requires the host activity to be a HomeActivity; any other host
                        // raises ClassCastException.
                        submitFeedback((HomeActivity)getActivity(), RateTheAppDialogFragment.this.mText, mRating);

                        GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppSubmit);

                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Does nothing while the fragment has no view.
     */
    private void setVisibility(int res, int visibility) {
        if (getView() != null)
            getView().findViewById(res).setVisibility(visibility);
    }

    /**
     * Thumbs down clears the pending flag, logs the dislike and switches to the feedback panel
     * with the resolved title and description.
     */
    private void setupThumbsDown(View view, final String title, final String desc) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.setRateAppPending(getActivity(), false);
                KibanaEventTracker.getInstance().logRTADialogDisLikeEvent();
                showFeedbackOptions(title, desc);

                GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppDisLike);
            }
        });
    }

    /**
     * Shared by thumbs down and the store-less thumbs-up path. It swaps the panels, sets both
     * title views and the description, and records that a rating was given.
     */
    private void showFeedbackOptions(String title, String desc) {
        setVisibility(R.id.thumbs_options, View.GONE);
        setVisibility(R.id.feedback_options, View.VISIBLE);

        dialogInfoTV.setText(title);
        epcotDialogInfoTitleTV.setText(title);
        dialogDescTV.setText(desc);

        isInFeedbackOptions = true;
        Prefs.setRatingGiven(getActivity(), true);
    }

    private void setupThumbsUp(View view, final String title) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Days since the in-app review was last shown, compared with the configured count.
                int days;

                // The in-app review flow is used only when enabled and not shown within the configured number of days
                EnableInAppRating inAppRating = AppConfig.instance().getFeaturesConfig().getEnableInAppRating();
                if(inAppRating == null || !inAppRating.isEnableInAppRating()){
                    rateTheAppFromPS();
                }else {
                   // A stored value of -1 means it was never shown, which always selects the
                   // in-app flow. Otherwise, if getNumberOfDays gives 31 and the configured count
                   // is 30, 31 > 30 selects the in-app flow; at 30 it falls back to the store
                   // path.
                   days = Utility.getNumberOfDays(Prefs.getLastInAppRatingShownDate(requireContext()));
                    if(Prefs.getLastInAppRatingShownDate(requireContext())==-1 || days > inAppRating.getInAppDynaconRatingCount()
                           ){
                        inAppRating();
                    }else {
                       rateTheAppFromPS();
                   }
                }
                // Stamped after either branch, so taking the store path also restarts the waiting
                // period.
                Prefs.setLastInAppRatingShownDate(requireContext(), System.currentTimeMillis());

            }
        });
    }

    /**
     * Hides the dialog content, requests review info, then launches the review flow. The dialog is
     * dismissed when the launch completes or when the request fails.
     */
    private void inAppRating() {
        KibanaEventTracker.getInstance().logInAppRTA();
        // INVISIBLE hides the content but keeps the dialog window, so the review sheet appears
        // over the dimmed background. Dismissal waits for the launch task to complete, or for
        // the request to fail.
        requireView().setVisibility(View.INVISIBLE);
         ReviewManager manager = ReviewManagerFactory.create(requireContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener runs asynchronously; requireContext and requireActivity throw
        // IllegalStateException if the fragment is detached by the time it fires.
        request.addOnCompleteListener(requestTask -> {
            if (requestTask.isSuccessful()) {
                Prefs.setLastInAppRatingShownDate(requireContext(), System.currentTimeMillis());
                ReviewInfo reviewInfo = requestTask.getResult();
                Logger.i(Logger.Type.other, "Review Success Result ->" +reviewInfo.toString());
                // Dismissal happens on completion of the launch task whether or not that task
                // succeeded.
                manager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener(launchTask -> {
                    dismiss();
                });

            } else {
                // requireNonNull throws NullPointerException if the failed task carries no
                // exception.
                Logger.e("Review Failure Error ->", Objects.requireNonNull(requestTask.getException()).getLocalizedMessage());
                dismiss();
            }

        });
    }

    /**
     * Store installs open the store page for this package, are marked as rated and close the
     * dialog. Other installs get rating 5 and the feedback panel with an empty description, whose
     * view is then hidden.
     */
    private void rateTheAppFromPS() {
        Prefs.setRateAppPending(getActivity(), false);
        KibanaEventTracker.getInstance().logRTADialogLikeEvent();

        if (InitializeManager.isAppFromPlayMarket(getContext())) {
            String appPackageName = requireContext().getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

            Prefs.setRatingGiven(getActivity(), true);
            dismiss();

        } else {
            // Rating 5 routes a later submission to the positive recipients in submitFeedback.
            mRating = 5;
            showFeedbackOptions(feedBackDlgTitle, "");
            dialogDescTV.setVisibility(View.GONE);
        }
        GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppLike);
    }

    private void setupCloseButton(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then logs. Closing from the thumbs panel also clears the
                // pending flag and increments the cancel count; closing from the feedback panel
                // only logs feedback-close events.
                dismiss();

                if (!isInFeedbackOptions) {
                    KibanaEventTracker.getInstance().logRTADialogCloseEvent();
                    Prefs.setRateAppPending(getActivity(), false);
                    Prefs.incrementCancelCount(getContext(), false);

                    GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppClose);

                } else {
                    KibanaEventTracker.getInstance().logRTAFeedBackDialogCloseEvent();

                    GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppFbClose);
                }
            }
        });
    }

    private void onEnteredDataChanged(){
        // The 3-character threshold matches the text length check in submitFeedback.
        mSubmitButton.setEnabled(mText.length() >= 3);
    }

    /**
     * Any exception while reading the feature flag is printed and treated as false.
     */
    private static boolean isEpcotEnabled(){
        try {
            return  AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }



}
