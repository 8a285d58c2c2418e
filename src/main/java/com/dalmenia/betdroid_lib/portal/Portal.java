package com.dalmenia.betdroid_lib.portal;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.util.BwinLanguage;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import logging.LogUtil;

public class Portal {
    /**
     * String NO_SSO
     * <p/>
     * The purpose of this string is to show that the mobile site
     * is not accepting the native login anymore. This tells the
     * native app we need to force a logout of the native app.
     */
    public static final String NO_SSO = "nosso";

    /**
     * Built once at class load with the language prefix of that moment, so a later language change
     * does not update it. With prefix "en" one entry is "/en/portal/login".
     */
    private static final List<String> PATH_PATTERNS_SESSION_EXPIRED;

    /**
     * method buildNormalizedSchemeUri
     * <p/>
     * return URI with a lower-case scheme
     *
     * @param url
     * @return Uri
     */
    public static Uri buildNormalizedSchemeUri(String url) {
        Uri uri = Uri.parse(url);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                return uri;
            }
            String lowerCasedScheme = scheme.toLowerCase(Locale.ROOT);
            if (scheme.equals(lowerCasedScheme)) {
                return uri;
            }
            return uri.buildUpon().scheme(lowerCasedScheme).build();
        }
        return uri.normalizeScheme();
    }

    static {
        List<String> mutablePaths = new ArrayList<String>();

        String language = BwinLanguage.getLanguagePrefix();
        mutablePaths.add(String.format("/%s/portal/login/index", language));
        mutablePaths.add(String.format("/%s/portal/login", language));
        mutablePaths.add(String.format("/%s/portal", language));
        mutablePaths.add(String.format("/%s/mobilelogin", language));
        mutablePaths.add(String.format("/%s/mobilelogin/login", language));

        PATH_PATTERNS_SESSION_EXPIRED = Collections.unmodifiableList(mutablePaths);
    }


    /**
     * Checks whether the part of the url after the scheme separator is {@link #NO_SSO}.
     *
     * @param url {String} represent url of the web page.
     * @return {boolean}
     * true if the part after "://" equals NO_SSO ignoring case
     * false otherwise.
     */
    public static boolean noSsoURL(String url) {
        String[] parts = url.split("://");
        if (parts.length > 1) {
            return parts[1].equalsIgnoreCase(NO_SSO);
        } else {
            return false;
        }
    }

    public static boolean requireLoginURL(String url) {
        boolean shouldLogout = false;

        try {
            String mutablePath = new URI(url).getPath();
            if (mutablePath == null) {
                return false;
            }

            if (mutablePath.length() > 0 && mutablePath.endsWith("/")) {
                mutablePath = mutablePath.substring(0, mutablePath.length() - 1);
            }

            for (String pattern : PATH_PATTERNS_SESSION_EXPIRED) {
                if (mutablePath.equalsIgnoreCase(pattern)) {
                    shouldLogout = true;
                    break;
                }
            }
        } catch (URISyntaxException ex) {
            LogUtil.logException(ex);
        }

        return shouldLogout;
    }

    public static boolean sessionExpired(final Context context, String url) {
        // The logout is posted to the application handler and rechecks the login state when it
        // runs. The method returns false in every case.
        if (noSsoURL(url) || requireLoginURL(url)) {
            BetdroidApplication.instance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (Authorize.instance().isLoggedIn()) {
                        Authorize.instance().logout(context);
                    }
                }
            });
        }
        return false;
    }


    /**
     * method staticPartsEquals
     * compared urls without query string
     *
     * @param left
     * @param right
     * @return boolean
     */
    public static boolean staticPartsEquals(Uri left, Uri right) {
        // A null scheme, host or path on the left throws inside the try, is logged, and yields
        // false. Query, fragment and port are never compared.
        boolean result = false;
        try {
            result = left.getScheme().equals(right.getScheme()) &&
                    left.getHost().equals(right.getHost()) &&
                    left.getPath().equals(right.getPath());
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return result;
    }

}
