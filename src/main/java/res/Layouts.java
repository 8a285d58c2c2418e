package res;

import com.dalmenia.betdroid_lib.R;

/**
 * The GVC library's layouts, pointing at the app's resources.
 */
public final class Layouts {

    public static final int activity = R.layout.gvc_web_activity;
    public static final int loading = R.layout.gvc_loading;

    private Layouts() {
    }
}
