package com.dalmenia.betdroid_lib.ui.dialog;

import com.dalmenia.betdroid_lib.R;

/**
 * The information dialogs the app shows, each with its title and message.
 */
public enum Dialogs {
    REMINDER(R.string.reminder_dialog_title, R.string.reminder_dialog_message);

    private final int mTitleId;
    private final int mMessageId;

    Dialogs(int titleId, int messageId) {
        mTitleId = titleId;
        mMessageId = messageId;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public int getMessageId() {
        return mMessageId;
    }
}
