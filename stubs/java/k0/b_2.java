package k0;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Stand-in for the obfuscated fingerprint manager of the support library that the app was built
 * with (b = from, a_2 = the authentication callback, b_3 = its result). It hands the work to
 * androidx FingerprintManagerCompat.
 */
public class b_2 {

    private final FingerprintManagerCompat mCompat;

    private b_2(FingerprintManagerCompat compat) {
        mCompat = compat;
    }

    public static b_2 b(Context context) {
        return new b_2(FingerprintManagerCompat.from(context));
    }

    public boolean isHardwareDetected() {
        return mCompat.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return mCompat.hasEnrolledFingerprints();
    }

    /**
     * Listens for a finger until a result, an error or the cancel signal.
     */
    public void authenticate(CancellationSignal cancel, final a_2 callback) {
        mCompat.authenticate(null, 0, cancel, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                callback.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                callback.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                callback.onAuthenticationSucceeded(new b_3());
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }
        }, null);
    }

    /** The authentication callback. */
    public abstract static class a_2 {
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
        }

        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        public void onAuthenticationSucceeded(b_3 result) {
        }

        public void onAuthenticationFailed() {
        }
    }

    /** The result of a successful authentication. */
    public static final class b_3 {
    }
}
