/*
 * Shows a checkable row made of an icon text and a title text, whose look changes with its checked
 * state. A row bound to a `LiveAlert` represents one alert, and a row without one serves as a
 * filter item with its own icon pair. `initialize()` must run after inflation to find the child
 * views; until then `setChecked` changes nothing.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;

public class LiveAlertView extends LinearLayout {

    private LiveAlert mLiveAlert;
    /**
     * Default colours come from resources, and `setAlertColors` can replace them before use.
     */
    private int mColorActive = getResources().getColor(R.color.live_alerts_event_enabled);
    private int mColorInactive = getResources().getColor(R.color.live_alerts_event_disabled);
    private TextView mIcon;
    private TextView mTitle;

    private boolean isChecked;

    public LiveAlertView(Context context) {
        this(context, null);
    }

    public LiveAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveAlert getLiveAlert() {
        return mLiveAlert;
    }

    /**
     * Binds the alert and shows the unchecked icon and colours, whatever the checked flag holds.
     */
    public void initialize(LiveAlert liveAlert) {
        initialize();
        this.mLiveAlert = liveAlert;

        mIcon.setText("\uE94B");
        mTitle.setText(mLiveAlert.getTitleID());

        mIcon.setTextColor(mColorInactive);
        mTitle.setTextColor(mColorInactive);
    }

    public void initialize() {
        mIcon = findViewById(R.id.live_alert_icon);
        mTitle = findViewById(R.id.live_alert_title);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Returns false when no alert is bound, so filter rows never count as top alerts.
     */
    public boolean isTop() {
        return null != mLiveAlert && mLiveAlert.isTop();
    }

    public void setAlertColors(int alertColor, int alertColorActive){
        mColorInactive = alertColor;
        mColorActive = alertColorActive;
    }

    public void setChecked(boolean checked) {
        // Unchanged states return early, so repeated calls cost nothing and do not reset the text.
        if (isChecked == checked) {
            return;
        }
        if (null != mIcon && null != mTitle) {
            isChecked = checked;

            final int color = isChecked ? mColorActive : mColorInactive;
            final String icon = isChecked ? "\uE94D" : "\uE94B";
            // Rows without a bound alert use a separate icon pair for checked and unchecked.
            final String text = mLiveAlert == null ? (isChecked ? "\uE94F" : "\uE94E") : icon;

            mIcon.setText(text);
            mIcon.setTextColor(color);
            mTitle.setTextColor(color);
        }
    }

    public void toggle() {
        setChecked(!isChecked);
    }
}
