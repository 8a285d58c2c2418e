/*
 * Holds feedback and app-rating settings: two switches, a cancel limit, primary and CC recipient
 * addresses split into general and positive variants, and a list of RateAppFeedbackConfig entries.
 * Every setter stores its argument as given except setCfg, which takes JSON text and parses it
 * with Gson, so that list is built here rather than passed in.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.RateAppFeedbackConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedbackConfig {

    private volatile boolean enable;
    private volatile boolean enableRateAppMenuItem;
    private volatile int maxCancelCount;
    private volatile String feedbackEmail;
    private volatile String feedbackEmailPositive;
    private ArrayList<String> feedbackCCEmails;
    private ArrayList<String> feedbackCCEmailsPositive;
    private volatile ArrayList<RateAppFeedbackConfig> cfg;

    /**
     * Null until setCfg has parsed a JSON array; the returned list is the stored one, not a copy.
     */
    public ArrayList<RateAppFeedbackConfig> getCfg() {
        return cfg;
    }

    public ArrayList<String> getFeedbackCCEmails() {
        return feedbackCCEmails;
    }

    public ArrayList<String> getFeedbackCCEmailsPositive() {
        return feedbackCCEmailsPositive;
    }

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public String getFeedbackEmailPositive() {
        return feedbackEmailPositive;
    }

    public int getMaxCancelCount() {
        return maxCancelCount;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isEnableRateAppMenuItem() {
        return enableRateAppMenuItem;
    }

    /**
     * The anonymous TypeToken keeps the element type at runtime, so Gson builds
     * RateAppFeedbackConfig objects and, for a List target, an ArrayList that fits the field. Null
     * input stores null, and malformed JSON throws JsonSyntaxException before the assignment,
     * leaving the previous list in place.
     */
    public void setCfg(String cfg) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<RateAppFeedbackConfig>>() {
        }.getType();
        this.cfg = gson.fromJson(cfg, type);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnableRateAppMenuItem(boolean enableRateAppMenuItem) {
        this.enableRateAppMenuItem = enableRateAppMenuItem;
    }

    public void setFeedbackCCEmails(ArrayList<String> feedbackCCEmails) {
        this.feedbackCCEmails = feedbackCCEmails;
    }

    public void setFeedbackCCEmailsPositive(ArrayList<String> feedbackCCEmailsPositive) {
        this.feedbackCCEmailsPositive = feedbackCCEmailsPositive;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    public void setFeedbackEmailPositive(String feedbackEmailPositive) {
        this.feedbackEmailPositive = feedbackEmailPositive;
    }

    public void setMaxCancelCount(int maxCancelCount) {
        this.maxCancelCount = maxCancelCount;
    }
}
