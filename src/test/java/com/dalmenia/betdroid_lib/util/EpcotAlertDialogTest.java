/*
 * Checks that EpcotAlertDialog's buttons and cancel icon close the dialog, and that its two
 * buttons reach the listener. show builds a dialog with a message, both buttons and a listener
 * that appends to clicks. It displays the dialog and returns the one Robolectric last saw shown,
 * so callers read views from the dialog actually on screen. clicks builds up across both dialogs
 * of the first test.
 */
package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EpcotAlertDialogTest {

    /**
     * Each click appends a tag, so the order of the calls can be checked as one string.
     */
    private final StringBuilder clicks = new StringBuilder();

    private Dialog show(HomeActivitySWVBGR home) {
        new EpcotAlertDialog.Builder(home)
                .message("Thank you")
                .negativeButton("Later")
                .positiveButton("OK")
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        clicks.append("positive;");
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        clicks.append("negative;");
                    }
                }).build().show();
        // The built dialog object is not kept; Robolectric's latest dialog is the one just shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buttonsCloseTheDialogAndReachTheListener() {
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();

        Dialog dialog = show(home);
        // With no title given, the header layout is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_header_layout).getVisibility());
        assertEquals("Thank you", ((TextView) dialog.findViewById(R.id.dialog_desc_tv)).getText().toString());
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());

        dialog = show(home);
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // One dialog was closed with each button, positive first and then negative.
        assertEquals("positive;negative;", clicks.toString());
    }

    @Test
    public void cancelIconClosesTheDialog() {
        new EpcotAlertDialog.Builder(Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get())
                .message("Thank you").showCancelIcon(true).build().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel_iv).performClick();
        assertFalse(dialog.isShowing());
    }
}
