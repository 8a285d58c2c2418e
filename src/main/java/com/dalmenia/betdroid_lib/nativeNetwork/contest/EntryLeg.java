package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Contest;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;

import java.util.List;

/**
 * One leg of an entry with the entry's wagers on it: a row of the entry details.
 */
public class EntryLeg implements Parcelable {

    private Contest contest;
    private CurrentLeg leg;
    private boolean isCurrentLeg;
    private int entrySeq;
    private List<Wager> wagers;

    public EntryLeg(Contest contest, CurrentLeg leg, boolean isCurrentLeg, int entrySeq, List<Wager> wagers) {
        this.contest = contest;
        this.leg = leg;
        this.isCurrentLeg = isCurrentLeg;
        this.entrySeq = entrySeq;
        this.wagers = wagers;
    }

    public Contest getContest() {
        return contest;
    }

    public CurrentLeg getLeg() {
        return leg;
    }

    public List<Wager> getWagers() {
        return wagers;
    }

    public boolean isCurrentLeg() {
        return isCurrentLeg;
    }

    public boolean hasPicks() {
        return !wagers.isEmpty();
    }

    /** The entry may still make its picks for this leg in the app (the server says). */
    public boolean canSubmitPicks() {
        return leg.isCanSubmitPicks();
    }

    /** The entry's picks for this leg can only be made at a betting window (the server says). */
    public boolean eposPicksRequired() {
        return leg.isEposPicksRequired();
    }

    public String legDesc() {
        return leg.getLegDesc();
    }

    /** "3 picks" (the picks over the leg's wagers) or "No picks". */
    public String picksDesc() {
        int picks = 0;
        for (Wager wager : wagers) {
            picks += wager.getDetails().size();
        }
        return picks == 0 ? "No picks" : picks == 1 ? "1 pick" : picks + " picks";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contest, flags);
        dest.writeParcelable(leg, flags);
        dest.writeByte((byte) (isCurrentLeg ? 1 : 0));
        dest.writeInt(entrySeq);
        dest.writeTypedList(wagers);
    }

    protected EntryLeg(Parcel in) {
        contest = in.readParcelable(Contest.class.getClassLoader());
        leg = in.readParcelable(CurrentLeg.class.getClassLoader());
        isCurrentLeg = in.readByte() != 0;
        entrySeq = in.readInt();
        wagers = in.createTypedArrayList(Wager.CREATOR);
    }

    public static final Creator<EntryLeg> CREATOR = new Creator<EntryLeg>() {
        @Override
        public EntryLeg createFromParcel(Parcel in) {
            return new EntryLeg(in);
        }

        @Override
        public EntryLeg[] newArray(int size) {
            return new EntryLeg[size];
        }
    };
}
