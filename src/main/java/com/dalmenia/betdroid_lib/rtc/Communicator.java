package com.dalmenia.betdroid_lib.rtc;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.Map;

/**
 * Shows a tutorial (a coach mark over a target view) once all of its rules have happened, until
 * the user is done with it. States: 0 waiting for the rules, 6 shown (the dialog's start state),
 * 3 done by "Got it" or by the user doing what it shows, 5 done by the action the dialog reports.
 * The state is kept across starts of the app, under the communicator's key.
 */
public abstract class Communicator implements AbstractCommunicatorDialog.RtcListener {

    public interface Listener {
        void onStateChanged(String key, int state);
    }

    static final int STATE_WAITING = 0;
    static final String TARGET_RULE_KEY = "TargetViewOnScreenRule";
    private static final String DIALOG_TAG = "communicator";

    private final String mKey;
    private final Listener mListener;
    Map<String, Rule> mRuleMap;
    private int mState;
    private AbstractCommunicatorDialog mDialog;

    public Communicator(String key, Listener listener) {
        mKey = key;
        mListener = listener;
        int state = prefs().getInt("rtc_state_" + key, STATE_WAITING);
        // A tutorial shown when the app ended is waiting again.
        mState = state == AbstractCommunicatorDialog.INIT_STATE ? STATE_WAITING : state;
        mRuleMap = createRules();
        mRuleMap.put(TARGET_RULE_KEY, createTargetViewOnScreenRule());
        for (Rule rule : mRuleMap.values()) {
            rule.mCommunicator = this;
        }
    }

    /**
     * The slider game's tutorial, for the home activity.
     */
    public static Communicator createSliderGameCommunicator(Listener listener) {
        return new SliderGameCommunicator(listener);
    }

    static SharedPreferences prefs() {
        return Prefs.getDefaultSharedPreferences(BetdroidApplication.instance());
    }

    public abstract AbstractCommunicatorDialog createDialog(HomeActivity homeActivity);

    public abstract Map<String, Rule> createRules();

    public TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return new TargetViewOnScreenRule();
    }

    public int getState() {
        return mState;
    }

    /**
     * A done state also closes the tutorial shown.
     */
    public void setState(int state) {
        mState = state;
        prefs().edit().putInt("rtc_state_" + mKey, state).apply();
        mListener.onStateChanged(mKey, state);
        if (mDialog != null && state != AbstractCommunicatorDialog.INIT_STATE && state != STATE_WAITING) {
            mDialog.notifyActionPerformed();
        }
    }

    public void onActivityStarted(HomeActivity activity) {
    }

    public void onActivityStopped(HomeActivity activity) {
        hideTutorial();
    }

    /**
     * Closes the tutorial shown; the communicator waits for its rules again.
     */
    public void hideTutorial() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * While waiting, shows the tutorial over the target view once every rule has happened.
     */
    void checkRules(HomeActivity activity) {
        if (mState != STATE_WAITING || activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        for (Rule rule : mRuleMap.values()) {
            if (!rule.happened(activity)) {
                return;
            }
        }
        View target = ((TargetViewOnScreenRule) mRuleMap.get(TARGET_RULE_KEY)).mTargetView;
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        Bundle args = new Bundle();
        args.putParcelable(AbstractCommunicatorDialog.TAG_RECTANGLE,
                new Rect(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight()));
        mDialog = createDialog(activity);
        mDialog.setArguments(args);
        mDialog.setCommunicationListener(this);
        activity.registerFragmentChangeListener(mDialog);
        activity.addUserInteractionListener(mDialog);
        setState(AbstractCommunicatorDialog.INIT_STATE);
        mDialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onShow(HomeActivity activity, AbstractCommunicatorDialog dialog) {
        dialog.open();
    }

    /**
     * The dialog's state at its end becomes the communicator's; a cancelled tutorial waits again.
     */
    @Override
    public void onDismiss(HomeActivity activity, AbstractCommunicatorDialog dialog) {
        mDialog = null;
        activity.removeUserInteractionListener(dialog);
        if (mState == AbstractCommunicatorDialog.INIT_STATE) {
            int state = dialog.getState();
            setState(state == AbstractCommunicatorDialog.INIT_STATE ? STATE_WAITING : state);
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
    }

    /**
     * The view the tutorial points at must be on the screen.
     */
    public class TargetViewOnScreenRule extends Rule {

        View mTargetView;

        public TargetViewOnScreenRule() {
            super(TARGET_RULE_KEY);
        }

        @Override
        public boolean happened(HomeActivity activity) {
            return mTargetView != null && mTargetView.isShown();
        }
    }
}
