package com.dalmenia.betdroid_lib;

/**
 * One entry of the rate-app feedback settings (FeedbackConfig.getCfg); the app reads none of its
 * values yet.
 */
public class RateAppFeedbackConfig {
}
