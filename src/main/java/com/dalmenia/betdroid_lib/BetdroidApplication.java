package com.dalmenia.betdroid_lib;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;

/**
 * The library's application: keeps the instance, sets up the brand and starts the app's services.
 */
public abstract class BetdroidApplication extends Application {

    private static BetdroidApplication sInstance;
    private static String sAppsflyerDevKey;
    private static String sGoogleAnalyticsTrackingId;

    protected BrandConfig mBrandConfig;

    public static BetdroidApplication instance() {
        return sInstance;
    }

    public static void setAppsflyeDevkey(String key) {
        sAppsflyerDevKey = key;
    }

    public static void setGoogleAnalyticstrackingID(String id) {
        sGoogleAnalyticsTrackingId = id;
    }

    /**
     * @return The key to be used by Appsflyer for field 'devkey'
     */
    public String getAppsflyerKey() {
        return sAppsflyerDevKey;
    }

    /**
     * @return The ID to be used by GoogleAnalytics for field 'Tracking ID'
     */
    public String getGoogleAnalyticsTrackingId() {
        return sGoogleAnalyticsTrackingId;
    }

    /**
     * Sets the brand's config, AppHelper and InitializeManager.
     */
    public abstract void initializeBrandFlavor();

    public BrandConfig getBrandConfig() {
        return mBrandConfig;
    }

    /**
     * The sitecore content, or null until InitializeManager has loaded it.
     */
    public SiteCoreData getSiteCoreData() {
        return InitializeManager.getInstance().getSiteCoreData();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        initializeBrandFlavor();
        AppConfig.instance().load(this);
        InitializeManager.getInstance().start(this);
        AppsFlyerLib.getInstance().init(getAppsflyerKey(), null, this);
        AppsFlyerLib.getInstance().start(this);
    }
}
