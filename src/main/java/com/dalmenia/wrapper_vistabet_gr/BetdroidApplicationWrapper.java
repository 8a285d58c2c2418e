package com.dalmenia.wrapper_vistabet_gr;

import apphelper.AppHelperImpl;
import brandconfig.BrandConfig2;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;

import common.BuildFlavor;
import common.LogUtil;

/**
 * Betdroid application for this brand.
 */
public class BetdroidApplicationWrapper extends BetdroidApplication {

    /**
     * @return The key to be used by Appsflyer for field 'devkey'
     */
    @Override
    public String getAppsflyerKey() {
		// name() returns the constant's declared name, so each check compares "prod" with that
		// fixed name, ignoring case. Beta, prod and prodMarket are tried in that order, and the
		// first match wins.
		if ("prod".equalsIgnoreCase(BuildFlavor.beta.name()))
			return "YOUR_APPSFLYER_DEV_KEY";
		if ("prod".equalsIgnoreCase(BuildFlavor.prod.name()))
			return "YOUR_APPSFLYER_DEV_KEY";
		if ("prod".equalsIgnoreCase(BuildFlavor.prodMarket.name()))
			return "YOUR_APPSFLYER_DEV_KEY";
		return null;
	}

    /**
     * @return The ID to be used by GoogleAnalytics for field 'Tracking ID'
     */
    @Override
    public String getGoogleAnalyticsTrackingId() {
		if ("prod".equalsIgnoreCase(BuildFlavor.beta.name()))
			return "YOUR_GA_TRACKING_ID_BETA";
		if ("prod".equalsIgnoreCase(BuildFlavor.prod.name()))
			return "YOUR_GA_TRACKING_ID_PROD";
		if ("prod".equalsIgnoreCase(BuildFlavor.prodMarket.name()))
			return "YOUR_GA_TRACKING_ID_PROD";
		return null;
	}


    /**
     * Initializes brand flavor
     */
    @Override
    public void initializeBrandFlavor() {
        // Init BrandConfig
        mBrandConfig = new BrandConfig2();

        // Init AppHelper
        AppHelper.setInstance(new AppHelperImpl());

        // Init InitializeManager
        InitializeManager.setInstance(new InitializeManager());
    }

    /**
     * The tracking keys are set before super.onCreate() so they are already in place while the
     * base class runs its own startup.
     */
    @Override
    public void onCreate() {

    	BetdroidApplication.setAppsflyerDevKey(getAppsflyerKey());
    	BetdroidApplication.setGoogleAnalyticsTrackingId(getGoogleAnalyticsTrackingId());
    	LogUtil.d("secutiry-appsf", "Lable_applicationclass");
        super.onCreate();
    }
}
