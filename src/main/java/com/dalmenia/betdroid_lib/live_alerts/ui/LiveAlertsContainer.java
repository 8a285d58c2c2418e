package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of checkable rows, one per kind of live alert. A click on a row toggles it and
 * reports the checked kinds.
 */
public class LiveAlertsContainer extends LinearLayout {

    public interface OnCheckedAlertsChanged {
        void onCheckedAlertsChanged(List<LiveAlert> checkedAlerts);
    }

    public LiveAlertsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows a row for every kind, checked when it is in the given list.
     */
    public void showLiveAlerts(List<LiveAlert> checkedAlerts, final OnCheckedAlertsChanged listener) {
        removeAllViews();
        for (LiveAlert alert : LiveAlert.values()) {
            final LiveAlertView view = (LiveAlertView) LayoutInflater.from(getContext()).inflate(R.layout.live_alert_item, this, false);
            view.initialize(alert);
            view.setChecked(checkedAlerts.contains(alert));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.toggle();
                    listener.onCheckedAlertsChanged(getCheckedLiveAlerts());
                }
            });
            addView(view);
        }
    }

    public void checkAllLiveAlerts(boolean checked) {
        for (int i = 0; i < getChildCount(); i++) {
            ((LiveAlertView) getChildAt(i)).setChecked(checked);
        }
    }

    /**
     * Checks the top kinds and unchecks the others.
     */
    public void checkTopAlerts() {
        for (int i = 0; i < getChildCount(); i++) {
            LiveAlertView view = (LiveAlertView) getChildAt(i);
            view.setChecked(view.isTop());
        }
    }

    public List<LiveAlert> getCheckedLiveAlerts() {
        List<LiveAlert> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            LiveAlertView view = (LiveAlertView) getChildAt(i);
            if (view.isChecked()) {
                checked.add(view.getLiveAlert());
            }
        }
        return checked;
    }
}
