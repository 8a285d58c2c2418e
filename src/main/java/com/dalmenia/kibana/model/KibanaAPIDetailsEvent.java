package com.dalmenia.kibana.model;

/**
 * Details of an API call.
 */
public class KibanaAPIDetailsEvent {
}
