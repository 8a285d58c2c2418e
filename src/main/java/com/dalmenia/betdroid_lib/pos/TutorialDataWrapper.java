/*
 * Pairs a string key with a list of TutorialData; the no-argument constructor leaves both null for
 * the setters to fill, and the two-argument one stores the given references without copying.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.List;

public class TutorialDataWrapper {

    private String key;

    private List<TutorialData> tutorialDataList;

    public TutorialDataWrapper() {
    }

    public String getKey() {
        return key;
    }

    public List<TutorialData> getTutorialDataList() {
        return tutorialDataList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTutorialDataList(List<TutorialData> tutorialDataList) {
        this.tutorialDataList = tutorialDataList;
    }

    public TutorialDataWrapper(String key, List<TutorialData> tutorialDataList) {
        this.key = key;
        this.tutorialDataList = tutorialDataList;
    }
}
