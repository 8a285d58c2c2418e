/*
 * Drives a slider-game tutorial from rules that watch the slider view, the shown event and the
 * login count. Slider callbacks, collapse changes and event loads update a rule's inputs and then
 * ask that rule to recheck against the current activity. While the state is still INIT_STATE, a
 * rule that has not happened hides the tutorial instead. Scroll and visibility listeners are added
 * in onActivityStarted and removed in onActivityStopped. The rule fields are null until
 * createRules runs.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.view.MotionEvent;
import android.view.View;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.slidergamelib.SliderGameScrollListener;
import com.dalmenia.slidergamelib.SliderGameView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SliderGameCommunicator extends Communicator implements SliderGameScrollListener {

    public static final String KEY = "SliderGameCommunicator";

    private SliderViewStateRule mSliderViewStateRule;
    private EventDetailsRule mEventDetailsRule;
    private LoginCountRule mLoginCountRule;

    private Event mEvent;

    public SliderGameCommunicator(Listener listener) {
        super(KEY, listener);
    }

    @Override
    public AbstractCommunicatorDialog createDialog(HomeActivity homeActivity) {
        return new SliderGameCommDialog();
    }

    /**
     * Creates and keeps the three rules in fields so other methods can feed them input directly,
     * and returns them in a LinkedHashMap, so iterating it follows insertion order.
     */
    @Override
    public Map<String, Rule> createRules() {
        Map<String, Rule> rules = new LinkedHashMap<>();

        mSliderViewStateRule = new SliderViewStateRule();
        mEventDetailsRule = new EventDetailsRule();
        mLoginCountRule = new LoginCountRule();

        rules.put(mSliderViewStateRule.mKey, mSliderViewStateRule);
        rules.put(mEventDetailsRule.mKey, mEventDetailsRule);
        rules.put(mLoginCountRule.mKey, mLoginCountRule);

        return rules;
    }

    @Override
    public void onActivityStarted(HomeActivity activity) {
        super.onActivityStarted(activity);
        activity.addSliderScrollListener(this);
        // The cast needs the rule under TARGET_RULE_KEY to implement OnVisibilityChanged, as the
        // TargetViewOnScreenRule from createTargetViewOnScreenRule does.
        activity.getSliderGameView().addVisibilityListener((SliderGameView.OnVisibilityChanged) mRuleMap.get(TARGET_RULE_KEY));
    }

    @Override
    public void onActivityStopped(HomeActivity activity) {
        super.onActivityStopped(activity);
        activity.removeSliderScrollListener(this);
        activity.getSliderGameView().removeVisibilityListener((SliderGameView.OnVisibilityChanged) mRuleMap.get(TARGET_RULE_KEY));
    }

    /**
     * The flag is stored before checkForUpdate, because SliderViewStateRule.happened reads it
     * during that check.
     */
    public void onCollapsedStateChanged(boolean collapsed) {
        mSliderViewStateRule.setCollapsed(collapsed);
        HomeActivity activity = (HomeActivity)AppHelper.getInstance().getCurrentContentActivity();
        mSliderViewStateRule.checkForUpdate(activity);
    }

    @Override
    public void onSliderStartScrolling() {}

    @Override
    public void onSliderScrolling(int position, float offset, int positionOffsetPixels) {}

    /**
     * Only a full opening moves the state to 3; a partial opening leaves the state unchanged.
     */
    @Override
    public void onSliderOpened(boolean fully) {
        if (fully) {
            setState(3);
        }

    }

    @Override
    public void onSliderClosed() {}

    /**
     * mEvent is set first because EventDetailsRule.happened reads it. In INIT_STATE, an unmet rule
     * hides the tutorial. In any other state, the rule is rechecked.
     */
    public void onEventFragmentEndContentLoad(Event event) {
        mEvent = event;

        HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
        if (getState() == AbstractCommunicatorDialog.INIT_STATE && !mEventDetailsRule.happened(activity)) {
            hideTutorial();
        } else {
            mEventDetailsRule.checkForUpdate(activity);
        }
    }

    @Override
    public void onShow(HomeActivity activity, AbstractCommunicatorDialog dialog) {
        super.onShow(activity, dialog);
        activity.forceChangeSliderHandlerState(false);
    }

    /**
     * Touches are passed on to the pager view that the target rule found in its latest happened
     * call, so the slider can still be dragged while the dialog is shown.
     */
    @Override
    public void onTouch(MotionEvent ev) {
        super.onTouch(ev);
        View draggableView = ((TargetViewOnScreenRule)mRuleMap.get(TARGET_RULE_KEY)).getDraggableView();
        draggableView.dispatchTouchEvent(ev);
    }

    @Override
    public TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return new TargetViewOnScreenRule();
    }

    /**
     * Makes the slider handle the tutorial target, but only while both the handle and the pager
     * are on screen. It also reacts to changes in the slider's visibility.
     */
    public class TargetViewOnScreenRule extends Communicator.TargetViewOnScreenRule implements SliderGameView.OnVisibilityChanged {

        private View mDraggableView;

        private TargetViewOnScreenRule() {
            super();
        }

        /**
         * mDraggableView is overwritten whenever the handle is shown, even if the method then
         * returns false because the pager is hidden. mTargetView is set only on success.
         */
        @Override
        public boolean happened(HomeActivity activity) {
            View handler = activity.getSliderGameView().findViewById(R.id.slider_handler);
            if (handler == null || !handler.isShown()) {
                return false;
            } else {
                mDraggableView = activity.getSliderGameView().findViewById(R.id.slider_pager);
                if (mDraggableView != null && mDraggableView.isShown()) {
                    mTargetView = handler;
                    return true;
                } else {
                    return false;
                }
            }
        }

        public View getDraggableView() {
            return mDraggableView;
        }

        /**
         * Outside INIT_STATE, only this rule is rechecked. In INIT_STATE, hideTutorial runs once
         * for each rule in mRuleMap that has not happened, so it can run several times in one
         * call.
         */
        @Override
        public void onSliderVisibilityChanged(int visibility) {
            HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
            if (activity != null) {
                if (getState() != AbstractCommunicatorDialog.INIT_STATE) {
                    checkForUpdate(activity);
                } else {
                    for (Iterator<Rule> i = mRuleMap.values().iterator(); i.hasNext(); ) {
                        Rule rule = i.next();
                        if (!rule.happened(activity)) {
                            hideTutorial();
                        }
                    }
                }
            }
        }

    }

    /**
     * Counts successful logins through the listener it registers in its constructor. happened is
     * always true, so it never blocks the tutorial itself. Its count only changes how
     * EventDetailsRule judges live events.
     */
    public class LoginCountRule extends CountRule implements LoginListener {

        private static final String KEY = "LoginCountRule";
        private static final int TARGET_VALUE = 10;

        public LoginCountRule() {
            super(KEY, TARGET_VALUE);
            Authorize.instance().addLoginListener(this);
        }

        /**
         * This is a strict equality test, so it is true only while the count is exactly 10.
         */
        private boolean reached() {
            return mCurrentValue == mTargetValue;
        }

        @Override
        public boolean happened(HomeActivity activity) {
            return true;
        }

        @Override
        public void receiveLoginMessage() {
            HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
            increment(activity);
        }

        @Override
        public void receiveLoginFailMessage() {}

        @Override
        public void receiveLogoutMessage() {}
    }

    /**
     * Holds when the slider game view is shown and the last reported collapse state was not
     * collapsed.
     */
    public class SliderViewStateRule extends Rule {

        private boolean mCollapsed;

        public SliderViewStateRule() {
            super("SliderViewStateRule");
        }

        @Override
        public boolean happened(HomeActivity activity) {
            return activity.getSliderGameView().isShown() && !mCollapsed;
        }

        public void setCollapsed(boolean collapsed) {
            mCollapsed = collapsed;
        }

    }

    /**
     * Holds only for a known event shown in an EVENT fragment to a logged-in user. Before 10
     * logins, it needs a live event that is not playable right now. At exactly 10 logins, a
     * non-live event also qualifies. For example, a live, started event with a running scoreboard
     * fails in both cases.
     */
    public class EventDetailsRule extends Rule {

        private static final String KEY = "EventDetailsRule";

        public EventDetailsRule() {
            super(KEY);
        }

        @Override
        public boolean happened(HomeActivity activity) {
            if (mEvent != null &&
                    activity.isLoggedIn() &&
                    activity.getHomeFManager().getCurrentVisibleFragment() != null &&
                    activity.getHomeFManager().getCurrentVisibleFragment().getType() == CarouselType.EVENT) {
                if (mLoginCountRule.reached()) {
                    return !mEvent.isLive() || inNonPlayablePeriod();
                } else {
                    return inNonPlayablePeriod();
                }
            } else {
                return false;
            }
        }

        /**
         * A live event counts as non-playable if it has not started, has no scoreboard, or has a
         * paused scoreboard.
         */
        private boolean inNonPlayablePeriod() {
            return mEvent.isLive() && (!mEvent.isStarted() || mEvent.getScoreboard() == null || mEvent.getScoreboard().isPaused());
        }
    }

}
