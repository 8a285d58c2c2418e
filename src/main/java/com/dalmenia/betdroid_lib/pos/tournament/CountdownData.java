/*
 * Holds the sport, region, event and league ids and the two TournamentParticipant sides of a
 * countdown, and copies them to and from an AbstractParcel. writeToAbstractParcel and the
 * AbstractParcel constructor must handle the same fields in the same order, because the parcel
 * carries no field names. Each participant is preceded by a presence marker string.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

public class CountdownData {

    private Long sportId;
    private Long regionId;
    private Long eventId;
    private Long leagueId;
    private TournamentParticipant participantLeft;
    private TournamentParticipant participantRight;

    public Long getEventId() {
        return eventId;
    }
    public Long getLeagueId() {
        return leagueId;
    }
    public TournamentParticipant getParticipantLeft() {
        return participantLeft;
    }
    public TournamentParticipant getParticipantRight() {
        return participantRight;
    }
    public Long getRegionId() {
        return regionId;
    }
    public Long getSportId() {
        return sportId;
    }
    /**
     * A countdown counts as usable only when an event id is set, and
     * TournamentData.isShowCountdown depends on this check.
     */
    public boolean isEventIdExist() {
        return eventId != null;
    }
    /**
     * True only if both sides are set and each has a region other than -1. A participant built
     * with the no-argument constructor keeps regionId -1 and fails this check.
     */
    public boolean isParticipantsCorrect() {
        return participantLeft != null && participantLeft.isRegionExist()
                && participantRight != null && participantRight.isRegionExist();
    }
    public void setEventId(Long id) {
        this.eventId = id;
    }
    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }
    public void setParticipantLeft(TournamentParticipant participant) {
        this.participantLeft = participant;
    }
    public void setParticipantRight(TournamentParticipant participant) {
        this.participantRight = participant;
    }
    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    // /////////////////////////////////////////////////////////////////////
    // AbstractParcel
    // /////////////////////////////////////////////////////////////////////
    public void writeToAbstractParcel(AbstractParcel dest) {
        // The four ids are written first, as Long objects, in the same order the parcel
        // constructor reads them back.
        dest.writeLongObj(sportId);
        dest.writeLongObj(regionId);
        dest.writeLongObj(eventId);
        dest.writeLongObj(leagueId);

        //participantLeft
        if ( participantLeft != null){
            // A non-null marker tells the reader that a participant's fields follow. A null marker
            // means the participant is absent, and nothing more is written for it.
            dest.writeString("");
            participantLeft.writeToAbstractParcel(dest);
        } else {
            dest.writeString(null);
        }
        //participantRight
        if ( participantRight != null){
            dest.writeString("");
            participantRight.writeToAbstractParcel(dest);
        } else {
            dest.writeString(null);
        }
    }

    /**
     * Reads fields back in exactly the order writeToAbstractParcel wrote them. A null marker
     * leaves that participant null.
     */
    public CountdownData(AbstractParcel source) {
        sportId = source.readLongObj();
        regionId = source.readLongObj();
        eventId = source.readLongObj();
        leagueId = source.readLongObj();

        //participantLeft
        if ( source.readString() != null){
            participantLeft = new TournamentParticipant(source);
        }
        //participantRight
        if ( source.readString() != null){
            participantRight = new TournamentParticipant(source);
        }

    }

    public CountdownData(){}
}
