package session;

/**
 * A signed-in GVC user: the user id and the token the account pages handed back.
 */
public class Credentials {

    private final String mUserId;
    private final String mToken;

    public Credentials(String userId, String token) {
        mUserId = userId;
        mToken = token;
    }
}
