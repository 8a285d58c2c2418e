package res;

import com.dalmenia.betdroid_lib.R;

/**
 * The GVC library's view ids, pointing at the app's resources.
 */
public final class Ids {

    public static final int header = R.id.gvc_header;
    public static final int webView = R.id.gvc_web_view;
    public static final int title = R.id.gvc_title;
    public static final int closeButton = R.id.gvc_close_button;

    private Ids() {
    }
}
