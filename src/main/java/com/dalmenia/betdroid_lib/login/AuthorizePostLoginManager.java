/*
 * Turns extras found on the activity's launch intent into a queue of post-login actions and runs
 * them one at a time. fillList checks for each known extra key and queues its action in a fixed
 * order: error message, info message, post-login page, KYC dialog and first-time deposit, then at
 * most one destination action, then the post-register marker. run takes the head of the queue,
 * gives it the shared PostLoginActionListenerImpl and starts it. Each action that reports its
 * finish has its extras removed, and the chain then goes on or, after a critical action, stops.
 * The actions share state only through the activity's intent: they read their extras from it and
 * remove them once done.
 */
package com.dalmenia.betdroid_lib.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.deeplinking.actions.UnknownAction;
import com.dalmenia.betdroid_lib.freebet.FreebetOverviewFragment;
import com.dalmenia.betdroid_lib.slidergame.SliderGameAvailabilityImpl;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.KYCDialog;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.util.ActivityResultHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/** Manages post login actions */
class AuthorizePostLoginManager {
    /**
     * The activity whose intent is read in fillList and changed by clear and clearKeys; run casts
     * it to HomeActivity once the queue is empty.
     */
    private final FragmentActivity activity;
    /**
     * One listener shared by every action while it runs; its onActionFinished is what moves the
     * chain on to the next action.
     */
    private final PostLoginActionListener listener;
    /**
     * Queue of pending actions, filled once in the constructor; run removes the head before
     * starting it, so the list holds only actions not yet started.
     */
    private final List<AbstractPostLoginAction> actionList;

    public AuthorizePostLoginManager(FragmentActivity activity) {
        this.activity = activity;

        listener = new PostLoginActionListenerImpl();
        actionList = new ArrayList<>();

        // The intent is checked only here, so an extra added after construction never queues an
        // action.
        fillList();
    }

    private void fillList() {
        Intent intent = activity.getIntent();

        // actions run in the order they are added
        if (intent.hasExtra("error_message")) {
            // hasExtra checks only that the key is there, so a key with a null value still queues
            // its action.
            actionList.add(new ErrorMessageAction(activity));
        }

        if (intent.hasExtra("info_message")) {
            actionList.add(new InfoMessageAction(activity));
        }

        if (intent.hasExtra("intent.extra.key.show_postlogin_page")) {
            actionList.add(new ShowPostLoginActivityAction(activity));
        }

        if (intent.hasExtra("kyc_bundle")) {
            actionList.add(new KYCDialogAction(activity));
        }

        if (intent.hasExtra("intent.extra.key.first_time_login")) {
            actionList.add(new FirstTimeDepositAction(activity));
        }

        // The else-if chain picks a single destination action by priority: an intent with both
        // post_login_fragment and post_login_casino_game queues only PostLoginFragmentAction.
        AbstractPostLoginAction action = null;
        if (intent.hasExtra("post_login_portal_action")) {
            action = new PostLoginPortalAction(activity);
        } else if (intent.hasExtra("post_login_fragment")) {
            action = new PostLoginFragmentAction(activity);
        } else if (intent.hasExtra("post_login_casino_game")) {
            action = new PostLoginCasinoGameAction(activity);
        } else if (intent.hasExtra("post_login_deposit_deeplink")) {
            action = new PostLoginDepositDeeplinkAction(activity);
        } else if (intent.hasExtra("post_login_slider_game")) {
            action = new PostLoginSliderGameAction(activity);
        } else if (intent.hasExtra("post_login_internal_browser")) {
            action = new PostLoginInternalBrowser(activity);
        }

        if (action != null) {
            actionList.add(action);
        }

        // When its key is present this no-op marker is queued last, after any destination action.
        if (intent.hasExtra("intent.extra.key.post_register_and_login_portal")) {
            actionList.add(new PostRegisterAndLoginInternalBrowser(activity));
        }
    }

    /**
     * Adds listeners to the error message action, if present, so they are notified when the
     * login failed.
     */
    public void addLoginProcedureListener(List<Authorize.LoginProcedureListener> listeners) {
        // Only queued ErrorMessageAction instances are reached, and run has already removed an
        // action once it started, so listeners added after that point are not passed on. If no
        // error action is queued, the listeners are dropped.
        for (AbstractPostLoginAction action : actionList) {
            if (action instanceof ErrorMessageAction) {
                ((ErrorMessageAction) action).addLoginProcedureListeners(listeners);
            }
        }
    }

    /**
     * Called after a critical action finishes. It removes the extras of every still-queued action
     * that is not a destination page, and leaves the destination extras on the intent. The queue
     * itself is not emptied, but nothing calls run again.
     */
    public void clear() {
        for (AbstractPostLoginAction action : actionList) {
            if (!action.isDestinationPage()) {
                getActivity().getIntent().removeExtra(action.getKey());
            }
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Actions that finish inside their own run call onActionFinished, which calls run again. So a
     * chain of such actions recurses, one level per action. Removing the head first makes the
     * nested call see the next element.
     */
    public void run() {
        // With an empty queue the activity must be a HomeActivity, since it is cast
        // unconditionally below to close the login carousel fragment.
        if (!actionList.isEmpty()) {
            AbstractPostLoginAction action = actionList.get(0);
            action.setListener(listener);
            actionList.remove(0);
            action.run();

            return;
        }

        ((HomeActivity) activity).getHomeFManager().closeCurrentFragment(CarouselType.LOGIN);
    }

    /**
     * An inner, non-static class, so it can call the manager's clear and run; its private
     * constructor means only the manager creates it.
     */
    public class PostLoginActionListenerImpl implements PostLoginActionListener {

        private PostLoginActionListenerImpl() {}

        @Override
        public void onActionStarted(AbstractPostLoginAction action) {
            String message = "LOGIN " + action.getClass().getCanonicalName() + " started";
            Logger.i(Logger.Type.Initialization, message);
        }

        @Override
        public void onActionFinished(AbstractPostLoginAction action) {
            String message = "LOGIN " + action.getClass().getCanonicalName() + " finished";
            Logger.i(Logger.Type.Initialization, message);

            // Removes the action's extras whether it is critical or not, so a manager built later
            // from the same intent does not queue it again.
            action.clearKeys();
            // Detaches the shared listener, so the finished action no longer refers back to the
            // manager.
            action.setListener(null);

            // ErrorMessageAction, InfoMessageAction and ShowPostLoginActivityAction are critical.
            // For example, with error, KYC and fragment extras queued, the error finishing removes
            // the KYC extra, keeps post_login_fragment, and runs neither remaining action.
            if (action.isCritical())
                clear();
            else
                run();
        }
    }


    /**
     * run reports neither start nor finish, so when the queue reaches this action the chain goes
     * no further. The empty-queue branch of the manager's run is not reached through it.
     */
    public static class PostRegisterAndLoginInternalBrowser extends AbstractPostLoginAction {

        public PostRegisterAndLoginInternalBrowser(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            // no-op action
        }

        @Override
        public String getKey() {
            return "intent.extra.key.post_register_and_login_portal";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }
    }

    /**
     * As a destination page its extra survives clear(); like the marker above, its run never
     * reports finish, so the chain ends here.
     */
    public static class PostLoginInternalBrowser extends AbstractPostLoginAction {

        public PostLoginInternalBrowser(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            // no-op action
        }

        @Override
        public String getKey() {
            return "post_login_internal_browser";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }
    }

    public static class PostLoginSliderGameAction extends AbstractPostLoginAction {

        public PostLoginSliderGameAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            // Outside HomeActivity there is no HomeFragmentManager to open the game, so the action
            // finishes at once.
            if (!(getActivity() instanceof HomeActivity)) {
                listener.onActionFinished(this);
                return;
            }

            if (new SliderGameAvailabilityImpl().isAvailable()) {
                // -2 is the default that getIntExtra returns when no int is stored, and the game
                // opens only for another value. For example, an extra holding 7 opens game 7; a
                // missing extra opens nothing.
                int gameId = getIntent().getIntExtra("post_login_slider_game", -2);
                if (gameId != -2) {
                    getFragmentManager().openSliderGame(gameId);
                }
            } else {
                // When slider games are unavailable only a long toast is shown; the action
                // finishes on both branches.
                Toast.makeText(getActivity(), getActivity().getString(R.string.slider_game_technical_error), Toast.LENGTH_LONG).show();
            }

            listener.onActionFinished(this);
        }

        @Override
        public String getKey() {
            return "post_login_slider_game";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }
    }

    public static class PostLoginPortalAction extends AbstractPostLoginAction {

        public PostLoginPortalAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            HomeFragmentManager fragmentManager = getFragmentManager();
            // Read before onActionFinished, because clearKeys inside it removes this extra from
            // the intent.
            Bundle arguments = getIntent().getBundleExtra("post_login_portal_action");

            if (fragmentManager != null) {
                // Finish is reported before navigating. So the rest of the queue, or on an empty
                // queue the closing of the login carousel, runs before onPostLoginPortalAction
                // gets the arguments.
                listener.onActionFinished(this);
                fragmentManager.onPostLoginPortalAction(arguments);
            } else {
                listener.onActionFinished(this);
            }
        }

        @Override
        public String getKey() {
            return "post_login_portal_action";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }
    }

    public static class PostLoginDepositDeeplinkAction extends AbstractPostLoginAction {

        public PostLoginDepositDeeplinkAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            // The URL is taken before onActionFinished clears the extra; reading it afterwards
            // would return null.
            String depositUrl = getIntent().getStringExtra("post_login_deposit_deeplink");
            listener.onActionFinished(this);

            // Opens the deep link only after the remaining queue has run; a null URL is passed
            // through unchanged.
            SystemHelper.openDeepLinkUri(getActivity(), depositUrl, null);
        }

        @Override
        public String getKey() {
            return "post_login_deposit_deeplink";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }
    }

    public static class PostLoginFragmentAction extends AbstractPostLoginAction {

        public PostLoginFragmentAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            String fragment = getIntent().getStringExtra("post_login_fragment");
            Bundle arguments = getIntent().getBundleExtra("post_login_fragment_arguments");

            NavigableFragment navigableFragment;
            // The activity is cast to HomeActivity here without a check, so this action needs to
            // run in a HomeActivity.
            navigableFragment = FragmentFactory.instantiateApplicationFragment(
                    (HomeActivity) getActivity(), fragment, arguments);

            HomeFragmentManager fragmentManager = getFragmentManager();

            if (fragmentManager != null) {
                // A freebet overview fragment is not added directly; the user's freebet storage
                // decides which path is taken.
                if (navigableFragment instanceof FreebetOverviewFragment) {
                    // open my freebets only if the user has any
                    if (!BetdroidApplication.instance().getFreebetStorage().isEmpty()) {
                        fragmentManager.openMyFreebets();
                    } else {
                        // Use InternalDeeplink execution flow
                        new UnknownAction().runInternalDeeplink((HomeActivity) getActivity());
                    }

                } else if (navigableFragment != null) {
                    // Any other fragment the factory built slides in from above; when the factory
                    // returns null, nothing is opened and the action still finishes.
                    fragmentManager.addApplicationFragment(navigableFragment, SlideDirection.DOWN);
                }
            }

            // Unlike the portal and casino actions, finish is reported after navigating, so the
            // next queued action runs afterwards.
            listener.onActionFinished(this);
        }

        @Override
        public String getKey() {
            return "post_login_fragment";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();

            // The fragment arguments travel as a separate extra, so they are removed here along
            // with the fragment name key.
            getIntent().removeExtra("post_login_fragment_arguments");
        }
    }

    public static class KYCDialogAction extends AbstractPostLoginAction {

        public KYCDialogAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            Bundle fragmentArguments = getIntent().getBundleExtra("kyc_bundle");
            KYCDialog dialog = new KYCDialog();
            // Only dismissal ends this action, so the chain waits until the dialog is closed; the
            // verification callbacks do nothing here.
            dialog.setCallback(new KYCDialog.KycCallback() {
                @Override
                public void onVerificationStarted() {}

                @Override
                public void onVerificationEnded() {}

                @Override
                public void onDismissed() {
                    listener.onActionFinished(KYCDialogAction.this);
                }
            });
            dialog.setArguments(fragmentArguments);
            // The dialog is shown through the activity's support fragment manager under the tag
            // kyc_dialog.
            dialog.show(getActivity().getSupportFragmentManager(), "kyc_dialog");
        }

        @Override
        public String getKey() {
            return "kyc_bundle";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            // Also removes kyc_data_id, an extra this class does not read itself.
            getIntent().removeExtra("kyc_data_id");
        }
    }

    public static class FirstTimeDepositAction extends AbstractPostLoginAction {

        public FirstTimeDepositAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            // Both the boolean extra and the FTD redirect feature flag must be true. A key present
            // with value false still queues this action, which then finishes at once.
            if (getIntent().getBooleanExtra("intent.extra.key.first_time_login", false)
                    && AppConfig.instance().getFeaturesConfig().isEnableFTDRedirect()) {

                // The shared auto-login flag in Authorize is reset before the payment screen is
                // opened.
                Authorize.wasAutoLoginFromUI.set(false);

                Intent callPaymentWebView = PaymentWebViewActivity.buildStartIntent(getActivity(),
                        PaymentWebViewActivity.PaymentCallPlace.ACCOUNT_INFO, false);
                // The result listener is registered before the activity starts. Request code 1984
                // tells its result apart from 1983, which is used by ShowPostLoginActivityAction.
                // The listener removes itself on the first match, so it fires once, and it returns
                // true to claim the result.
                ActivityResultHelper.addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 1984) {
                            ActivityResultHelper.removeOnActivityResultListener(this);
                            listener.onActionFinished(FirstTimeDepositAction.this);
                            return true;
                        }
                        return false;
                    }
                });
                // The chain waits here until the payment screen returns; since this action is not
                // critical, the queue then goes on.
                getActivity().startActivityForResult(callPaymentWebView, 1984);
            } else {
                listener.onActionFinished(this);
            }
        }

        @Override
        public String getKey() {
            return "intent.extra.key.first_time_login";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }
    }

    public static class PostLoginCasinoGameAction extends AbstractPostLoginAction {

        public PostLoginCasinoGameAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            HomeFragmentManager fragmentManager = getFragmentManager();
            // The game id is read before onActionFinished removes the extra, and opened only
            // afterwards.
            String gameId = getIntent().getStringExtra("post_login_casino_game");

            if (fragmentManager != null) {
                listener.onActionFinished(this);
                fragmentManager.openCasinoGameById(gameId);
            } else {
                listener.onActionFinished(this);
            }
        }

        @Override
        public String getKey() {
            return "post_login_casino_game";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }
    }

    /**
     * Do show post login page action
     */
    public static class ShowPostLoginActivityAction extends AbstractPostLoginAction {

        public ShowPostLoginActivityAction(FragmentActivity activity) {
            super(activity);
        }

        /**
         * A critical action: once the launched post-login page returns, the rest of the queue is
         * dropped by clear() and its destination extras stay on the intent.
         */
        @Override
        public void run() {
            listener.onActionStarted(this);

            // Registered before the launch intent is checked. If that intent is missing, it is
            // removed again and finish is reported without waiting for any result.
            PreferenceManager.OnActivityResultListener resultListener = new PreferenceManager.OnActivityResultListener() {

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode != 1983)
                        return false;

                    ActivityResultHelper.removeOnActivityResultListener(this);

                    listener.onActionFinished(ShowPostLoginActivityAction.this);
                    return true;
                }
            };
            ActivityResultHelper.addOnActivityResultListener(resultListener);

            // The Intent to launch is itself stored as a parcelable extra on the current intent.
            Intent intent = getIntent().getParcelableExtra("intent.extra.key.show_postlogin_page_launch_intent");
            if (intent == null) {
                Logger.i(Logger.Type.Navigation, "Error: SHOW_POSTLOGIN_LAUNCH_INTENT is empty");
                ActivityResultHelper.removeOnActivityResultListener(resultListener);
                listener.onActionFinished(this);
                return;
            }

            // Copies at most one destination extra, in the same priority order that fillList uses.
            // The first-time-login flag is forwarded only when no destination extra exists. For
            // example, an intent with a casino game and a first-time flag forwards only the game
            // id.
            if (getIntent().hasExtra("post_login_portal_action")) {
                Bundle arguments = getIntent().getBundleExtra("post_login_portal_action");
                intent.putExtra("post_login_portal_action", arguments);
            } else if (getIntent().hasExtra("post_login_fragment")) {
                intent.putExtra("post_login_fragment", getIntent().getStringExtra("post_login_fragment"));
                intent.putExtra("post_login_fragment_arguments", getIntent().getBundleExtra("post_login_fragment_arguments"));
            } else if (getIntent().hasExtra("post_login_casino_game")) {
                intent.putExtra("post_login_casino_game", getIntent().getStringExtra("post_login_casino_game"));
            } else if (getIntent().hasExtra("post_login_deposit_deeplink")) {
                intent.putExtra("post_login_deposit_deeplink", getIntent().getStringExtra("post_login_deposit_deeplink"));
            } else if (getIntent().hasExtra("post_login_slider_game")) {
                // The key is known to be present here, so the -2 default applies only if the
                // stored value is not an int.
                int gameId = getIntent().getIntExtra("post_login_slider_game", -2);
                intent.putExtra("post_login_slider_game", gameId);
            } else if (getIntent().hasExtra("post_login_internal_browser")) {
                intent.putExtra("post_login_internal_browser", getIntent().getStringExtra("post_login_internal_browser"));
            } else if (getIntent().hasExtra("intent.extra.key.first_time_login")) {
                boolean firstTimeLogin = getIntent().getBooleanExtra("intent.extra.key.first_time_login", false);
                intent.putExtra("intent.extra.key.first_time_login", firstTimeLogin);
            }

            // The launched activity's result with code 1983 triggers the listener above and ends
            // this action.
            getActivity().startActivityForResult(intent, 1983);
        }

        @Override
        public String getKey() {
            return "intent.extra.key.show_postlogin_page";
        }

        @Override
        public boolean isCritical() {
            return true;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();

            getIntent().removeExtra("intent.extra.key.show_postlogin_page_launch_intent");
            // The first-time-login flag is removed too, so it is not left on this intent once it
            // has been handled here.
            getIntent().removeExtra("intent.extra.key.first_time_login");
        }
    }

    public static class InfoMessageAction extends AbstractPostLoginAction {

        public InfoMessageAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            String message = getIntent().getStringExtra("info_message");
            // The optional title_message extra becomes the dialog title via showAlertDialog's
            // second argument; clearKeys removes it as well.
            String title = getIntent().getStringExtra("title_message");

            showAlertDialog(message, title);

            // Finish is reported right after the dialog is shown, without waiting for dismissal;
            // being critical, this stops the chain at once.
            listener.onActionFinished(this);
        }

        @Override
        public String getKey() {
            return "info_message";
        }

        @Override
        public boolean isCritical() {
            return true;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();

            getIntent().removeExtra("title_message");
        }
    }

    /**
     * Show error message as alert dialog
     */
    public static class ErrorMessageAction extends AbstractPostLoginAction {
        /**
         * Listeners supplied through the manager's addLoginProcedureListener; they are told of a
         * login failure only when a status id is present.
         */
        private List<Authorize.LoginProcedureListener> loginProcedureListeners;

        public ErrorMessageAction(FragmentActivity activity) {
            super(activity);

            loginProcedureListeners = new ArrayList<>();
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            // The dialog has no title, because the second argument is null.
            showAlertDialog(getIntent().getStringExtra("error_message"), null);

            // -1 marks a missing extra. For example, status_id 3 without error_id calls
            // onFailedToLogin(3, -1), while a missing status_id notifies nobody.
            int statusId = getIntent().getIntExtra("status_id", -1);
            int errorId = getIntent().getIntExtra("error_id", -1);
            if (statusId != -1) {
                for (Authorize.LoginProcedureListener l : loginProcedureListeners)
                    l.onFailedToLogin(statusId, errorId);

                // The list is emptied after notifying, so the same listeners cannot be told twice
                // by this action.
                removeLoginProcedureListeners();
            }

            listener.onActionFinished(this);
        }

        @Override
        public String getKey() {
            return "error_message";
        }

        @Override
        public boolean isCritical() {
            return true;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            // The status and error ids go with the message, so they are removed along with
            // error_message.
            getIntent().removeExtra("status_id");
            getIntent().removeExtra("error_id");
        }

        public void addLoginProcedureListeners(List<Authorize.LoginProcedureListener> listener) {
            // Appends every element, duplicates included; a null list makes addAll throw a
            // NullPointerException.
            loginProcedureListeners.addAll(listener);
        }

        public void removeLoginProcedureListeners() {
            loginProcedureListeners.clear();
        }
    }


    /** Abstract AuthorizePostLoginManager action */
    public static abstract class AbstractPostLoginAction implements Runnable {
        private final FragmentActivity activity;
        /**
         * Starts as a no-op listener, so an action run without setListener can still report start
         * and finish. The manager replaces it before run and sets it to null after finish.
         */
        public PostLoginActionListener listener;

        public AbstractPostLoginAction(FragmentActivity activity) {
            this.activity = activity;
            listener = new PostLoginActionListener() {
                @Override
                public void onActionStarted(AbstractPostLoginAction action) {
                    // no-op
                }

                @Override
                public void onActionFinished(AbstractPostLoginAction action) {
                    // no-op
                }
            };
        }

        /**
         * The extra whose presence made fillList queue this action; the default clearKeys removes
         * it.
         */
        public abstract String getKey();

        /**
         * True makes the manager stop the chain after this action and clear the remaining
         * non-destination extras.
         */
        public abstract boolean isCritical();

        /**
         * True keeps this action's extra on the intent when clear() runs after a critical action.
         */
        public abstract boolean isDestinationPage();

        public void clearKeys() {
            getIntent().removeExtra(getKey());
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        /**
         * Returns null outside a HomeActivity; callers check for null before navigating.
         */
        public HomeFragmentManager getFragmentManager() {
            if (getActivity() instanceof HomeActivity) {
                return ((HomeActivity) getActivity()).getHomeFManager();
            }

            return null;
        }

        public Intent getIntent() {
            return activity.getIntent();
        }

        public void setListener(PostLoginActionListener listener) {
            this.listener = listener;
        }

        public void showAlertDialog(String mainMessage, String subMessage) {
            Dialog dialog = UiHelper.createDialog(activity, mainMessage, null);
            // A null subMessage leaves the dialog without a title.
            if (subMessage != null) {
                dialog.setTitle(subMessage);
            }

            // Dismissal behaves differently depending on the host. In a HomeActivity, a current
            // LoginFragment gets its login views prepared again. Any other activity is restarted
            // with its current intent and then finished.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getActivity() instanceof HomeActivity) {
                        Fragment fragment = ((HomeActivity) getActivity()).getCurrentApplicationFragment();
                        if (fragment instanceof LoginFragment) {
                            ((LoginFragment) fragment).prepareLoginViews();
                        }
                    } else {
                        // The error and info actions report finish right after show, so their
                        // message extras are already removed from the intent used to restart the
                        // activity.
                        if (getIntent() != null)
                            getActivity().startActivity(getIntent());
                        getActivity().finish();
                    }
                }
            });
            dialog.show();
        }

    }
}
