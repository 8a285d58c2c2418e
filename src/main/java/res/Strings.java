/*
 * Maps the GVC library's text names to this app's R.string ids, so the library reads its texts
 * from the app's resources.
 */
package res;

import com.dalmenia.betdroid_lib.R;

/**
 * The GVC library's texts, pointing at the app's resources.
 */
public final class Strings {

    public static final int sslErrorMessage = R.string.gvc_ssl_error_message;
    public static final int ok = R.string.gvc_ok;
    public static final int registerTitle = R.string.gvc_register_title;
    public static final int passwordTitle = R.string.gvc_password_title;
    public static final int loginTitle = R.string.gvc_login_title;

    private Strings() {
    }
}
