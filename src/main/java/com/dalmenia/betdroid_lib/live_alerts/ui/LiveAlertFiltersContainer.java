/*
 * Builds a horizontal row holding two checkable filter items, "all" and "top", which drive a
 * `LiveAlertsContainer`. Tapping one item unchecks the other and toggles itself. The container's
 * alerts are then checked or cleared to match, and the listener receives the resulting checked
 * set. `createAlertFilters` creates both items, so the other public methods need it to have run
 * first. Colours from `setAlertColors` apply only if they are set before that call.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class LiveAlertFiltersContainer extends LinearLayout {

    /**
     * Both items are null until `createAlertFilters` creates them.
     */
    private LiveAlertView mLiveAlertsAll;
    private LiveAlertView mLiveAlertsTop;
    private String mAllTitle;
    private String mTopTitle;
    /**
     * Zero means "not set"; custom colours are used only when both values are non-zero.
     */
    private int mAlertColor;
    private int mAlertColorActive;

    public LiveAlertFiltersContainer(Context context) {
        super(context);
        mAllTitle = BetdroidApplication.instance().getString(R.string.live_alerts_all);
        mTopTitle = BetdroidApplication.instance().getString(R.string.live_alerts_top);
    }

    public LiveAlertFiltersContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAllTitle = BetdroidApplication.instance().getString(R.string.live_alerts_all);
        mTopTitle = BetdroidApplication.instance().getString(R.string.live_alerts_top);
    }

    private LinearLayout createItemsHorizontalContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        // With a weight sum of 2 and each item weighted 1, each filter takes half of the row's
        // width.
        container.setWeightSum(2);
        return container;
    }

    private LiveAlertView createLiveAlertItemContainer() {
        // The layout is inflated without a parent, so its layout params are set explicitly: zero
        // width plus weight 1 lets the weight decide the size.
        LiveAlertView result = (LiveAlertView) LayoutInflater.from(getContext()).inflate(R.layout.live_alert_item, null);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        result.setLayoutParams(params);
        return result;
    }

    public void checkTopAlerts() {
        // Goes through `performClick` so the top item's listener updates the container and
        // listener exactly as a tap would; if the item is already checked, this unchecks it.
        mLiveAlertsTop.performClick();
    }

    public void createAlertFilters(final LiveAlertsContainer liveAlertsContainer, final LiveAlertsContainer.OnCheckedAlertsChanged changedListener) {
        // all Alerts ---------------------------------------------
        mLiveAlertsAll = createLiveAlertItemContainer();
        // Colours must reach the item before `initialize`, because its checked and unchecked looks
        // are read from them.
        if (0 != mAlertColor && 0 != mAlertColorActive) {
            mLiveAlertsAll.setAlertColors(mAlertColor, mAlertColorActive);
        }
        mLiveAlertsAll.initialize();
        final TextView liveAlertIconAll = mLiveAlertsAll.findViewById(R.id.live_alert_icon);
        final TextView liveAlertTitleAll = mLiveAlertsAll.findViewById(R.id.live_alert_title);
        liveAlertIconAll.setText(Html.fromHtml("<b>\uE94E</b>"));
        liveAlertTitleAll.setText(Html.fromHtml("<b>" + mAllTitle + "</b>"));
        mLiveAlertsAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking the other filter first keeps at most one filter checked at a time.
                mLiveAlertsTop.setChecked(false);
                mLiveAlertsAll.toggle();
                liveAlertsContainer.checkAllLiveAlerts(mLiveAlertsAll.isChecked());
                if (null != changedListener) {
                    changedListener.onCheckedAlertsChanged(liveAlertsContainer.getCheckedLiveAlerts());
                }
            }
        });

        // top alerts --------------------------------------------
        mLiveAlertsTop = createLiveAlertItemContainer();
        if (0 != mAlertColor && 0 != mAlertColorActive) {
            mLiveAlertsTop.setAlertColors(mAlertColor, mAlertColorActive);
        }
        mLiveAlertsTop.initialize();
        final TextView liveAlertIconTop = mLiveAlertsTop.findViewById(R.id.live_alert_icon);
        final TextView liveAlertTitleTop = mLiveAlertsTop.findViewById(R.id.live_alert_title);
        liveAlertIconTop.setText(Html.fromHtml("<b>\uE94E</b>"));
        liveAlertTitleTop.setText(Html.fromHtml("<b>" + mTopTitle + "</b>"));
        mLiveAlertsTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveAlertsAll.setChecked(false);
                mLiveAlertsTop.toggle();
                // A checked top filter selects only the top alerts, while unchecking it clears
                // every alert rather than restoring a previous set.
                if (mLiveAlertsTop.isChecked()) {
                    liveAlertsContainer.checkTopAlerts();
                } else {
                    liveAlertsContainer.checkAllLiveAlerts(false);
                }
                if (null != changedListener) {
                    changedListener.onCheckedAlertsChanged(liveAlertsContainer.getCheckedLiveAlerts());
                }
            }
        });

        // Both items start in the custom inactive colour; `LiveAlertView.setChecked` switches to
        // the active colour on check.
        if (0 != mAlertColor && 0 != mAlertColorActive) {
            liveAlertIconAll.setTextColor(mAlertColor);
            liveAlertIconTop.setTextColor(mAlertColor);
            liveAlertTitleAll.setTextColor(mAlertColor);
            liveAlertTitleTop.setTextColor(mAlertColor);
        }

        final ViewGroup itemsContainer = createItemsHorizontalContainer();
        itemsContainer.addView(mLiveAlertsAll);
        itemsContainer.addView(mLiveAlertsTop);
        addView(itemsContainer);
    }

    /**
     * Returns null when neither filter is checked.
     */
    public String getActiveFilterTitle() {
        if (mLiveAlertsAll.isChecked()) {
            return mAllTitle;
        } else if (mLiveAlertsTop.isChecked()) {
            return mTopTitle;
        } else {
            return null;
        }
    }

    /**
     * Stores the colours only; items that were already created are not recoloured.
     */
    public void setAlertColors(int alertColor, int alertColorActive){
        mAlertColor = alertColor;
        mAlertColorActive = alertColorActive;
    }

    /**
     * Sets the state directly without a click, so the container and the change listener are not
     * notified.
     */
    public void setAllAlertsChecked(boolean checked) {
        mLiveAlertsAll.setChecked(checked);
    }

    public void setTopAlertsChecked(boolean checked) {
        mLiveAlertsTop.setChecked(checked);
    }
}
