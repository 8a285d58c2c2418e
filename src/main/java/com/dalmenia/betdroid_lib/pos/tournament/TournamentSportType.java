package com.dalmenia.betdroid_lib.pos.tournament;

/**
 * A sport type of a tournament (type only so far).
 */
public class TournamentSportType {
}
