/*
 * Shared compile-time constants that other classes read by name: intent and bundle keys, request
 * parameter names, retry counts, sentinel ids, time thresholds in seconds and length limits. No
 * methods and no state live here; every field of an interface is implicitly public, static and
 * final, so each primitive or string value set by a literal is a constant. The grouping by blank
 * lines is the only structure, and some fields reuse earlier ones rather than repeating the
 * literal.
 */
package com.dalmenia.betdroid_lib;

public interface BwinConstants
{
    boolean IS_ENABLE_SET_ICON_FOR_RLS_BUILDS = false;
    String PDF_EXTENSION = ".pdf";
    String ANDROID_APK_EXTENSION = ".apk";
    /**
     * Retry counts are plain ints; the second one allows twice as many attempts as the first (4
     * against 2).
     */
    int POS_REQUEST_ATTEMPTS = 2;
    int POS_IP_REQUEST_ATTEMPTS = 4;
    int BUBBLE_TOOLTIP_EFFORTS = 3;
    String RECEIVER = "com.ivy.RECEIVER";
    String RESULT_DATA_KEY = "com.ivy.RESULT_DATA_KEY";
    String LOCATION_DATA_EXTRA = "com.ivy.LOCATION_DATA_EXTRA";
    /**
     * Result codes come as a pair, 0 and 1, so a receiver can tell the two outcomes apart by
     * value.
     */
    int SUCCESS_RESULT = 0;
    int FAILURE_RESULT = 1;

    String ipaddressAction = "ipAddressAction";
    String ipaddressChange = "ipAddresschange";
    String ipaddressUnregister = "ipAddressUnregister";

    String VENDOR_NAME = "bwin";
    String COMMON_NAME = "com.ivy";
    /**
     * An odds value of exactly 1.0 is reserved as the invalid marker.
     */
    double INVALID_ODDS = 1.0;
    String PARAM_NAME_KEY="key";
    String PARAM_NAME_VALUE="value";
    String PARAM_NAME_LANG="lang";
    String MESSAGE = "message";
    /**
     * These two fields hold distinct literal marker strings, each wrapped in "-*" and "*-", so a
     * search for one never matches the other.
     */
    String BRAND_REPLACEMENT_REFERENCE="-*LabelWWWRef*-";
    String BRAND_REPLACEMENT_LABEL="-*lable_www*-";
    String VENDOR_TRACKING_PROTOCOL = "bwinex";
    String VENDOR_TRACKING_PROTOCOL_BWIN_BE = "bepgenapp";
    String VENDOR_TRACKING_PROTOCOL_cashier = "cashierex";
    String CASHIER_URL = "cashisr_url";
    String CASHIER_REQ_DATA = "RedirectValue";
    String SESSION_TOKEN = "sessionToken";
    String STATE_NA = "NA";
    String USER_TOKEN = "userToken";
    String FASTLOGIN_DIALOG_FRAGMENT = "fast_dialog_fragment";

    /**
     * These ids are boxed Long objects, so callers should compare them with equals: == on Long
     * compares references, and values such as 10000 or -2000000 fall outside the range that
     * autoboxing caches.
     */
    Long MG_MAIN_ID = 1L;
    Long MG_ALL_ID = -1L;
    Long MG_UNDEFINED_ID = -3L;
    Long MG_OTHER_ID = 0L;

    /**
     * Aliases rather than new values: the highlights group shares MG_OTHER_ID (0) and the
     * all-regions id shares MG_ALL_ID (-1), so changing the MG values moves these too.
     */
    Long LIVE_PAGE_HIGHLIGHTS_GROUP_ID = MG_OTHER_ID;
    Long LIVE_PAGE_VIDEO_GROUP_ID = 10000L;
    Long LIVE_REGION_ALL = MG_ALL_ID;
    Long LIVE_REGION_UNDEFINED = -2000000L;

    /**
     * Thresholds in seconds, rising in order: 60 s is one minute, 600 s ten minutes, 3600 s one
     * hour.
     */
    int EVENT_STATUS_STARTING_NOW_SEC = 60;
    int EVENT_STATUS_HIGHLIGHT_SEC = 600;
    int EVENT_STATUS_START_IN_SEC = 3600;

    String SPORTS = "sports";
    String CASINO = "casino";
    String BINGO = "bingo";

    long ON_CLICK_ACTION_DELAY = 100L;

    String LOAD_LOBBY_URL_AFTER_STATE_SWITCH = "load_lobby_url_after_state_switch";
    String TOUCH_ID_FAILED = "touch_id_failed";
    String OPEN_LOGIN_PAGE = "open_login_page";

    String ERROR_ID = "error_id";
    String ERROR_MESSAGE = "error_message";
    String USER_NAME = "username";
    String ERROR_BUTTON_TEXT = "error_button_text";
    String IS_VALID_STATE = "is_valid_State";
    String LOCATION_FETCH_DONE = "location_fetch_done";
    String STATUS_ID = "status_id";
    String INFO_MESSAGE = "info_message";
    String WORKFLOW_TYPE = "workflowType";
    String PARAM_NAME_NOTIFICATION_SMS = "betslipNotification.betslipNotificationSMS";
    String PARAM_NAME_NOTIFICATION_EMAIL = "betslipNotification.betslipNotificationEmail";
    String PARAM_NAME_EARLY_PAYOUT_CHANGES = "acceptEPValueChanges";
    String PARAM_NAME_USER_SETTINGS = "UserSettings";
    String PARAM_NAME_ODDS_FORMAT = "generalOddsFormat";
    String PARAM_NAME_DEFAULT_STAKE = "betslipDefaultStake";
    String PARAM_NAME_ACCEPT_ODDS_CHANGES = "betslipAcceptOddChanges";
    String PARAM_NAME_ADDITIONAL_STAKE = "betslipAdditionalStakes";
    String PARAM_NAME_SKIP_CONFIRM_PLACE_BET = "mobileBetSlipNextButtonSkipDisplay";
    String PARAM_LOGIN_SSO_TOKEN = "loginSsoToken";
    String PARAM_LOGIN_WORKFLOW_14 = "workflow14";
    String PARAM_LOGIN_WORKFLOW_TYPE = "loginWorkflowType";
    String PARAM_FINISH_COUNTRY_ALERT_SCREEN = "finishCountryAlertScreen";

    String CURRENT_CONTENT_FRAGMENT = "current_content_fragment";
    String CURRENT_DIALOG_FRAGMENT = "current_dialog_fragment";
    String CURRENT_APPLICATION_FRAGMENT = "current_application_fragment";
    String START_INITIALIZATION = "start_intialization";
    /**
     * FIRST_START_SLIDER_GAME_PROMPTER and FIRST_START_TUTORIAL below hold the same string, so a
     * lookup under either name reads and writes the same key.
     */
    String FIRST_START_SLIDER_GAME_PROMPTER = "first_start";
    String APP_TYPE_BETA = "beta";
    String APP_TYPE_ITSFOGO = "itsfogo";
    String APP_TYPE_PLAYSTORE = "playstore";
    String EXTRA = "extra";
    String COMMA = ",";
    String FIRST_START_TUTORIAL = "first_start";
    /**
     * Feedback length bounds: 3 to 250 characters.
     */
    int MAX_FEEDBACK_LENGTH = 250;
    int MIN_FEEDBACK_LENGTH = 3;
    String TITLE_MESSAGE = "title_message";

    /**
     * Both path fragments end in "/", so appending an id yields a path such as "Events/123".
     */
    String STATS_PATH_EVENTS = "Events/";
    String STATS_PATH_LEAGUES = "Leagues/";
    int SHARE_REQ_CODE = 7;
    String DYNACON_INIT_COMPLETED = "dynacon_init_completed";
}
