package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helper set by the brand: which classes the brand uses.
 */
public abstract class AppHelper {

    private static AppHelper sInstance;

    public static AppHelper getInstance() {
        return sInstance;
    }

    public static void setInstance(AppHelper instance) {
        sInstance = instance;
    }

    public abstract Class<? extends Activity> getHomeActivityClass();

    // Home screen: the activity shown and the home activity, tracked through the activity
    // lifecycle callbacks that the application registers.
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    private WeakReference<Activity> mContentActivity = new WeakReference<>(null);
    // The preference screen in front, while it is resumed.
    private PreferenceActivity mResumedPrefsActivity;

    /**
     * The app's activity in front, on which its dialogs show: the resumed preference screen, else
     * the resumed activity, null while none is.
     */
    public Activity getCurrentActivity() {
        return mResumedPrefsActivity != null ? mResumedPrefsActivity : mCurrentActivity.get();
    }

    /**
     * @return the home activity that shows the content, null when none exists
     */
    public Activity getCurrentContentActivity() {
        return mContentActivity.get();
    }

    /**
     * Whether a fast swipe closes a navigable screen; brands may turn it off.
     */
    public boolean isSwipeBackAvailable() {
        return true;
    }

    public void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof HomeActivity) {
                    mContentActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = new WeakReference<>(activity);
                if (activity instanceof HomeActivity) {
                    mContentActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mCurrentActivity.get() == activity) {
                    mCurrentActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mContentActivity.get() == activity) {
                    mContentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public void onResumePrefsActivity(PreferenceActivity activity) {
        mResumedPrefsActivity = activity;
    }

    public void onPausePrefsActivity() {
        mResumedPrefsActivity = null;
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
