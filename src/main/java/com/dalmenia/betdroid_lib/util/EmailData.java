package com.dalmenia.betdroid_lib.util;

/**
 * One e-mail to be sent through the POS server: addresses, subject and text.
 */
public class EmailData {

    private final String[] to;
    private final String from;
    private final String subject;
    private final String body;
    private String[] cc;

    public EmailData(String[] to, String from, String subject, String body) {
        this.to = to;
        this.from = from;
        this.subject = subject;
        this.body = body;
    }

    public void setCc(String[] cc) {
        this.cc = cc;
    }
}
