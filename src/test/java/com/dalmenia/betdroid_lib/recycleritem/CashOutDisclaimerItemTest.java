/*
 * Checks the cash-out disclaimer row in MyBetsExampleActivity's list. Tapping the title line opens
 * CommonWebViewActivity with the early payout terms URL. The second line stays hidden until the
 * shared preference payoutAcceptAnyChanges is 2 and the list is bound again.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.MyBetsExampleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashOutDisclaimerItemTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void titleOpensTermsAndSecondLineFollowsPayoutSetting() {
        MyBetsExampleActivity activity = Robolectric.setupActivity(MyBetsExampleActivity.class);
        RecyclerView list = activity.findViewById(R.id.my_bets_example_list);
        // setupActivity has already laid out the list, so the disclaimer row's views can be found.
        View text2 = list.findViewById(R.id.cash_out_disclaimer_text2);
        assertEquals(View.GONE, text2.getVisibility());

        list.findViewById(R.id.cash_out_disclaimer_text1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AppUrls.portal().getHelpEarlyPayoutTac(), started.getStringExtra("intent.extra.transferred.url"));

        // commit writes synchronously, so the rebind below reads the new value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("payoutAcceptAnyChanges", 2).commit();
        // notifyDataSetChanged only schedules a rebind; measuring and laying out the list runs it.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The second line is looked up again because the rebind may put the row into a different
        // view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.cash_out_disclaimer_text2).getVisibility());
    }
}
