package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns entry details into one EntryLeg per leg, each carrying only the wagers for that leg.
 */
public class EntryDetailsViewModel {
    public List<EntryLeg> entryLegs = new ArrayList<>();
    private GetEntryDetails getEntryDetails;
    private int entrySeq;
    private int entryId;

    public EntryDetailsViewModel(GetEntryDetails getEntryDetails, int entrySeq) {
        this.getEntryDetails = getEntryDetails;
        this.entrySeq = entrySeq;
        // entryLegs is filled here, so this constructor returns a ready list.
        getEntryDetails();
    }

    /**
     * Keeps wagers whose leg number equals leg, in their original order. If none match, the result
     * is an empty list.
     */
    private List<Wager> getWagerList(GetEntryDetails getEntryDetails,int leg){
        List<Wager> wagerList = new ArrayList<>();
        for( Wager wager:getEntryDetails.getWagers()){
            if(wager.getLeg() == leg){
                wagerList.add(wager);
            }
        }
        return wagerList;
    }

    /**
     * Previous legs come first in the given order, and the current leg, flagged true, comes last
     * if present. The list is not cleared, so calling this again appends every leg a second time.
     */
    public void getEntryDetails() {
        for (CurrentLeg leg : getEntryDetails.getPreviousLegs()) {
            entryLegs.add(new EntryLeg(getEntryDetails.getContest(), leg, false, entrySeq,getWagerList(getEntryDetails,leg.getLeg())));
        }
        if (getEntryDetails.getCurrentLeg() != null) {
            entryLegs.add(new EntryLeg(getEntryDetails.getContest(), getEntryDetails.getCurrentLeg(), true, entrySeq,getWagerList(getEntryDetails,getEntryDetails.getCurrentLeg().getLeg())));
        }
    }

    /**
     * Leaves the details null and entryLegs empty. Calling getEntryDetails() on such an instance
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
