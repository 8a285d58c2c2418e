/*
 * Adapts a list of MyAlert objects to my_alert_item rows, showing each alert's name and routing
 * clicks to the MyAlertsDelegate. The adapter keeps the parent alert and a type, so a remove click
 * reports which parent and type the removed alert belongs to. updateContentData swaps type and
 * list together and redraws; setItems swaps only the list and leaves the redraw to
 * notifyDataSetChanged.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;

import java.util.Collections;
import java.util.List;

/**
 * The rows of a my-alerts page: the alerts of one level below the page's alert. A click on a row
 * opens its page; its remove button drops it.
 */
public class MyAlertsListAdapter extends BaseAdapter implements IReferencedItemsDataListAdapter<MyAlert> {

    private final Context mContext;
    private final MyAlertsComponent.MyAlertsDelegate mDelegate;
    /**
     * The parent alert; passed unchanged with every remove request.
     */
    private final MyAlert mAlert;
    private String mType;
    /**
     * Held by reference, not copied; changes the caller makes show after the next
     * notifyDataSetChanged.
     */
    private List<MyAlert> mAlerts;

    public MyAlertsListAdapter(Context context, MyAlertsComponent.MyAlertsDelegate delegate, String type, MyAlert alert,
                               List<MyAlert> alerts) {
        mContext = context;
        mDelegate = delegate;
        mType = type;
        mAlert = alert;
        mAlerts = alerts;
    }

    public void updateContentData(String type, List<MyAlert> alerts) {
        mType = type;
        mAlerts = alerts;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<MyAlert> items) {
        mAlerts = items;
    }

    @Override
    public int getCount() {
        return mAlerts.size();
    }

    @Override
    public MyAlert getItem(int position) {
        return mAlerts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the alert's id, so an item id follows the alert rather than its position.
        return mAlerts.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; both click listeners are set again below because a reused row
        // may have shown another alert.
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.my_alert_item, parent, false);
        final MyAlert alert = getItem(position);
        ((TextView) row.findViewById(R.id.my_alert_title)).setText(alert.getName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelegate.showAlertContent(alert);
            }
        });
        row.findViewById(R.id.my_alert_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mType is read at click time, so a type set by updateContentData after binding is
                // the one reported; the removed alert goes as a one-element id list.
                mDelegate.removeAlertContent(mType, mAlert, Collections.singletonList(alert.getId()));
            }
        });
        return row;
    }
}
