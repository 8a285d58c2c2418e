/*
 * Binds the cash-out disclaimer row. In a bet-details context it tints the background. It wires
 * the terms link to start CommonWebViewActivity with the early payout terms URL, toggles the extra
 * text from a saved preference, and sets the icon glyph. The item keeps no per-row state and takes
 * its id from its identity hash.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * List row with the cash-out disclaimer: termsLink opens the early payout terms page,
 * anyChangesText appears only for one payout setting.
 */
public class CashOutDisclaimerItem implements RecyclerItem<CashOutDisclaimerItem.Holder, Object> {
    /**
     * Chooses the background: only BET_DETAILS changes it.
     */
    private final Initiator mInitiator;

    public enum Initiator { BETS_OVERVIEW, BET_DETAILS }

    public CashOutDisclaimerItem(Initiator initiator) {
        mInitiator = initiator;
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.CASH_OUT_DISCLAIMER;
    }

    @Override
    public boolean isValidHolder(Object holder) {
        return holder instanceof Holder;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public int getId() {
        // hashCode is not overridden, so ids follow object identity: a new instance with the same
        // initiator normally gets a different id.
        return hashCode();
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public void onBindViewHolder(final Holder holder, Object state, AdapterCallback callback, boolean isNextItemRelated, boolean isPrevItemRelated) {
        Context context = holder.itemView.getContext();

        // For BETS_OVERVIEW the background is not touched and keeps whatever the layout or an
        // earlier bind set.
        if (mInitiator == Initiator.BET_DETAILS) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.my_bet_details_summary));
        }

        holder.termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the clicked view's context to be a HomeActivity; any other
                // context throws ClassCastException on click.
                openHelpPage((HomeActivity)v.getContext());
            }
        });

        // Visible only when getPayoutAcceptAnyChanges returns 2.
        holder.anyChangesText.setVisibility(Prefs.getPayoutAcceptAnyChanges(context) == 2 ? View.VISIBLE : View.GONE);

        holder.icon.setText("\uEA63");
        // Attaching a listener makes the icon clickable, and taps on it are taken and ignored.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
    }

    private void openHelpPage(HomeActivity activity) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        // The URL travels under this literal extra key, read from AppUrls each time the link is
        // clicked.
        intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getHelpEarlyPayoutTac());
        activity.startActivity(intent);
    }

    /**
     * Views are looked up once, when the holder is created, and reused on every bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView termsLink;
        public TextView anyChangesText;
        public TextView icon;

        public Holder(View itemView) {
            super(itemView);
            termsLink = itemView.findViewById(R.id.cash_out_disclaimer_text1);
            anyChangesText = itemView.findViewById(R.id.cash_out_disclaimer_text2);
            icon = itemView.findViewById(R.id.cash_out_disclaimer_icon);
        }
    }
}
