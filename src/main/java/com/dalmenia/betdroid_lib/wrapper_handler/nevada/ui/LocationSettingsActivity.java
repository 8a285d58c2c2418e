/*
 * Hosts the location settings navigation graph and picks its start screen from the launching
 * intent. If the intent carries a BoundaryResultDetails under "LocationOption", that value becomes
 * a default argument on the graph and the graph starts on the option-edit destination. Otherwise
 * it starts on the settings list. The graph is inflated, given its argument and start destination,
 * and only then set on the controller, before the action bar is tied to it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityLocationSettingsBinding;

import logging.LogUtil;

public class LocationSettingsActivity extends AppCompatActivity {

    private ActivityLocationSettingsBinding binding;

    private NavController navController;
    private NavHostFragment navHostFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LocationSettingsActivity.this,
                R.layout.activity_location_settings);

        // The NavHostFragment is found in the layout set just above, so setContentView must run
        // first.
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(
                R.id.location_fragment_container_view);
        navController = navHostFragment.getNavController();
        NavInflater navInflater = navController.getNavInflater();
        NavGraph graph = navInflater.inflate(R.navigation.nav_graph_location);

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("LocationOption")) {
            BoundaryResultDetails option = (BoundaryResultDetails) getIntent().getExtras().getSerializable("LocationOption");
            // A default value on the graph lets the start destination receive "LocationOption" in
            // its arguments even though no navigate call is made.
            NavArgument argument = new NavArgument.Builder().setDefaultValue(option).build();
            graph.addArgument("LocationOption", argument);
            graph.setStartDestination(R.id.locationSettingOptionsFragment);
        } else {
            graph.setStartDestination(R.id.locationSettingsFragment);
        }

        // setGraph follows the argument and start-destination setup, so both are in place when the
        // start destination is created.
        navController.setGraph(graph);

        // Override the method onNavigateUp with our custom implementation

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(new AppBarConfiguration.OnNavigateUpListener() {
            @Override
            public boolean onNavigateUp() {
                // This fallback runs when the controller cannot navigate up on its own. It only
                // logs and reports the Up press as handled.
                LogUtil.log("Nav up", "method");
                return true;
            }
        }).build();


        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

    }

    /**
     * Up is routed to onBackPressed, so it acts like Back. The value returned comes from the
     * second super call.
     */
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        LogUtil.log("Nav up", "oveeide method");

        onBackPressed();

        return super.onSupportNavigateUp();
    }
}
