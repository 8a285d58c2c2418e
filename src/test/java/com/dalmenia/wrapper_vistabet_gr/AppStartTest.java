/*
 * Checks that Robolectric's application is the brand's BetdroidApplicationWrapper and that its
 * startup set up the shared singletons. These are the BrandConfig2 brand config, AppHelper and
 * InitializeManager, with HomeActivitySWVBGR as the home activity. The test then resolves the
 * package's launch intent and checks that the activity it names reaches the resumed state with its
 * home content container.
 */
package com.dalmenia.wrapper_vistabet_gr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brandconfig.BrandConfig2;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsUpBrandAndLauncherResumes() {
        // Robolectric creates the application before the test runs, so its onCreate has already
        // set up the singletons checked below.
        BetdroidApplication app = (BetdroidApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BetdroidApplicationWrapper);
        assertSame(app, BetdroidApplication.instance());
        assertTrue(app.getBrandConfig() instanceof BrandConfig2);
        assertNotNull(AppHelper.getInstance());
        assertNotNull(InitializeManager.getInstance());
        assertSame(HomeActivitySWVBGR.class, AppHelper.getInstance().getHomeActivityClass());
        // The launch intent comes from the package manager's launcher entry. Comparing its class
        // with AppHelper's home class ties that entry to the class the app uses as home.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivitySWVBGR.class.getName(), launch.getComponent().getClassName());
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class, launch).setup().get();
        // setup() drives the activity up to resumed, and isAtLeast accepts that state or any later
        // one.
        assertTrue(home.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertNotNull(home.findViewById(R.id.home_content_container));
    }
}
