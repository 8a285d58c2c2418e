package com.dalmenia.betdroid_lib.brandconfig;

import android.net.Uri;

import java.util.Locale;

/**
 * Web page addresses, built from the "portal" URLs of the settings.
 */
public final class AppUrls {

    private static final Portal PORTAL = new Portal();

    private AppUrls() {
    }

    public static Portal portal() {
        return PORTAL;
    }

    public static final class Portal {

        private Portal() {
        }

        /**
         * The workflow page of the given type, signed in with the given tokens.
         */
        public String getWorkflow(int workflowType, String sessionToken, String userToken) {
            return String.format(Locale.US, url("workflow"), workflowType, Uri.encode(sessionToken),
                    Uri.encode(userToken));
        }

        /**
         * The casino game of the given id, as the lobbies link it.
         */
        public String getCasinoGame(String gameId) {
            return String.format(Locale.US, url("casinoGame"), Uri.encode(gameId));
        }

        public String getHelpGtac() {
            return url("helpGtac");
        }

        public String getHelpEarlyPayoutTac() {
            return url("helpEarlyPayoutTac");
        }

        /**
         * Carries a query already, so that callers can append "&name=value".
         */
        public String getPromotions() {
            return url("promotions");
        }

        private static String url(String name) {
            return AppConfig.instance().getPortalUrl(name);
        }
    }
}
