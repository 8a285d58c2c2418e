package com.squareup.picasso;

/**
 * Stand-in for Picasso under its obfuscated name, for its nested LoadedFrom enum (a_2), whose
 * constants match Picasso.LoadedFrom of picasso 2.5.2 by name.
 */
public final class n_2 {

    private n_2() {
    }

    /** LoadedFrom: where an image came from. */
    public enum a_2 {
        MEMORY,
        DISK,
        NETWORK
    }
}
