package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.AppHelper;

/**
 * Opens links: the app's own deep links go to the home screen, the rest to the system.
 */
public class SystemHelper {

    /**
     * @return an intent that opens the home screen on the link, or null when the link is an
     * ordinary web address (http/https) and not one of the app's deep links
     */
    public static Intent getDeepLinkIntent(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return null;
        }
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;
    }

    /**
     * Opens the link: a deep link on the home screen, any other address in the system's viewer.
     * Nothing happens for an empty link.
     */
    public static void openDeepLinkUri(Context context, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = getDeepLinkIntent(context, url);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @return true when both are null or equal
     */
    public static boolean isEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
