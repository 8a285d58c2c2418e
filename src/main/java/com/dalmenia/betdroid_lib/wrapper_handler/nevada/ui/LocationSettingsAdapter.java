/*
 * RecyclerView adapter that shows a title and a description for each LocationSettings entry in the
 * list it is given. onCreateViewHolder inflates one list item, and the ViewHolder keeps its two
 * text views. onBindViewHolder fills them from the entry at the bound position. The list is held
 * by reference, so the item count follows later size changes, but only a notify call redraws the
 * rows.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;

public class LocationSettingsAdapter extends RecyclerView.Adapter<LocationSettingsAdapter.ViewHolder> {

    private ArrayList<LocationSettings> locationSettings;

    public LocationSettingsAdapter(ArrayList<LocationSettings> locationSettings) {
        this.locationSettings = locationSettings;
    }

    @Override
    public int getItemCount() {
        return locationSettings.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(locationSettings.get(i).getTitle());
        viewHolder.description.setText(locationSettings.get(i).getDescription());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed to get layout parameters, and false leaves attaching the view to
        // RecyclerView.
        View settingsView = inflater.inflate(R.layout.location_settings_list_item, viewGroup, false);
        return new ViewHolder(settingsView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;

        /**
         * Both views are looked up once per holder, so binding a recycled holder needs no
         * findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.location_settings_item_title);
            description = itemView.findViewById(R.id.location_settings_item_description);
        }
    }
}
