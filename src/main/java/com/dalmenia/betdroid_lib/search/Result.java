package com.dalmenia.betdroid_lib.search;

/**
 * One result of a market that a bet can be placed on (e.g. "Home" in a match-winner market),
 * equal to another with the same id.
 */
public class Result {

    private Long id;
    private String name;

    public Result(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Result && id != null && id.equals(((Result) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
