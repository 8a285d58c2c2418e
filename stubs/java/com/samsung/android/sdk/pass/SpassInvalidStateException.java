package com.samsung.android.sdk.pass;

/**
 * Stand-in for the Samsung Pass SDK's state exception.
 */
public class SpassInvalidStateException extends IllegalStateException {

    private final int mType;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
