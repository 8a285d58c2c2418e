/*
 * Lists the four boundary situations, each showing the location preference stored for it, and
 * opens the edit screen for the one tapped. initializeUI fills the rows from the Prefs getters
 * when the view is created. onClick maps the tapped row to a BoundaryResultDetails and passes it
 * under "LocationOption" through the navigation action. LocationSettingPrefsEditFragment reads
 * that value back to know which preference to edit.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;

public class LocationSettingsFragment extends Fragment implements View.OnClickListener {

    public LocationSettingsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView header = view.findViewById(R.id.location_settings_description);
        // The header and the prompt below use fixed text, not string resources.
        header.setText("Choose how the application uses your device's location services based on your position relative to the jurisdiction boundary.");

        ((TextView) view.findViewById(R.id.location_settings_option)).setText("Tap an item to set or change your preference");

        initializeUI(view);
    }

    private void initializeUI(View view) {
        // The four rows share one item layout, so each title and description is found inside its
        // row.
        View outsideJuris = view.findViewById(R.id.location_settings_outside_layout);
        TextView outsideTitle = outsideJuris.findViewById(R.id.location_settings_item_title);
        TextView outsideDescription = outsideJuris.findViewById(R.id.location_settings_item_description);
        outsideTitle.setText("Outside the jurisdiction");
        // The description shows the raw stored preference string for this situation, read once
        // when the view is built.
        outsideDescription.setText(Prefs.getLocationOutside(getActivity()));

        View near = view.findViewById(R.id.location_settings_near_layout);
        TextView nearTitle = near.findViewById(R.id.location_settings_item_title);
        TextView nearDescription = near.findViewById(R.id.location_settings_item_description);
        nearTitle.setText("Near the boundary");
        nearDescription.setText(Prefs.getLocationNear(getActivity()));

        View insideNear = view.findViewById(R.id.location_settings_inside_near_layout);
        TextView insideNearTitle = insideNear.findViewById(R.id.location_settings_item_title);
        TextView insideNearDescription = insideNear.findViewById(R.id.location_settings_item_description);
        insideNearTitle.setText("Inside but near the boundary");
        insideNearDescription.setText(Prefs.getLocationInsideNear(getActivity()));

        View inside = view.findViewById(R.id.location_settings_inside_layout);
        TextView insideTitle = inside.findViewById(R.id.location_settings_item_title);
        TextView insideDescription = inside.findViewById(R.id.location_settings_item_description);
        insideTitle.setText("Inside the jurisdiction");
        insideDescription.setText(Prefs.getLocationInside(getActivity()));

        // One listener serves all four rows, and onClick tells them apart by view id.
        outsideJuris.setOnClickListener(this);
        near.setOnClickListener(this);
        insideNear.setOnClickListener(this);
        inside.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Stays null if the id matches none of the four rows, and that null is then put into the
        // bundle as it is.
        BoundaryResultDetails selectedOption = null;
        if (view.getId() == R.id.location_settings_outside_layout) {
            selectedOption = BoundaryResultDetails.Outside;
        } else if (view.getId() == R.id.location_settings_near_layout) {
            selectedOption = BoundaryResultDetails.Near;
        } else if (view.getId() == R.id.location_settings_inside_near_layout) {
            selectedOption = BoundaryResultDetails.InsideNear;
        } else if (view.getId() == R.id.location_settings_inside_layout) {
            selectedOption = BoundaryResultDetails.Inside;
        }
        // The "LocationOption" key must match the key that LocationSettingPrefsEditFragment and
        // LocationSettingsActivity read.
        Bundle option = new Bundle();
        option.putSerializable("LocationOption", selectedOption);

        //Navigation
        Navigation.findNavController(view).navigate(R.id.action_locationSettingsFragment_to_locationSettingOptionsFragment, option);

    }
}
