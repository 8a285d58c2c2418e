package com.dalmenia.kibana.model;

/**
 * The network section of the device fingerprint.
 */
public class KibanaNetwork {
}
