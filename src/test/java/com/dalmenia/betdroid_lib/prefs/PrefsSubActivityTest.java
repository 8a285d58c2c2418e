/*
 * Robolectric tests of PrefsSubActivity, the help screen chosen by the helper name in its start
 * intent. Home menu items start it with the matching helper. General help holds the terms
 * preference, and responsible gaming shows three preferences without it. The early payout helper
 * shows a dialog right away, and dismissing it finishes the screen. An unknown helper finishes the
 * screen during create. The terms preference opens a dialog whose web view loads the terms page,
 * with progress shown until loading ends. open() goes through the home menu and start() builds the
 * intent directly; both build the activity from it and idle the main looper.
 */
package com.dalmenia.betdroid_lib.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsSubActivityTest {

    @Test
    public void homeMenuOpensEachHelpScreenWithItsHelper() {
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();

        PrefsSubActivity general = open(home, R.id.menu_help_general, "settings_general_help_helper");
        assertNotNull(general.findPreference("preferencescreen_help_gtac"));
        // Opening general help shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        PrefsSubActivity gaming = open(home, R.id.menu_help_responsible_gaming, "settings_responsable_gaming_helper");
        assertNull(gaming.findPreference("preferencescreen_help_gtac"));
        assertEquals(3, gaming.getPreferenceScreen().getPreferenceCount());

        open(home, R.id.menu_help_earlypayout, "earlypayout_settings_help_helper");
        // The early payout helper shows its dialog as soon as the screen starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownHelperFinishesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefsSubActivity.class)
                .putExtra(PrefsSubActivity.SUB_ACTIVITY_HELPER, "no_such_helper");
        // Only create() is run; an unknown helper already finishes the screen at that point.
        assertTrue(Robolectric.buildActivity(PrefsSubActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void dismissingEarlyPayoutHelpClosesTheScreen() {
        PrefsSubActivity activity = start("earlypayout_settings_help_helper");
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the work posted by the dismissal run before checking that the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsDialogLoadsItsPageAndShowsProgressUntilLoaded() {
        PrefsSubActivity activity = start("settings_general_help_helper");
        Preference gtac = activity.findPreference("preferencescreen_help_gtac");
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        // The terms preference is found by identity among the list adapter's items and clicked by
        // position, which stands in for a tap on it.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == gtac) {
                list.performItemClick(null, i, adapter.getItemId(i));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView webView = dialog.findViewById(R.id.dialog_help_webview);
        View progress = dialog.findViewById(R.id.dialog_help_progres);
        assertEquals(AppUrls.portal().getHelpGtac(), shadowOf(webView).getLastLoadedUrl());
        // The progress view stays visible until the web view's client reports the page finished.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The lifecycle callback is called by hand, which then hides progress and shows the web
        // view.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, AppUrls.portal().getHelpGtac());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    private static PrefsSubActivity open(HomeActivitySWVBGR home, int menuId, String helper) {
        // clickMenuItem returns true only when the activity handled the menu item.
        assertTrue(shadowOf(home).clickMenuItem(menuId));
        // The started intent is only recorded, so the test builds the help screen from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrefsSubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(helper, intent.getStringExtra(PrefsSubActivity.SUB_ACTIVITY_HELPER));
        PrefsSubActivity activity = Robolectric.buildActivity(PrefsSubActivity.class, intent).setup().get();
        // Runs the work posted during setup, such as showing a dialog, before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        return activity;
    }

    private static PrefsSubActivity start(String helper) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefsSubActivity.class)
                .putExtra(PrefsSubActivity.SUB_ACTIVITY_HELPER, helper);
        PrefsSubActivity activity = Robolectric.buildActivity(PrefsSubActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
