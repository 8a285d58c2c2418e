package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

/**
 * The password rules of PasswordRuleFrameView. A rule passes when its expression is found in the
 * password, except SplCharacterRule, whose expression finds the characters a password must not
 * hold. The length and name rules are checked against the limits and names set on them.
 */
public enum ValidationType {
    NumberRule("\ue0f0", "[0-9]"),
    UpperLowerRule("\ue0f0", "^(?=.*[a-z])(?=.*[A-Z])"),
    MinMaxlengthRule("\ue0f0", ""),
    SplCharacterRule("\ue0f0", "[\\s<>&'\"]"),
    EmailNameRule("\ue0f0", "");

    private final String fontIcon;
    private final String regularExpression;
    private int minLength;
    private int maxLength;
    private String userName;
    private String useremail;

    ValidationType(String fontIcon, String regularExpression) {
        this.fontIcon = fontIcon;
        this.regularExpression = regularExpression;
    }

    public String getFontIcon() {
        return fontIcon;
    }

    public String getRegularExpression() {
        return regularExpression;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }
}
