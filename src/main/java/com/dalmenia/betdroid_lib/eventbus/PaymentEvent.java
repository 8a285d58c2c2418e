package com.dalmenia.betdroid_lib.eventbus;

/**
 * Posted on the app's event bus to bring the payment screen back to its payment options.
 */
public class PaymentEvent {
}
