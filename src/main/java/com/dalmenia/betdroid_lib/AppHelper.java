package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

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

    /**
     * @return the brand's home activity
     */
    public abstract Class<? extends Activity> getHomeActivityClass();

    // current activity and time format (issue 6)
    private Activity mCurrentActivity;

    /**
     * Keeps the activity in front as the current one; registered on the application at start.
     */
    public final Application.ActivityLifecycleCallbacks activityTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * @return the activity in front, null while the app has none
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
