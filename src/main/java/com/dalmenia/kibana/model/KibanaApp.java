package com.dalmenia.kibana.model;

/**
 * The app section of the device fingerprint.
 */
public class KibanaApp {
}
