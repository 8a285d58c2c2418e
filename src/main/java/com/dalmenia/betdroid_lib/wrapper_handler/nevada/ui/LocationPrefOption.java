/*
 * Lists the location preference choices, each with a display label, and valueOfString maps a label
 * back to its constant.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

public enum LocationPrefOption {
    Unknown("Unknown"),
    NoTracking("Don't locate"),
    OnDemand("Locate on demand"),
    Track("Track location"),
    NotSpecified("Not specified");

    private String value;

    LocationPrefOption(String value) {
        this.value = value;
    }

    /**
     * Matches labels case-insensitively: "track location" gives Track. An unmatched or null input
     * gives Unknown.
     */
    public static LocationPrefOption valueOfString(String value) {
        for (LocationPrefOption option : LocationPrefOption.values()) {
            if (option.getValue().equalsIgnoreCase(value)) {
                return option;
            }
        }
        return Unknown;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so this changes the label everywhere, including
     * what valueOfString matches.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves value null; every listed constant uses the String constructor instead.
     */
    LocationPrefOption() {}
}
