/*
 * Describes a league group with a group name, a title, separate main and live sport, region and
 * league ids, and a list of participants, and copies all of it to and from an AbstractParcel.
 * Writing and reading follow the same order: two strings, six ids, then a participant count
 * followed by that many participants, each serialised by TournamentParticipant.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

import java.util.ArrayList;
import java.util.List;

public class TournamentsLeague {

    private String groupName;
    private String titleString;

    /**
     * The ids come in main and live pairs for sport, region and league, and each is kept
     * separately.
     */
    private Long mainSportId;
    private Long liveSportId;
    private Long mainRegionId;
    private Long liveRegionId;
    private Long mainLeagueId;
    private Long liveLeagueId;

    private List<TournamentParticipant> participants;

    public TournamentsLeague() {
        super();
    }

    public String getGroupName() {
        return groupName;
    }

    public Long getLiveLeagueId() {
        return liveLeagueId;
    }
    public Long getLiveRegionId() {
        return liveRegionId;
    }
    public Long getLiveSportId() {
        return liveSportId;
    }
    public Long getMainLeagueId() {
        return mainLeagueId;
    }
    public Long getMainRegionId() {
        return mainRegionId;
    }
    public Long getMainSportId() {
        return mainSportId;
    }

    public List<TournamentParticipant> getParticipants() {
        return participants;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLiveLeagueId(Long liveLeagueId) {
        this.liveLeagueId = liveLeagueId;
    }
    public void setLiveRegionId(Long liveRegionId) {
        this.liveRegionId = liveRegionId;
    }
    public void setLiveSportId(Long liveSportId) {
        this.liveSportId = liveSportId;
    }
    public void setMainLeagueId(Long mainLeagueId) {
        this.mainLeagueId = mainLeagueId;
    }
    public void setMainRegionId(Long mainRegionId) {
        this.mainRegionId = mainRegionId;
    }
    public void setMainSportId(Long mainSportId) {
        this.mainSportId = mainSportId;
    }

    public void setParticipants(List<TournamentParticipant> participants) {
        this.participants = participants;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    // /////////////////////////////////////////////////////////////////////
    // AbstractParcel
    // /////////////////////////////////////////////////////////////////////

    public void writeToAbstractParcel(AbstractParcel dest) {
        dest.writeString(groupName);
        dest.writeString(titleString);

        // The six ids are written as main then live for sport, region and league, the same
        // sequence the constructor reads back.
        dest.writeLongObj(mainSportId);
        dest.writeLongObj(liveSportId);
        dest.writeLongObj(mainRegionId);
        dest.writeLongObj(liveRegionId);
        dest.writeLongObj(mainLeagueId);
        dest.writeLongObj(liveLeagueId);

        // A null participant list is written as count -1 with no entries, and an empty list as 0,
        // so the reader can tell the two apart.
        int numberOfItem = participants != null ? participants.size() : -1;
        dest.writeInt(numberOfItem);

        // With count -1 the loop body never runs, so a null participants list is never
        // dereferenced.
        for (int i = 0; i < numberOfItem; i++) {
            participants.get(i).writeToAbstractParcel(dest);
        }
    }

    /**
     * Rebuilds a league from a parcel positioned where writeToAbstractParcel began. Participants
     * are read last.
     */
    public TournamentsLeague(AbstractParcel source) {
        groupName = source.readString();
        titleString = source.readString();

        mainSportId = source.readLongObj();
        liveSportId = source.readLongObj();
        mainRegionId = source.readLongObj();
        liveRegionId = source.readLongObj();
        mainLeagueId = source.readLongObj();
        liveLeagueId = source.readLongObj();

        // For example, a count of 2 reads two TournamentParticipant records in a row into a list
        // sized 2, while -1 restores null.
        int numberOfItem = source.readInt();
        if (numberOfItem >= 0) {
            participants = new ArrayList<TournamentParticipant>(numberOfItem);
            for (int i = 0; i < numberOfItem; i++) {
                participants.add(new TournamentParticipant(source));
            }
        } else {
            participants = null;
        }
    }
}
