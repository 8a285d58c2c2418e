package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A click: the feature it belongs to and the user's action.
 */
public class KibanaClickActionEvent {
    @Expose
    @SerializedName("feature")
    private String feature;
    @Expose
    @SerializedName("userAction")
    private String userAction;

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
