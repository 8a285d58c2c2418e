/*
 * A dialog fragment that cannot be cancelled. It shows a message containing the product name and
 * two buttons, which call the host HomeActivityWrapper's doNegativeClick and doPositiveClick, so
 * the host must be that activity. onCreateDialog inflates the layout and runs initView. initView
 * fills text from resources, overrides it with any non-empty remote strings, and applies styling
 * that depends on the Epcot feature flag. Finally showDialogWithPosition builds the dialog, places
 * it near the top and shows it.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class OSPrimerConfirmPopUp extends DialogFragment {

    /**
     * These keys are looked up in the remote parameters map that initView reads.
     */
    public static final String DONT_MISS_ANYTHING = "don_miss_anything";
    public static final String GO_TO_SETTING = "go_to_setting";
    public static final String GOT_IT = "got_it";
    public static final String OS_PRIMER_MESSAGE = "os_primer_message";
    private static HomeActivityWrapper mContext;
    public final String APP_PRIMER_POPUP_REMEMBER_TITLE = "app_primer_popup_remember_title";
    public final String APP_PRIMER_POPUP_REMEMBER_DESC = "app_primer_popup_remember_desc";
    public final String APP_PRIMER_POPUP_BUTTON_GOTO_SETTINGS = "app_primer_popup_button_go_to_settings";
    public final String APP_PRIMER_POPUP_BUTTON_GOTIT = "app_primer_popup_button_got_it";
    private AlertDialog.Builder builder;
    private OSPrimerHandler osPrimerHandler;
    private String osPrimerMessage;
    private String dontMissAnythingText;
    private String goToSettingText;
    private String gotItText;


    /**
     * Any exception during the lookup is printed and counted as the feature being disabled.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The activity is kept in a static field. onCreateDialog builds with the fragment's own
     * activity, which is also the right one after a re-creation.
     */
    public static OSPrimerConfirmPopUp newInstance(HomeActivityWrapper activity) {
        OSPrimerConfirmPopUp.mContext = activity;
        return new OSPrimerConfirmPopUp();
    }

    /**
     * Needs builder, so it may only be called after onCreateDialog has set it.
     */
    private AlertDialog showDialogWithPosition() {
        AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        int orientation = this.getResources().getConfiguration().orientation;
        // On a landscape tablet the dialog is anchored at the top right, 100 px in; otherwise it
        // is centred at the top with no horizontal offset.
        if (getActivity().getResources().getBoolean(R.bool.is_tablet) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
            wmlp.x = 100;
        } else {
            wmlp.gravity = Gravity.TOP;
            wmlp.x = 0;
        }
        // With Epcot the dialog sits 300 px from the top; otherwise it sits 100 px from the top.
        if (isEpcotEnabled()) {
            wmlp.y = 300;
        } else {
            wmlp.y = 100;
        }

        // Both the dialog and the fragment are made non-cancelable, so back and outside touches
        // are ignored.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog is shown here, before onCreateDialog returns it to the fragment.
        dialog.show();
        return dialog;
    }

    public void initView(View dialogView) {

        TextView gotItButton = dialogView.findViewById(R.id.btn_osprimer_gotit);
        TextView goToSettingButton = dialogView.findViewById(R.id.btn_osprimer_gottosetting);
        TextView messageView = dialogView.findViewById(R.id.tv_osprimerDialog_message);
        TextView dontMissView = dialogView.findViewById(R.id.tv_osprimer_dontmissAnything);
        LinearLayout toasterIndicator = dialogView.findViewById(R.id.epcort_toaster_indicator);
        LinearLayout rootLayout = dialogView.findViewById(R.id.os_primers_root_layout);
        // The literal "%S" is swapped for the product name with a plain replace, not a format
        // call.
        messageView.setText(getResources().getString(R.string.os_primer_message).replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct()));
        // The remote strings are optional; each one replaces the resource text only if its key
        // exists and its value is non-empty.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent updatePopUpContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (updatePopUpContent != null) {
                HashMap<String, String> params = updatePopUpContent.getParameters();

                if (params.containsKey(GOT_IT) && !params.get(GOT_IT).isEmpty()) {
                    gotItText = params.get(GOT_IT);
                    gotItButton.setText(gotItText);
                }
                if (params.containsKey(GO_TO_SETTING) && !params.get(GO_TO_SETTING).isEmpty()) {
                    goToSettingText = params.get(GO_TO_SETTING);
                    goToSettingButton.setText(goToSettingText);
                }
                if (params.containsKey(DONT_MISS_ANYTHING) && !params.get(DONT_MISS_ANYTHING).isEmpty()) {
                    dontMissAnythingText = params.get(DONT_MISS_ANYTHING);
                    dontMissView.setText(dontMissAnythingText);
                }
                if (params.containsKey(OS_PRIMER_MESSAGE) && !params.get(OS_PRIMER_MESSAGE).isEmpty()) {
                    osPrimerMessage = params.get(OS_PRIMER_MESSAGE);
                    // The remote message gets the same product-name substitution as the default.
                    messageView.setText(osPrimerMessage.replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct()));
                }
            }
        }

        // Without Epcot the dialog uses white text and its own background, hides the close,
        // indicator and info views, and loads Roboto fonts from assets.
        if (!isEpcotEnabled()) {

            int white = ContextCompat.getColor(getActivity(), R.color.white);
            dontMissView.setTextColor(white);
            gotItButton.setTextColor(white);
            goToSettingButton.setTextColor(white);
            messageView.setTextColor(white);
            rootLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.osprimer_dialog_background));
            dialogView.findViewById(R.id.close_iv).setVisibility(View.GONE);
            toasterIndicator.setVisibility(View.GONE);


            // The typefaces are loaded from assets again each time the view is built.
            Typeface boldType = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
            messageView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf"));
            dontMissView.setTypeface(boldType);
            gotItButton.setTypeface(boldType);
            goToSettingButton.setTypeface(boldType);
            dialogView.findViewById(R.id.info_type_text_iv).setVisibility(View.GONE);

        }
        // The listener is set in both modes, but without Epcot the close view was hidden above.
        dialogView.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dismiss();
        });

        // Both button handlers cast the host, so any activity other than HomeActivityWrapper
        // throws ClassCastException when a button is clicked.
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper) getActivity()).doNegativeClick();
            }
        });
        goToSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper) getActivity()).doPositiveClick();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // requireActivity throws if the fragment is not attached.
        builder = new AlertDialog.Builder(requireActivity());
        builder.setCancelable(false);
        this.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.osprimer_dialog, null);

        // Pass null as the parent view because the layout goes into the dialog
        initView(dialogLayout);

        // The view must be on the builder before showDialogWithPosition calls create.
        builder.setView(dialogLayout);
        return showDialogWithPosition();

    }
}
