/*
 * Shows LocationSettings items as rows with a bold title, a description and a check mark. The
 * check mark appears only for selected items. Selection is read from each item at bind time, so a
 * change to an item shows only when its row is bound again.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;

public class LocationSettingOptionsAdapter extends RecyclerView.Adapter<LocationSettingOptionsAdapter.ViewHolder> {

    private ArrayList<LocationSettings> locationSettings;

    public LocationSettingOptionsAdapter(ArrayList<LocationSettings> locationSettings) {
        this.locationSettings = locationSettings;
    }

    @Override
    public int getItemCount() {
        return locationSettings.size();
    }

    // Called by RecyclerView to display the data at the specified position.
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocationSettings setting = locationSettings.get(position);
        holder.title.setText(setting.getTitle());
        holder.description.setText(setting.getDescription());
        // Both branches set visibility because a recycled holder keeps the check mark state of the
        // row it showed before.
        if (setting.isSelected()) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_settings_list_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public ImageView checkMark;

        /**
         * The title font, rotation and image are set once per inflated row, not on each bind. The
         * image view is reset to rotation 0 and given the check_black drawable in place of the
         * layout's image.
         */
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.location_settings_item_title);
            title.setTypeface(null, Typeface.BOLD);
            description = view.findViewById(R.id.location_settings_item_description);
            checkMark = view.findViewById(R.id.location_settings_item_arrow);
            checkMark.setRotation(0);
            checkMark.setImageResource(R.drawable.check_black);
        }
    }
}
