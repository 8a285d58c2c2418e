package session;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

/**
 * The GVC library's session: keeps the credentials the account pages return, the session state
 * built from them on refresh, and the base URL of the GVC account pages (the "gvc" portal
 * setting).
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final Session mSession = new Session();
    private Credentials mCredentials;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void storeCredentials(Credentials credentials) {
        mCredentials = credentials;
    }

    /**
     * Brings the session state up to date with the stored credentials.
     */
    public synchronized void refresh() {
        mSession.status = mCredentials == null ? Session.STATUS_NONE : Session.STATUS_LOGGED_IN;
    }

    public Session getSession() {
        return mSession;
    }

    /**
     * The GVC account pages' base URL, ending with "/".
     */
    public String getBaseUrl() {
        return AppConfig.instance().getPortalUrl("gvc");
    }
}
