package com.dalmenia.betdroid_lib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.eventbus.AppEventBus;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.login.AutoLoginTrigger;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.portal.Casino;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.bonuses.MyBonuses;
import com.dalmenia.betdroid_lib.prefs.TrackerUtils;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.web.BrowserController;

import java.util.List;

/**
 * The library's application: keeps the instance, sets up the brand and starts the app's services.
 */
public abstract class BetdroidApplication extends Application {

    private static BetdroidApplication sInstance;
    private static String sAppsflyerDevKey;
    private static String sGoogleAnalyticsTrackingId;

    protected BrandConfig mBrandConfig;

    private final AppEventBus mEventBus = new AppEventBus();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NetworkManager mNetworkManager;
    // The auto login waits for the start-up and the home screen.
    private final AutoLoginTrigger mAutoLoginTrigger = new AutoLoginTrigger();
    private final FreebetStorage mFreebetStorage = new FreebetStorage();
    private final BrowserController mBrowserController = new BrowserController();
    private MyBonuses mMyBonuses;
    // The glyphs of the icons the CMS names
    private final FontIconSelector mFontIcons = new FontIconSelector();
    // One casino controller, made on first use.
    private Casino mCasinoController;

    public static BetdroidApplication instance() {
        return sInstance;
    }

    public static void setAppsflyerDevKey(String key) {
        sAppsflyerDevKey = key;
    }

    public static void setGoogleAnalyticsTrackingId(String id) {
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

    public AppEventBus getEventBus() {
        return mEventBus;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public NetworkManager getNetworkManager() {
        return mNetworkManager;
    }

    /**
     * @return the signed-in user's data, null when nobody is logged in
     */
    public UserData getUserData() {
        return Authorize.instance().getUserData();
    }

    public String getCountryID() {
        UserData user = getUserData();
        return user == null ? null : user.getCountryId();
    }

    public String getIpAddressFromPos() {
        UserData user = getUserData();
        return user == null ? null : user.getIpAddress();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        initializeBrandFlavor();
        AppHelper.getInstance().trackActivities(this);
        AppConfig.instance().load(this);
        mNetworkManager = new NetworkManager(this);
        InitializeManager.getInstance().start(this);
        TrackerUtils.initialBwinOtherLevelEvent();
        // The Nevada back-end's texts and settings
        StringResourcesService.getInstance().load(this);
        SingleInitConfig.instance().load(this);
        AppsFlyerLib.getInstance().init(getAppsflyerKey(), null, this);
        AppsFlyerLib.getInstance().start(this);
        // Counts the player's bonuses from the POS data after login
        mMyBonuses = new MyBonuses(this);
    }

    public AutoLoginTrigger getAutoLoginTrigger() {
        return mAutoLoginTrigger;
    }

    /**
     * The signed-in user's freebets.
     */
    public FreebetStorage getFreebetStorage() {
        return mFreebetStorage;
    }

    public BrowserController getBrowserController() {
        return mBrowserController;
    }

    /**
     * True when the last stored state code is one of the states the settings list as valid.
     */
    public boolean isValidState() {
        String stateCode = Prefs.getLastStateCode(this);
        List<String> validStates = AppConfig.instance().getGeneralConfig().getUnifiedValidStates();
        return stateCode != null && validStates != null && validStates.contains(stateCode);
    }

    public MyBonuses getMyBonuses() {
        return mMyBonuses;
    }

    public FontIconSelector getFontIcons() {
        return mFontIcons;
    }

    public Casino getCasinoController() {
        if (mCasinoController == null) {
            mCasinoController = new Casino();
        }
        return mCasinoController;
    }
}
