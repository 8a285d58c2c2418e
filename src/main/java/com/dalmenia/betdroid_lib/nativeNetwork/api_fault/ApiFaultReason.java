package com.dalmenia.betdroid_lib.nativeNetwork.api_fault;

/**
 * The "Reason" of an ApiFaultException2 answer; each name equals the server's string. The
 * constants travel in parcels by ordinal, so new ones go at the end.
 */
public enum ApiFaultReason {
    NotAuthorized,
    InvalidPlayerSession,
    InvalidCredentials,
    PasswordLength,
    DuplicatePassword,
    PasswordHistory,
    AccountLocked,
    AccountNoAW,
    AccountDisabled,
    EmailAddressInUse,
    ServiceFault,
    /** The login was refused because the password has expired; the fault carries its Rule. */
    PasswordExpired,
    /** The login was refused until the player gives an e-mail address. */
    EmailRequired
}
