/*
 * Checks that setting null text on a TextViewReplaceYear, after text containing {year}, leaves the
 * view showing an empty string.
 */
package com.dalmenia.betdroid_lib.ui.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewReplaceYearTest {

    @Test
    public void nullTextClearsTheView() {
        TextViewReplaceYear view = new TextViewReplaceYear(RuntimeEnvironment.getApplication());
        view.setText("Season {year}");
        view.setText(null);
        assertEquals("", view.getText().toString());
    }
}
