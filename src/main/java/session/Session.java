package session;

/**
 * The GVC session as of the last SessionManager.refresh(): status 0 when nobody is signed in, 1
 * when credentials are stored.
 */
public class Session {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOGGED_IN = 1;

    public int status = STATUS_NONE;
}
