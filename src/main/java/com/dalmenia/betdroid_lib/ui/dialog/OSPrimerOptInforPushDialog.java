/*
 * Shows a prompt that cannot be cancelled and asks the user to allow notifications. On phones it
 * appears as an expanded bottom sheet and on tablets as a rounded dialog. The layout is inflated
 * in onCreateView and again on each configuration change, and both paths pass through initView.
 * initView fills the text from two global string tables, arranges the buttons by orientation,
 * applies either Epcot backgrounds or bundled fonts, and wires the buttons. Every click is
 * forwarded to the host activity, which must be a HomeActivityWrapper, so dismissal is left to
 * that activity.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.OSPrimersPopUpContent;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class OSPrimerOptInforPushDialog extends DialogFragment {
    /**
     * Keys into the app-wide Android string table; a value replaces the layout's default text only
     * when the key is present and its value is non-empty.
     */
    public static final String GET_LATEST_OFFERS = "get_latest_offers";
    public static final String BOTTOM_DIALOG_MESSAGE = "bottom_dialog_message";
    public static final String LATER = "later";
    public static final String ALLOW = "allow";
    /**
     * Dialog built in onCreateDialog, kept so onConfigurationChanged can swap its content view
     * after rotation.
     */
    private Dialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Latest inflated root; onStart climbs to its parent to find the bottom sheet.
     */
    private View view;
    /**
     * Hold the last non-empty strings that initView applied from the Android string table.
     */
    private String bottomDialogMessage;
    private String later;
    private String allow;
    private String getLatestOffers;

    public OSPrimerOptInforPushDialog() {
        // Required empty public constructor
    }

    //hooks for getting flag values from sitecore
    public final String APP_PRIMER_POPUP_OFFER_TITLE = "app_primer_popup_offers_title";
    /**
     * Keys into OSPrimersPopUpContent parameters; initView applies these after the string table,
     * so they win when both tables set the same text.
     */
    public final String APP_PRIMER_POPUP_OFFER_DESC = "app_primer_popup_offers_desc";
    public final String APP_PRIMER_POPUP_BUTTON_LATER = "app_primer_popup_button_later";
    public final String APP_PRIMER_POPUP_BUTTON_ALLOW = "app_primer_popup_button_allow";

    @Override
    public int getTheme() {
        // The tablet flag chooses the theme; the same flag decides the dialog class in
        // onCreateDialog and whether onStart touches a bottom sheet, keeping the three consistent.
        if (!getActivity().getResources().getBoolean(R.bool.is_tablet))
            return R.style.AppBottomSheetDialogTheme;
        else
            return R.style.RoundedCornersDialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // Inflating again loads layout resources for the new configuration, and initView
            // recomputes button weights for the new orientation; any failure is printed and the
            // old content stays.
            view = getLayoutInflater().inflate(R.layout.os_primer_bottom_dialog, null);
            bottomSheetDialog.setContentView(view);
            initView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = new Dialog(getContext());
        // Phones get a BottomSheetDialog so BottomSheetBehavior.from succeeds in onStart; tablets
        // get a plain Dialog with the rounded theme.
        if (!getActivity().getResources().getBoolean(R.bool.is_tablet))
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        else {
            bottomSheetDialog = new Dialog(getContext(), R.style.RoundedCornersDialog);
        }

        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // taps do nothing and only the host activity's handlers can close it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the returned view becomes the dialog's content.
        view = getLayoutInflater().inflate(R.layout.os_primer_bottom_dialog, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Read on each call so a rebuild after rotation picks the matching button arrangement.
        int orientation = getResources().getConfiguration().orientation;
        TextView titleView = view.findViewById(R.id.tv_getlatestoffer);
        AppCompatImageView closeButton = view.findViewById(R.id.imbutton_close);
        TextView messageView = view.findViewById(R.id.tv_osprimerbottom_message);
        AppCompatTextView laterButton = view.findViewById(R.id.btn_osprimer_later);
        AppCompatTextView allowButton = view.findViewById(R.id.btn_osprimer_allow);
        LinearLayout buttonLayout = view.findViewById(R.id.button_linearLayout);

        // Each level is null-checked; if remote data has not loaded, the layout's default texts
        // remain.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent androidAppStrings = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();

            if (androidAppStrings != null) {
                HashMap<String, String> strings = androidAppStrings.getParameters();

                // For example, if the table maps this key to a non-empty title, the title view
                // shows it; an absent key or an empty value leaves the layout text.
                if (strings.containsKey(GET_LATEST_OFFERS) && !strings.get(GET_LATEST_OFFERS).isEmpty()) {
                    getLatestOffers = strings.get(GET_LATEST_OFFERS);
                    titleView.setText(getLatestOffers);
                }

                if (strings.containsKey(BOTTOM_DIALOG_MESSAGE) && !strings.get(BOTTOM_DIALOG_MESSAGE).isEmpty()) {
                    bottomDialogMessage = strings.get(BOTTOM_DIALOG_MESSAGE);
                    messageView.setText(bottomDialogMessage);
                }

                if (strings.containsKey(LATER) && !strings.get(LATER).isEmpty()) {
                    later = strings.get(LATER);
                    laterButton.setText(later);
                }

                if (strings.containsKey(ALLOW) && !strings.get(ALLOW).isEmpty()) {
                    allow = strings.get(ALLOW);
                    allowButton.setText(allow);
                }
            }
        }

        //set button weights
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // On a portrait phone both buttons get weight 1 and split the row equally. In landscape,
        // or on any tablet, they keep natural width and are pushed to the end of the row.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && !getResources().getBoolean(R.bool.is_tablet)) {
            buttonParams.weight = 1.0f;
            laterButton.setLayoutParams(buttonParams);

            // A second params object is needed because only the allow button carries the left
            // margin; sharing one would indent both buttons.
            LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams1.weight = 1.0f;
            buttonParams1.setMargins(getResources().getDimensionPixelSize(R.dimen.os_primer_dlg_margin_seventeen), 0, 0, 0);
            allowButton.setLayoutParams(buttonParams1);
        } else {
            buttonLayout.setGravity(Gravity.END);
        }

        //apply epcot backgrounds or typeface of text
        if (isEpcotEnabled()) {
            // With Epcot on, only the backgrounds change and the fonts are left alone; otherwise
            // the fonts are replaced and the backgrounds kept.
            LinearLayout headerLayout = view.findViewById(R.id.os_primers_header_layout);
            headerLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.epcot_card_header));
            laterButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.epcot_negitive_button_bg));
            allowButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.epcot_positive_button_bg));

        } else {
            try {
                // A missing or unreadable font asset is swallowed, leaving the default typefaces.
                Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
                Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
                titleView.setTypeface(boldTypeface);
                messageView.setTypeface(regularTypeface);
                laterButton.setTypeface(boldTypeface);
                allowButton.setTypeface(boldTypeface);
            } catch (Exception e) {
            }
        }

        //overriding default text with text from OSPrimersPopUpContent pos
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            // TextUtils.isEmpty treats null and "" alike, so only real values override. The casts
            // expect String parameter values.
            OSPrimersPopUpContent osPrimersPopUpContent = BetdroidApplication.instance().getSiteCoreData().getOsPrimersPopUpContent();

            if (osPrimersPopUpContent != null) {
                String strTitle = (String) osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_OFFER_TITLE);
                String strDesc = (String) osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_OFFER_DESC);
                String strLater = (String) osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_BUTTON_LATER);
                String strAllow = (String) osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_BUTTON_ALLOW);

                if(!TextUtils.isEmpty(strTitle))
                    titleView.setText(strTitle);

                if(!TextUtils.isEmpty(strDesc))
                    messageView.setText(strDesc);

                if(!TextUtils.isEmpty(strLater))
                    laterButton.setText(strLater);

                if(!TextUtils.isEmpty(strAllow))
                    allowButton.setText(strAllow);
            }
        }

        //For handle close button event
        closeButton.setOnClickListener(new View.OnClickListener() {
            // Each listener casts the host to HomeActivityWrapper, so hosting this dialog in any
            // other activity throws ClassCastException on click.
            @Override
            public void onClick(View v) {
                ((HomeActivityWrapper) getActivity()).doCloseClick();
            }
        });

        //For handle later button event
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityWrapper) getActivity()).doLaterClick();
            }
        });

        //For handle allow button event
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityWrapper) getActivity()).doPositiveClickBottomDialog();
            }
        });
    }

    /**
     * Any exception while reading the config chain yields false, so non-Epcot styling is used.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Carries no arguments; all content is read from global data when the view is built.
     */
    public static OSPrimerOptInforPushDialog newInstance() {
        return new OSPrimerOptInforPushDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!getActivity().getResources().getBoolean(R.bool.is_tablet)) {
            // BottomSheetDialog wraps the content in a bottom sheet container, which is the view's
            // parent. Forcing STATE_EXPANDED shows the full prompt instead of the peek height;
            // tablets skip this because a plain Dialog has no such behavior.
            bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
