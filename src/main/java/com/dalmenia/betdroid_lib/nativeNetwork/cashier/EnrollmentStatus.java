package com.dalmenia.betdroid_lib.nativeNetwork.cashier;

/**
 * A player's enrolment with a cashier service (Play+): the server's strings are these names.
 * Unknown: the service could not be asked.
 */
public enum EnrollmentStatus {
    Enrolled,
    NotEnrolled,
    Unknown
}
