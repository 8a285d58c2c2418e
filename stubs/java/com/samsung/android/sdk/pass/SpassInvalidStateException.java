package com.samsung.android.sdk.pass;

/**
 * Stand-in for the Samsung Pass SDK's state exception (a = its type).
 */
public class SpassInvalidStateException extends IllegalStateException {

    private final int mType;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        mType = type;
    }

    public int a() {
        return mType;
    }
}
