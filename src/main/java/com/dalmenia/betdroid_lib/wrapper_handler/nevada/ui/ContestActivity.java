/*
 * Hosts the contest navigation graph in a NavHostFragment and ties the action bar's title and Up
 * arrow to it. The options menu adds one item that navigates to the entries screen. onCreate must
 * set navController before the menu and Up callbacks use it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityContestBinding;

/**
 * The contests screen: hosts the contest navigation graph, which opens on the standings list; the
 * action bar's "My entries" opens the player's entries.
 */
public class ContestActivity extends AppCompatActivity {

    private ActivityContestBinding binding;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contest);
        // The container's id comes from the binding, which exists only after setContentView.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(binding.contestFragmentContainerView.getId());
        navController = navHostFragment.getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item's id is the destination it opens.
        menu.add(Menu.NONE, R.id.contestMyEntriesFragment, Menu.NONE, R.string.contest_my_entries);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onNavDestinationSelected navigates to the destination whose id equals the item's id; if
        // nothing matches, the default handling runs.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp pops the graph's back stack; at the start destination it returns false, and
        // the activity's own Up runs instead.
        return navController.navigateUp() || super.onSupportNavigateUp();
    }
}
