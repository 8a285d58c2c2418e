package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Settings block read from config; the app reads none of its values yet.
 */
public class OSPrimersConfig {
}
