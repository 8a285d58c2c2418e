package com.dalmenia.kibana.model;

/**
 * A CCB event.
 */
public class KibanaCCBEvent {
}
