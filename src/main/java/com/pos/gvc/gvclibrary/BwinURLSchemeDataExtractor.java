package com.pos.gvc.gvclibrary;

import android.net.Uri;

/**
 * Reads the sign-in result from the app-scheme address the GVC account pages redirect to, e.g.
 * appscheme://login?token=T&userId=U.
 */
public class BwinURLSchemeDataExtractor {

    /**
     * @return the token, null when the address has none
     */
    public static String extractToken(String url) {
        return extract(url, "token");
    }

    /**
     * @return the user id, null when the address has none
     */
    public static String extractUserId(String url) {
        return extract(url, "userId");
    }

    private static String extract(String url, String name) {
        String value = Uri.parse(url).getQueryParameter(name);
        return value == null || value.isEmpty() ? null : value;
    }
}
