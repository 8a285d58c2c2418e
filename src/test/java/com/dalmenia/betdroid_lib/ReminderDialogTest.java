/*
 * Drives the reminder dialog on Robolectric's paused main-looper clock. The setup is a brand
 * config that forces the reminder on, a new InitializeManager started for the application, and a
 * home activity whose fragment manager holds the dialog. Each check moves the clock forward and
 * then looks up the fragment tagged current_dialog_fragment. The checks therefore build one
 * running timeline, and their order matters.
 */
package com.dalmenia.betdroid_lib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReminderDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Runs every main-looper task that falls due within the given minutes, then returns the dialog
     * under that tag, or null if none is shown.
     */
    private static DialogFragment reminderAfter(FragmentManager fragments, int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        return (DialogFragment) fragments.findFragmentByTag("current_dialog_fragment");
    }

    @Test
    public void reminderComesHourlyAndPausesWhileShown() {
        BetdroidApplication app = (BetdroidApplication) RuntimeEnvironment.getApplication();
        // The anonymous subclass overrides only isShowReminderDialog, so the reminder is on for
        // this test.
        app.mBrandConfig = new BrandConfig() {
            @Override
            public boolean isShowReminderDialog() {
                return true;
            }
        };
        // A new manager replaces the shared instance before start, so its hourly timer counts from
        // this test's clock.
        InitializeManager manager = new InitializeManager();
        InitializeManager.setInstance(manager);
        manager.start(app);
        FragmentManager fragments = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get()
                .getSupportFragmentManager();

        // Timeline: no dialog at 59 minutes, one at 60, and the same object still shown 180
        // minutes later, so no second reminder stacks while one is open.
        assertNull(reminderAfter(fragments, 59));
        DialogFragment reminder = reminderAfter(fragments, 1);
        assertNotNull(reminder);
        assertSame(reminder, reminderAfter(fragments, 180));

        // Dismissing restarts the hour: none 59 minutes later, one at 60.
        reminder.dismiss();
        assertNull(reminderAfter(fragments, 59));
        assertNotNull(reminderAfter(fragments, 1));

        // resetReminderDialog also restarts the hour from the moment of the reset.
        manager.resetReminderDialog();
        assertNull(reminderAfter(fragments, 59));
        assertNotNull(reminderAfter(fragments, 1));
    }
}
