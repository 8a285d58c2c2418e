package com.dalmenia.betdroid_lib.pos;

/**
 * A sport's market template, the market a list shows for its events (Gson).
 */
public class MarketTemplate {

    private int id;
    private String name;

    public MarketTemplate(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
