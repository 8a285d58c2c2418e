/*
 * Builds a feedback email and sends it on a background thread through PosManager, then reports
 * success or failure to an optional listener. The recipient comes from an address template with a
 * language placeholder. The sender falls back to the recipient when the user's address is missing.
 * The body is the sanitized, upper-cased feedback followed by one key: value line per extra entry.
 */
package com.dalmenia.betdroid_lib.util;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * This class is responsible to compose Email Feedback message. Also it uses an implementation to real email sender.
 *
 */
public class EmailFeedbackSender {

    private static final String SUBJECT = "App Rating";
    private SendListener sendListener;

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void send(final String feedBack, final Map<String, String> additionalInfo, String emailAddresses, final ArrayList<String> ccEmailAddresses) {
        // extract TO and FROM addresses; if the user's address is not available, the TO address is used as FROM
        final String to = allocateAddress(emailAddresses);
        String from = null;
        try {
            // Any exception while reading user data is swallowed, which leaves from null so that
            // the fallback below applies.
            from = BetdroidApplication.instance().getUserData().getEmailAddress();
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(from))
            from = to;

        // send email in a separate thread
        final String finalFrom = from;
        Thread sendEmailThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // additionalInfo must be non-null, or supplementFeedback throws on this worker
                // thread.
                EmailData data = new EmailData(new String[]{to}, finalFrom, SUBJECT, supplementFeedback(feedBack, additionalInfo));
                if (ccEmailAddresses != null) {
                    data.setCc(ccEmailAddresses.toArray(new String[ccEmailAddresses.size()]));
                }
                boolean isSentEmailSuccess = PosManager.instance().sendEmail(data);
                // The listener is called on this worker thread, not on the main thread.
                if (sendListener != null) {
                    sendListener.onSendingFinish(isSentEmailSuccess ? SendStatus.SUCCESS : SendStatus.FAIL);
                }
            }
        });
        sendEmailThread.start();

    }

    /**
     * replaceAll treats XX as a regex and replaces every occurrence, not only the first; a null
     * addresses argument throws in the caller's thread before the worker starts.
     */
    private String allocateAddress(String addresses) {
        // replace the "XX" placeholder with the language prefix of the current locale
        return addresses.replaceAll("XX", BwinLanguage.getLanguagePrefix());
    }

    /**
     * Example: "<a>[b]" becomes "(a)(b)", and null becomes an empty string; supplementFeedback
     * then upper-cases the result.
     */
    private static String replaceWrongSymbols(String in) {
        return in == null ? "" : in.replaceAll("<|\\[", "(").replaceAll(">|]", ")");
    }

    private String supplementFeedback(String originText, Map<String, String> additionalInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(replaceWrongSymbols(originText).toUpperCase());

        sb.append(System.getProperty("line.separator"));
        sb.append(System.getProperty("line.separator"));
        sb.append("Additional information:");
        sb.append(System.getProperty("line.separator"));
        sb.append(System.getProperty("line.separator"));

        // Entries appear in the map's own iteration order, and a null value is appended as the
        // text null.
        for (Map.Entry<String, String> pairs : additionalInfo.entrySet()) {
            String key = pairs.getKey();
            String value = pairs.getValue();
            sb.append(key).append(": ").append(value);
            sb.append(System.getProperty("line.separator"));
        }

        return sb.toString();
    }

    public interface SendListener {
        void onSendingFinish(SendStatus sendStatus);
    }

    public enum SendStatus {
        SUCCESS, FAIL;
    }

}
