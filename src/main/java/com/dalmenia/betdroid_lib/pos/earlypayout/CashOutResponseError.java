package com.dalmenia.betdroid_lib.pos.earlypayout;

/**
 * One error of an early payout answer.
 */
public class CashOutResponseError {
}
