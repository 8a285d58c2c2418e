/*
 * Lets the user choose how location is handled for one boundary situation and saves that choice in
 * Prefs. The situation arrives as a BoundaryResultDetails under the "LocationOption" argument. It
 * supplies the action-bar title and the row texts, and it decides which Prefs getter and setter
 * are used. The four rows share one item layout, so each row's title, description and check mark
 * are looked up inside that row. A tap writes the chosen LocationPrefOption value, and updateUI
 * then reads it back to show the matching check mark and hide the other three.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;

public class LocationSettingPrefsEditFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the fragment arguments in onViewCreated. initializeUI, onClick and updateUI all
     * call methods on it or switch on it, so the "LocationOption" argument has to be supplied
     * before the view is created.
     */
    public BoundaryResultDetails selectedOption;
    /**
     * Check-mark views of the four rows, kept as fields so updateUI can switch them again after
     * every tap.
     */
    public ImageView donotLocateCheck, locateOnDemandCheck, trackLocationCheck, notSpecifiedCheck;

    public LocationSettingPrefsEditFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_settings_prefs_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before initializeUI, because every row text and the title
        // come from selectedOption.
        getDataFromBundle();
        initializeUI(view);
    }

    private void getDataFromBundle() {
        // When the key is absent, selectedOption is not assigned and keeps its current value,
        // which is null on a fresh instance.
        if (getArguments() != null && getArguments().containsKey("LocationOption")) {
            selectedOption = (BoundaryResultDetails) getArguments().getSerializable("LocationOption");
        }
    }

    private void initializeUI(View view) {
        // The cast requires the host to be an AppCompatActivity, and the title call requires that
        // activity to have a support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(selectedOption.getPageTitle());

        ((TextView) view.findViewById(R.id.location_settings_header_text)).setText(selectedOption.getHeadingText());
        ((TextView) view.findViewById(R.id.location_settings_option)).setText("Tap the desired option");

        // The rows use the same child ids, so each lookup is scoped to its own row view, not to
        // the fragment root.
        View doNotLocate = view.findViewById(R.id.do_not_locate_layout);
        TextView doNotLocateTitle = doNotLocate.findViewById(R.id.location_settings_item_title);
        TextView doNotLocateDescription = doNotLocate.findViewById(R.id.location_settings_item_description);
        doNotLocateTitle.setText(selectedOption.getDoNotLocateTitle());
        doNotLocateDescription.setText(selectedOption.getDoNotLocateDescription());
        donotLocateCheck = doNotLocate.findViewById(R.id.location_settings_item_checkbox);

        View locateOnDemand = view.findViewById(R.id.locate_on_demand_layout);
        TextView locateOnDemandTitle = locateOnDemand.findViewById(R.id.location_settings_item_title);
        TextView locateOnDemandDescription = locateOnDemand.findViewById(R.id.location_settings_item_description);
        locateOnDemandTitle.setText(selectedOption.getOnDemandTitle());
        locateOnDemandDescription.setText(selectedOption.getOnDemandDescription());
        locateOnDemandCheck = locateOnDemand.findViewById(R.id.location_settings_item_checkbox);

        View trackLocation = view.findViewById(R.id.track_location_layout);
        TextView trackLocationTitle = trackLocation.findViewById(R.id.location_settings_item_title);
        TextView trackLocationDescription = trackLocation.findViewById(R.id.location_settings_item_description);
        trackLocationTitle.setText(selectedOption.getTrackTitle());
        trackLocationDescription.setText(selectedOption.getTrackDescription());
        trackLocationCheck = trackLocation.findViewById(R.id.location_settings_item_checkbox);


        // Unlike the other three rows, the not-specified row shows fixed text instead of text from
        // selectedOption.
        View notSpecified = view.findViewById(R.id.not_specified_layout);
        TextView notSpecifiedTitle = notSpecified.findViewById(R.id.location_settings_item_title);
        TextView notSpecifiedDescription = notSpecified.findViewById(R.id.location_settings_item_description);
        notSpecifiedTitle.setText("Not Specified");
        notSpecifiedDescription.setText("Ask me when this happens.");
        notSpecifiedCheck = notSpecified.findViewById(R.id.location_settings_item_checkbox);

        // Check marks are set from the stored preference before the listeners are attached, so the
        // saved choice is visible on first display.
        updateUI();

        doNotLocate.setOnClickListener(this);
        locateOnDemand.setOnClickListener(this);
        trackLocation.setOnClickListener(this);
        notSpecified.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Unknown is the fallback when the tapped view is none of the four rows.
        String locationOption = LocationPrefOption.Unknown.getValue();
        if (view.getId() == R.id.do_not_locate_layout) {
            locationOption = LocationPrefOption.NoTracking.getValue();
        } else if (view.getId() == R.id.locate_on_demand_layout) {
            locationOption = LocationPrefOption.OnDemand.getValue();
        } else if (view.getId() == R.id.track_location_layout) {
            locationOption = LocationPrefOption.Track.getValue();
        } else if (view.getId() == R.id.not_specified_layout) {
            locationOption = LocationPrefOption.NotSpecified.getValue();
        }

        // The boundary situation picks which preference is written. For example, with Near,
        // tapping the track row calls Prefs.setLocationNear with LocationPrefOption.Track's value.
        switch (selectedOption) {
            case Inside:
                Prefs.setLocationInside(getActivity(), locationOption);
                break;
            case InsideNear:
                Prefs.setLocationInsideNear(getActivity(), locationOption);
                break;
            case Near:
                Prefs.setLocationNear(getActivity(), locationOption);
                break;
            case Outside:
                Prefs.setLocationOutside(getActivity(), locationOption);
                break;
        }

        // The check marks are refreshed from Prefs, not from the tap, so the screen reflects what
        // was actually stored.
        updateUI();
    }

    /**
     * Makes exactly one of the four marks visible. INVISIBLE keeps the space of the hidden marks,
     * so the rows do not shift when the choice changes.
     */
    private void updateCheckMarkVisibility(View display, View hide1, View hide2, View hide3) {
        display.setVisibility(View.VISIBLE);
        hide1.setVisibility(View.INVISIBLE);
        hide2.setVisibility(View.INVISIBLE);
        hide3.setVisibility(View.INVISIBLE);
    }

    private void updateUI() {
        // Unknown's value is kept when selectedOption matches none of the four cases.
        String option = LocationPrefOption.Unknown.getValue();
        switch (selectedOption) {
            case Inside:
                option = Prefs.getLocationInside(getActivity());
                break;
            case InsideNear:
                option = Prefs.getLocationInsideNear(getActivity());
                break;
            case Near:
                option = Prefs.getLocationNear(getActivity());
                break;
            case Outside:
                option = Prefs.getLocationOutside(getActivity());
                break;
        }

        // The stored string is turned back into an enum. For a result outside the four cases
        // below, such as Unknown, no check mark is changed.
        LocationPrefOption locationPrefOption = LocationPrefOption.valueOfString(option);

        switch (locationPrefOption) {
            case NoTracking:
                updateCheckMarkVisibility(donotLocateCheck, locateOnDemandCheck, trackLocationCheck, notSpecifiedCheck);
                break;
            case NotSpecified:
                updateCheckMarkVisibility(notSpecifiedCheck, donotLocateCheck, locateOnDemandCheck, trackLocationCheck);
                break;
            case OnDemand:
                updateCheckMarkVisibility(locateOnDemandCheck, donotLocateCheck, trackLocationCheck, notSpecifiedCheck);
                break;
            case Track:
                updateCheckMarkVisibility(trackLocationCheck, donotLocateCheck, locateOnDemandCheck, notSpecifiedCheck);
                break;
        }
    }
}
