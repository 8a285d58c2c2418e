/*
 * Tells the shared library which activity is this brand's home screen by returning
 * HomeActivitySWVBGR from the AppHelper hook.
 */
package apphelper;

import android.app.Activity;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

/**
 * This brand's AppHelper: its home activity.
 */
public class AppHelperImpl extends AppHelper {

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return HomeActivitySWVBGR.class;
    }
}
