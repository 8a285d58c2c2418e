/*
 * A full-screen dialog fragment that lets the user pick a market template for a sport. instantiate
 * stores the sport id, the templates as Gson JSON and the selected id in the arguments, and
 * onCreate reads them back. onCreateView passes them to MarketTemplatesViewContainer and slides
 * the panel in once its first layout is done. The close button, a tap on the root view, the back
 * key and a template pick all lead to the overridden dismiss methods, which play the reverse
 * animation and only then dismiss for real. setMarketClickListener must be called before a click
 * or dismissal, because mListener is used without a null check.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.ui.view.MarketTemplatesViewContainer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public class MarketTemplateDialog extends AbstractDialogFragment {

    private static final String SPORT_ID = "sport_id";
    private static final String MARKET_TEMPLATES = "market_templates";
    private static final String SELECTED_TEMPLATE_EXTRA = "selected_market";
    private int mSportId;
    private List<MarketTemplate> mMarketTemplates;
    private int mSelectedMarketId;
    private Listener mListener;
    private View mAnimatedContainer, mBackground;
    /**
     * Sends clicks to the overridden dismissAllowingStateLoss, so the exit animation plays first.
     */
    private View.OnClickListener mDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissAllowingStateLoss();
        }
    };

    /**
     * Gives the container's click to the outer listener first, then closes the dialog with
     * animation.
     */
    private Listener mInnerListener = new Listener() {

        @Override
        public void onMarketTemplateClick(int sportId, MarketTemplate marketTemplate) {
            mListener.onMarketTemplateClick(sportId, marketTemplate);
            dismissAllowingStateLoss();
        }

        @Override
        public void onDismiss() {
            mListener.onDismiss();
        }
    };

    public static MarketTemplateDialog instantiate(int sportId, List<MarketTemplate> marketTemplates, int selectedMarketTemplate) {
        MarketTemplateDialog dialog = new MarketTemplateDialog();
        Bundle extras = new Bundle();
        extras.putInt(SPORT_ID, sportId);
        // The list is stored as a JSON string, and onCreate rebuilds it from the same key.
        extras.putString(MARKET_TEMPLATES, new Gson().toJson(marketTemplates));
        extras.putInt(SELECTED_TEMPLATE_EXTRA, selectedMarketTemplate);
        dialog.setArguments(extras);
        return dialog;
    }

    private void startAnimation(boolean isAppear, Animator.AnimatorListener listener) {
        // When appearing, the panel moves from its own height to 0 while the background fades in;
        // for a height of 600, translationY goes from 600 to 0, and disappearing runs it the other
        // way.
        float yStart = isAppear ? mAnimatedContainer.getHeight() : 0f;
        float yEnd = isAppear ? 0 : mAnimatedContainer.getHeight();

        float alphaStart = isAppear ? 0f : 1f;
        float alphaEnd = isAppear ? 1f : 0f;

        ObjectAnimator sportsAnimator = ObjectAnimator.ofFloat(mAnimatedContainer, "translationY", yStart, yEnd);
        sportsAnimator.setDuration(300L);
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(mBackground, "alpha", alphaStart, alphaEnd);
        backgroundAnimator.setDuration(300L);

        AnimatorSet animatorSet = new AnimatorSet();
        // The appear animation passes null; only the exit path needs an end callback.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.playTogether(backgroundAnimator, sportsAnimator);
        animatorSet.start();
    }

    private void startDisappearAnimation() {
        startAnimation(false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // MarketTemplateDialog.super calls the base dismissal; calling the overridden
                // method here would start the exit animation again instead of closing.
                MarketTemplateDialog.super.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Dismissal is put off for the 300 ms of the exit animation and happens in its end callback.
     */
    @Override
    public void dismiss() {
        startDisappearAnimation();
    }

    @Override
    public void dismissAllowingStateLoss() {
        startDisappearAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Generic types are erased at runtime, so Gson needs the TypeToken to build MarketTemplate
        // elements.
        Type listType = new TypeToken<List<MarketTemplate>>() {
        }.getType();
        mSportId = getArguments().getInt(SPORT_ID);
        mMarketTemplates = new Gson().fromJson(getArguments().getString(MARKET_TEMPLATES), listType);
        mSelectedMarketId = getArguments().getInt(SELECTED_TEMPLATE_EXTRA);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses go through the animated dismissal instead of closing the dialog at once.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
        // The window feature is requested before any content is set, as the Window API requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_market_filter, null);
        MarketTemplatesViewContainer marketTemplatesViewContainer = view.findViewById(R.id.market_filters_container);
        marketTemplatesViewContainer.initializeMarkets(mSportId, mMarketTemplates, mSelectedMarketId, mInnerListener);
        TextView close = view.findViewById(R.id.market_filter_popup_close);
        close.setText("\ue95e");
        close.setOnClickListener(mDismissListener);
        view.setOnClickListener(mDismissListener);
        mBackground = view.findViewById(R.id.dialog_market_filter_background);
        mAnimatedContainer = view.findViewById(R.id.dialog_market_filter_container);
        // The height is 0 before the first layout, so the slide-in waits for it; the listener
        // removes itself, so the slide-in starts only once.
        mAnimatedContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mAnimatedContainer.removeOnLayoutChangeListener(this);
                startAnimation(true, null);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called once the dialog has really closed; this also runs after the animated path.
        mListener.onDismiss();
    }

    public void setMarketClickListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Adds onDismiss to the container's template-click callback.
     */
    public interface Listener extends MarketTemplatesViewContainer.Listener {
        void onDismiss();
    }
}
