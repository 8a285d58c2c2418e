/*
 * Immutable value built once from its four settings. Gson reads the final fields directly, taking
 * each JSON key from a BwinConstants parameter name rather than from the field name.
 */
package com.dalmenia.betdroid_lib.settings;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.google.gson.annotations.SerializedName;

/**
 * The user's betting settings, as the POS server stores them.
 */
public class BettingSettings {

    /**
     * The keys come only from these annotations, so renaming a field leaves the JSON unchanged.
     */
    @SerializedName(BwinConstants.PARAM_NAME_ODDS_FORMAT)
    private final String oddsFormat;
    /**
     * A primitive, so it is always written, as 0.0 when no stake was passed.
     */
    @SerializedName(BwinConstants.PARAM_NAME_DEFAULT_STAKE)
    private final double defaultStake;
    @SerializedName(BwinConstants.PARAM_NAME_ACCEPT_ODDS_CHANGES)
    private final boolean acceptOddChanges;
    @SerializedName(BwinConstants.PARAM_NAME_EARLY_PAYOUT_CHANGES)
    private final boolean acceptEarlyPayoutChanges;

    public BettingSettings(String oddsFormat, double defaultStake, boolean acceptOddChanges,
                           boolean acceptEarlyPayoutChanges) {
        this.oddsFormat = oddsFormat;
        this.defaultStake = defaultStake;
        this.acceptOddChanges = acceptOddChanges;
        this.acceptEarlyPayoutChanges = acceptEarlyPayoutChanges;
    }
}
