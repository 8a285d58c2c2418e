/*
 * Turns a GetEntryDetails result into a list of EntryLeg rows, one for each previous leg followed
 * by one for the current leg, each paired with the wagers placed on that leg.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;

import java.util.ArrayList;
import java.util.List;

public class EntryDetailsViewModel {
    public List<EntryLeg> entryLegs = new ArrayList<>();
    private GetEntryDetails entryDetails;
    private int entrySeq;
    private int entryId;

    public EntryDetailsViewModel(GetEntryDetails entryDetails, int entrySeq) {
        this.entryDetails = entryDetails;
        this.entrySeq = entrySeq;
        fillEntryLegs();
    }

    /**
     * Keeps the wagers whose leg number equals the given leg, in their original order; for wagers
     * on legs 1, 2 and 1 and a requested leg of 1, it returns the first and the third.
     */
    private List<Wager> getWagerList(GetEntryDetails entryDetails,int leg){
        List<Wager> wagerList = new ArrayList<>();
        for( Wager wager:entryDetails.getWagers()){
            if(wager.getLeg() == leg){
                wagerList.add(wager);
            }
        }
        return wagerList;
    }

    /**
     * Previous legs are flagged false and the current leg true. Rows are appended without
     * clearing, so a second call duplicates every leg.
     */
    public void fillEntryLegs() {
        for (CurrentLeg leg : entryDetails.getPreviousLegs()) {
            entryLegs.add(new EntryLeg(entryDetails.getContest(), leg, false, entrySeq,getWagerList(entryDetails,leg.getLeg())));
        }
        // With no current leg, only the previous legs are listed.
        if (entryDetails.getCurrentLeg() != null) {
            entryLegs.add(new EntryLeg(entryDetails.getContest(), entryDetails.getCurrentLeg(), true, entrySeq,getWagerList(entryDetails,entryDetails.getCurrentLeg().getLeg())));
        }
    }

    /**
     * Leaves the details null and entryLegs empty. Calling fillEntryLegs() on such an instance
     * throws.
     */
    public EntryDetailsViewModel(int entryId, int entrySeq) {
        this.entryId = entryId;
        this.entrySeq = entrySeq;
    }

    public List<EntryLeg> getEntryLegs() {
        return entryLegs;
    }

    public void setEntryLegs(List<EntryLeg> entryLegs) {
        this.entryLegs = entryLegs;
    }
}
